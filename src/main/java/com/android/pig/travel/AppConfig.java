/*
 * Holds the app's server addresses, web-page addresses and a few app ids as strings, with built-in
 * defaults in the field initializers. The static load method creates a fresh instance, reads
 * either the debug or the release properties file from the assets, and assigns each field from its
 * own key. Callers then only read values through the getters. The class has no setters, so an
 * instance no longer changes once load returns. Several addresses are String.format templates with
 * positional %n$s slots that callers must fill before use.
 */
package com.android.pig.travel;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 应用配置类
 */
public final class AppConfig {

    /**
     * load assigns every one of these fields from its properties key, so these initializer values
     * only survive when opening or parsing the asset file fails.
     */
    private String apiUrl = "http://api.travel.example/app-api"; // API请求地址
    private String wechatAppId = "YOUR_WECHAT_APP_ID"; // 微信 AppId
    /**
     * Templates use positional slots: String.format(getShareGuideUrl(), "42") puts 42 where %1$s
     * stands, so the address ends in ?id=42.
     */
    private String shareGuideUrl = "http://h5.travel.example/guide.html?id=%1$s"; // 分享导游的地址
    private String shareJourneyUrl = "http://h5.travel.example/journey.html?id=%1$s"; // 独行随记的地址

    private String refundRuleUrl = "http://h5.travel.example/unsubscribePolicy.html"; // 退订规则的地址
    private String forgetPasswordUrl = "http://h5.travel.example/retrievePwd.html"; // 忘记密码重设的地址
    /**
     * Takes two positional values, a user id and then a client type, in that order.
     */
    private String feedbackUrl = "http://h5.travel.example/feedback.html?userId=%1$s&clientType=%2$s"; // 反馈
    private String aboutUrl = "http://h5.travel.example/about.html"; // 关于我们
    private String serviceRuleUrl = "http://h5.travel.example/contract.html"; // 旅行协议的地址
    private String imAppId = "YOUR_IM_APP_ID"; // 私信使用的 appId
    private String imAccountType = "YOUR_IM_ACCOUNT_TYPE"; // -- 私信用到的常量
    private String contractUrl = "http://h5.travel.example/service_rules.html"; // 服务条款
    private String orderShareUrl = "http://h5.travel.example/order.html?orderNo=%1$s"; // 订单分享链接
    private String beGuideUrl = "http://h5.travel.example/subject/beGuide.html"; // 成为导游的页面

    // 投诉导游的单子
    private String complaintGuideUrl = "http://h5.travel.example/complaint.html?guideId=%1$s?mobileModel=%2$s?mobileOs=%3$s?appVersion=%4$s";
    // 针对订单的投诉
    private String complaintOrderUrl = "http://test.h5.travel.example/complaint.html?guideId=%1$s?mobileModel=%2$s?mobileOs=%3$s?appVersion=%4$s?orderNo=%5$s";
    private String guaranteeUrl = "http://h5.travel.example/order/guarantee?orderNo=%1$s"; // 保障说明的地址链接

    // 分享独行的地址
    private String shareOrderUrl = "http://h5.travel.example/carpool/journey?orderNo=%1$s";
    private String itineraryUrl = "http://h5.travel.example/itinerary?orderNo=%1$s"; // 规划行程时，H5的页面链接
    private String calculatePriceUrl = "http://h5.travel.example/calc/index?type=%1$s&price=%2$s"; // 服务费计算的链接地址, 传入计算方式跟价格
    private String insuranceListUrl = "http://h5.travel.example/insurance/myOrders.html"; // 保险列表的链接提供
    private String scheduleUrl = "https://h5.travel.example/v3/itinerary/%1$s/basic"; // 行程安排的地址

    private String couponUrl = "http://h5.travel.example/couponList.html"; // 优惠券列表的地址
    private String h5Host = "http://h5.travel.example/%1$s"; // H5 页面的地址, 传入页面路径

    // 上传: 图片直传的地址, 七牛 token 的地址, OSS 的 endpoint, 上传后的下载地址前缀
    private String uploadUrl = "https://api.tripapp.example/tripapp-api/common/upload/";
    /**
     * The address ends in key= with no value, so a key has to be appended to it before a request
     * is made.
     */
    private String qiniuTokenUrl = "https://api.tripapp.example/front/qiniu/uptoken?key=";
    private String ossEndpoint = "http://oss-cn-shenzhen.aliyuncs.com";
    private String ossUrlPrefix = "http://pic.example/";
    private String qiniuUrlPrefix = "http://pic2.tripapp.example/";

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getQiniuTokenUrl() {
        return qiniuTokenUrl;
    }

    public String getOssEndpoint() {
        return ossEndpoint;
    }

    public String getOssUrlPrefix() {
        return ossUrlPrefix;
    }

    public String getQiniuUrlPrefix() {
        return qiniuUrlPrefix;
    }

