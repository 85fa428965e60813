package com.android.pig.travel.util;

import com.android.pig.travel.AstApp;

/**
 * 微信开放平台的配置: AppId 取自应用配置(AppConfig 的 WECHAT_APP_ID).
 */
public final class WxConfig {

    private WxConfig() {
    }

    public static String getAppId() {
        return AstApp.getInstance().getConfig().getWechatAppId();
    }
}
