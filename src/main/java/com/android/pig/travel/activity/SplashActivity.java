/*
 * Runs start-up work, then leaves for the next screen after a fixed delay. subOnCreate initializes
 * the app, cache, push and config singletons. It refreshes home, discover and destination data
 * only when their stored timestamps are expired, and records the server version from the saved
 * settings. A delayed task then calls leaveActivity, which routes to the intro screen when the
 * app's version name differs from the stored one and to the main screen otherwise.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;

import com.android.pig.travel.R;
import com.android.pig.travel.engine.DiscoverDataManager;
import com.android.pig.travel.engine.DestinationRequest;
import com.android.pig.travel.engine.HomeDataRequest;
import com.android.pig.travel.engine.VersionManager;
import com.android.pig.travel.manager.AppInitializer;
import com.android.pig.travel.manager.CacheInitializer;
import com.android.pig.travel.manager.ConfigLoader;
import com.android.pig.travel.manager.PushManager;
import com.android.pig.travel.util.AppVersionHelper;
import com.android.pig.travel.util.DebugLog;
import com.android.pig.travel.util.MainThreadHandler;
import com.android.pig.travel.util.PreferenceStore;
import com.android.pig.travel.util.Router;
import com.android.pig.travel.util.SettingsStore;
import com.android.pig.travel.util.TimeChecker;
import com.obririx.api.business.protobuf.GetSettingResponse;

public class SplashActivity extends BaseActivity {
    /**
     * The delay passed to MainThreadHandler.postDelayed before leaveActivity runs.
     */
    private static final int DEFAULT_SPLASH_TIME = 1000;

    @Override
    protected void subOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);

        // 应用初始化
        AppInitializer.getInstance().init();
        CacheInitializer.getInstance().init();
        PushManager.getInstance().init();
        ConfigLoader.getInstance().load();

        // 请求首页数据
        new StringBuilder("shouldRequestHomeData=").append(PreferenceStore.getString("last_request_home_data_ts_v2"));
        DebugLog.log();

        // Home data is refetched only when TimeChecker reports its timestamp older than 30 * 60 =
        // 1800. Discover data uses the same limit, and destination data twice that, 3600.
        if (TimeChecker.isExpired(PreferenceStore.getString("last_request_home_data_ts_v2"), 30 * 60)) {
            DebugLog.log();
            new HomeDataRequest().send();
        }

        // 请求发现列表数据
        new StringBuilder("shouldRequestDiscoverData=").append(PreferenceStore.getString("last_request_discover_list_data_ts_v2"));
        DebugLog.log();

        if (TimeChecker.isExpired(PreferenceStore.getString("last_request_discover_list_data_ts_v2"), 30 * 60)) {
            DebugLog.log();
            DiscoverDataManager.getInstance().refresh();
        }

        // 服务端版本号
        VersionManager versionManager = VersionManager.getInstance();
        GetSettingResponse setting = SettingsStore.getSetting();
        // Without saved settings, the server version falls back to "0".
        versionManager.setServerVersion(setting != null ? setting.version : "0");

        // 更新目的地数据
        if (TimeChecker.isExpired(PreferenceStore.getString("last_request_destination_ts"), 60 * 60)) {
            new DestinationRequest().send();
        }

        MainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leaveActivity();
            }
        }, DEFAULT_SPLASH_TIME);
    }

    private void leaveActivity() {
        // The default "" makes a first launch, with nothing stored, differ from any non-empty
        // version name, so the intro is shown.
        String curVersion = PreferenceStore.getString("version_name", "");
        String tarVersion = AppVersionHelper.getVersionName();

        if (!tarVersion.equals(curVersion)) {
            // 记录当前版本
            PreferenceStore.putString("version_name", tarVersion);
            // 启动引导页
            Router.navigate(mContext, Router.buildUrl("inner://", "intro_activity", null), false, 0);
        } else {
            // 启动首屏
            Router.navigate(mContext, Router.buildUrl("inner://", "main", null), false, 0);
        }

        // 关闭自己吧
        finish();
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public boolean canShowMenu() {
        return false;
    }
}
