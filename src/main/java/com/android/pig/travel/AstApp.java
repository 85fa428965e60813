/*
 * Sets up the app's process-wide services and holds global state that the rest of the code reads.
 * attachBaseContext installs MultiDex before onCreate runs. onCreate stores the singleton in every
 * process. Only in the main process does it also load the AppConfig and start chat, crash
 * handling, crash reporting, the X5 web engine and analytics. Other code reaches this state
 * through the static getInstance and getMainHandler, the debug flag and the login-expired-dialog
 * flag.
 */
package com.android.pig.travel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.talletra.apk.reader.ChannelReader;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.SettingsStore;
import com.android.pig.travel.manager.NotificationHelper;
import com.android.pig.travel.manager.NetworkMonitorManager;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DeviceInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import org.json.JSONObject;

/**
 * 应用管理器
 * <p>
 * 用于管理应用的全局信息和全局设置
 */
public final class AstApp extends Application {

    /**
     * Set at the start of onCreate, so getInstance returns null before the framework has created
     * the Application.
     */
    private static AstApp instance;
    private static Handler mainHandler;

    //-- 全局变量 --

    private AppConfig config = null; // 应用配置

    //----------- Property --------------

    // 是否是测试版本
    private boolean debug = false;

    // Set while the login-expired dialog is shown, so that only one is shown at a time
    private boolean loginExpiredDialogShown = false;

    public AstApp() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the main-process check, so getInstance works in every process, while the
        // config is only loaded in the main one.
        instance = this;

        // 只在主进程中进行初始化
        if (CommonUtils.isMainProcess(this)) {

            // 读取配置信息

            SettingsStore settings = SettingsStore.getInstance();

            // 从本地存储的配置中判断是不是 debug 模式
            this.config = AppConfig.load(this, settings.getBoolean("", "key_is_debug_environment"));

            ChatManager.getInstance().init();
            // -- 初始化crashHandler
            CrashHandler.getInstance().init(this);

            //-- 获取设备参数信息

            DeviceInfo.initScreenInfo(this);

            //-- 初始化腾讯 Bugly
            final CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
            // Declared outside the branches because it is read again for analytics below; the
            // first branch never assigns it.
            String channel;
            // When isPackageTravel is true, the crash channel is a fixed string and the first
            // report id is used; otherwise the channel is read from the APK and only set when
            // non-empty.
            if (CommonUtils.isPackageTravel()) {
                strategy.setAppChannel("google");
                CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID_GOOGLE", false, strategy);
            } else {
                channel = ChannelReader.readChannel(getApplicationContext());
                if (!TextUtils.isEmpty(channel)) {
                    strategy.setAppChannel(channel);
                }
                CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
            }

            //---------- 腾讯X5浏览器 --------------
            QbSdk.initX5Environment(getApplicationContext(), null);
            //------- 神策数据(统计)-----------

            final String SA_SERVER_URL = "http://sensors.example:8006/sa?project=production&token=YOUR_SENSORS_TOKEN";
            final String SA_CONFIGURE_URL = "http://sensors.example:8006/config/?project=production";

            // -- 初始化 SensorsData SDK --

            SensorsDataAPI.sharedInstance(
                    this,
                    SA_SERVER_URL,
                    SA_CONFIGURE_URL,
                    SensorsDataAPI.DebugMode.DEBUG_OFF);

            // Read again because the first branch above skips the read; a null or empty channel
            // means no install event is sent.
            channel = ChannelReader.readChannel(getApplicationContext());
            if (!TextUtils.isEmpty(channel)) {
                try {
                    final JSONObject properties = new JSONObject();
                    properties.put("$utm_source", channel);
                    final String eventName = "AppInstall";
                    SensorsDataAPI.sharedInstance(this).trackInstallation(eventName, properties);
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static AstApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes kept in secondary dex files can
        // already be loaded when onCreate needs them.
        MultiDex.install(base);
    }

    // 应用程序在内存比较低时执行
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Exceptions from starting the monitor are printed and swallowed, so they cannot
            // escape this callback.
            NetworkMonitorManager.getInstance().startMonitoring();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getDebug() {
        return debug;
    }

    /**
     * Only a real change does anything: passing the current value is ignored, turning debug off
     * just clears the flag, and turning it on also calls scheduleCancel, whose exceptions are
     * printed and swallowed.
     */
    public void setDebug(final boolean debug) {
        // debug 模式从开到关
        if (this.debug && !debug) {
            this.debug = debug;
            return;
        }

        // debug模式从关到开
        if (!this.debug && debug) {
            this.debug = debug;
            try {
                NotificationHelper.getInstance().scheduleCancel();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取应用程序配置
     */
    public AppConfig getConfig() {
        // Null in every process other than the main one, and before onCreate has run, because the
        // config is only loaded inside the main-process branch.
        return config;
    }

    /**
     * Synchronized so that two threads making the first call cannot create two handlers; whichever
     * thread calls, the handler posts to the main looper.
     */
    public synchronized static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public void setLoginExpiredDialogShown(final boolean loginExpiredDialogShown) {
        this.loginExpiredDialogShown = loginExpiredDialogShown;
    }

    public boolean isLoginExpiredDialogShown() {
        return loginExpiredDialogShown;
    }
}