    public String getGuaranteeUrl() {
        return guaranteeUrl;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getH5Host() {
        return h5Host;
    }

    /**
     * Returns the raw template; four values must be passed in slot order (guide id, phone model,
     * OS, app version), and the order-complaint template takes the same four plus an order number
     * as %5$s.
     */
    public String getComplaintGuideUrl() {
        return complaintGuideUrl;
    }

    public String getComplaintOrderUrl() {
        return complaintOrderUrl;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    // 获取请求API的URL
    public String getApiUrl() {
        return apiUrl;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getShareGuideUrl() {
        return shareGuideUrl;
    }

    public String getShareJourneyUrl() {
        return shareJourneyUrl;
    }

    public String getRefundRuleUrl() {
        return refundRuleUrl;
    }

    public String getForgetPasswordUrl() {
        return forgetPasswordUrl;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public String getServiceRuleUrl() {
        return serviceRuleUrl;
    }

    public String getImAppId() {
        return imAppId;
    }

    public String getOrderShareUrl() {
        return orderShareUrl;
    }

    public String getBeGuideUrl() {
        return beGuideUrl;
    }

    public String getShareOrderUrl() {
        return shareOrderUrl;
    }

    public String getItineraryUrl() {
        return itineraryUrl;
    }

    public String getCalculatePriceUrl() {
        return calculatePriceUrl;
    }

    public String getInsuranceListUrl() {
        return insuranceListUrl;
    }

    public String getScheduleUrl() {
        return scheduleUrl;
    }

    /**
     * 载入 properties 文件中的配置信息.
     *
     * @param context    上下文(一般为 application)
     * @param debugModel debug 模式
     */
    public static AppConfig load(final Context context, final boolean debugModel) {
        // Created before the file is read, so the instance exists, and keeps its defaults, even if
        // reading fails.
        final AppConfig config = new AppConfig();
        Properties properties = null;
        try {
            properties = new Properties();
            InputStream in = null;
            // The flag only picks which asset file is read; both files are parsed the same way and
            // are looked up with the same keys.
            if (debugModel) {
                in = context.getResources().getAssets().open("debug_config.properties");
            } else {
                in = context.getResources().getAssets().open("release_config.properties");
            }

            try {
                // Closing in finally releases the asset stream even when parsing throws; the
                // IOException still reaches the outer catch.
                properties.load(in);
            } finally {
                in.close();
            }

            // Each field is set straight from getProperty, which returns null for a missing key,
            // so a key absent from the file leaves that field null rather than at its default.
            config.apiUrl = properties.getProperty("HTTP_URL");
            config.wechatAppId = properties.getProperty("WECHAT_APP_ID");
            config.shareGuideUrl = properties.getProperty("SHARE_GUIDE_URL");
            config.shareJourneyUrl = properties.getProperty("SHARE_JOURNEY_URL");
            config.refundRuleUrl = properties.getProperty("REFUND_RULE");
            config.forgetPasswordUrl = properties.getProperty("FORGET_PASSWD_RULE");
            config.feedbackUrl = properties.getProperty("FEED_BACK_URL");
            config.aboutUrl = properties.getProperty("ABOUT_URL");
            config.serviceRuleUrl = properties.getProperty("SERVICE_RULE_URL");
            config.imAccountType = properties.getProperty("IM_ACCOUNT_TYPE");
            config.imAppId = properties.getProperty("IM_APPID");
            config.contractUrl = properties.getProperty("CONTRACT_URL");
            config.orderShareUrl = properties.getProperty("ORDER_SHARE_URL");
            config.complaintGuideUrl = properties.getProperty("COMPLAINT_GUIDE_URL");
            config.complaintOrderUrl = properties.getProperty("COMPLAINT_ORDER_URL");
            config.couponUrl = properties.getProperty("COUPON_URL");
            config.beGuideUrl = properties.getProperty("BE_GUIDE_URL");
            config.guaranteeUrl = properties.getProperty("GUARANTEE_URL");
            config.shareOrderUrl = properties.getProperty("SHARE_ORDER_URL");
            config.itineraryUrl = properties.getProperty("ITINERARY_URL");
            config.calculatePriceUrl = properties.getProperty("CALCULATE_PRICE_URL");
            config.insuranceListUrl = properties.getProperty("INSURANCE_LIST_URL");
            config.scheduleUrl = properties.getProperty("SCHEDULE_URL");
            config.h5Host = properties.getProperty("H5_HOST");
            config.uploadUrl = properties.getProperty("UPLOAD_URL");
            config.qiniuTokenUrl = properties.getProperty("QINIU_TOKEN_URL");
            config.ossEndpoint = properties.getProperty("OSS_ENDPOINT");
            config.ossUrlPrefix = properties.getProperty("OSS_URL_PREFIX");
            config.qiniuUrlPrefix = properties.getProperty("QINIU_URL_PREFIX");

        } catch (final IOException io) {
            // Errors from opening or parsing the file are only printed; because no assignment has
            // run by then, the returned config keeps all its defaults.
            io.printStackTrace();
        }
        // Never null: the caller gets either the loaded values or the defaults.
        return config;
    }
}
