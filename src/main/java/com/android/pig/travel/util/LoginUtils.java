/*
 * Static entry points that change session and environment state through UserSession, SettingsStore
 * and ApiRequestTask.
 */
package com.android.pig.travel.util;

import com.android.pig.travel.AppConfig;
import com.android.pig.travel.AstApp;
import com.android.pig.travel.manager.SettingsStore;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.net.ApiRequestTask;

/**
 * 登录状态与服务器环境的切换.
 */
public final class LoginUtils {

    private LoginUtils() {
    }

    public static void logout() {
        UserSession.getInstance().logout();
    }

    // 只清除本地保存的登录信息(token 失效时)
    public static void clearLoginState() {
        // Saves null login data through the session instead of running its full logout.
        UserSession.getInstance().saveLogin(null, null);
    }

    /**
     * 切换测试/正式环境: 记住选择(下次启动时 AstApp 按它读取配置), 请求改发到该环境, 并退出登录.
     */
    public static void setDebugMode(boolean debug) {
        // The choice is stored first, so a restart keeps it. The base URL is then switched, and
        // logout runs last.
        SettingsStore.getInstance().put("key_is_debug_environment", debug);
        ApiRequestTask.setBaseUrl(AppConfig.load(AstApp.getInstance(), debug).getApiUrl());
        logout();
    }
}
