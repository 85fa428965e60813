/*
 * Collects device and app facts into static fields and builds a JSON description of the device.
 * initScreenInfo fills screen size and density from the context's display metrics and then clears
 * needInit. getDeviceInfo combines those fields with model, OS release, phone identifiers, Wi-Fi
 * MAC, version data and channel into a map, serialises it with StringUtils.mapToJsonString and
 * keeps the string in cachedInfo. The JSON is built only by the first call that finds the cache
 * empty, so initScreenInfo must run before that call or the cached screen values stay 0.
 */
package com.android.pig.travel.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.pig.travel.AstApp;
import com.talletra.apk.reader.ChannelReader;

import java.util.Map;

public final class DeviceInfo {

    /**
     * Portrait-oriented pixel size: in landscape the metrics are swapped so these fields keep
     * describing the portrait layout, and they stay 0 until initScreenInfo runs.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static float density = 0.0f;

    public static String model = null;
    public static String systemVersion = null;
    public static String channel = null;
    static int versionCode = 0;

    /**
     * Cleared as the last step of initScreenInfo, so callers can test it to learn whether the
     * screen fields have been filled.
     */
    public static boolean needInit = true;

    /**
     * Starts true and can only be cleared, by initScreenInfo; no shown code sets it back to true.
     */
    private static boolean isHighRes = true;

    public static void initScreenInfo(Context context) {
        int result = context.getResources().getConfiguration().orientation;
        if (result == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        } else if (result == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape metrics report the rotated size, so height and width are exchanged to keep
            // screenWidth as the portrait width.
            screenWidth = context.getResources().getDisplayMetrics().heightPixels;
            screenHeight = context.getResources().getDisplayMetrics().widthPixels;
        } else {
            //可能没设置横竖屏或者横竖屏切换的时候orientation 会变成这个值
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = context.getResources().getDisplayMetrics().heightPixels;

            // With an undefined orientation, min and max give the same portrait result without
            // trusting the orientation value, e.g. 1920x1080 becomes width 1080 and height 1920.
            screenWidth = Math.min(width, height);
            screenHeight = Math.max(width, height);
        }

        density = context.getResources().getDisplayMetrics().density;

        LogUtil.debug();
        int size = screenWidth > screenHeight ? screenWidth : screenHeight;

        // size is the longer side: 1080x1920 at density 3 gives 1920 and keeps isHighRes true,
        // while 480x800 at density 1 clears it because density <= 1 even though 800 is not below
        // 800.
        if (size < 800 || density <= 1) {
            isHighRes = false;
        }
        needInit = false;
    }

    private static int getVersionCode() {
        // Cached only once a positive code is found; after a failed lookup versionCode stays 0 and
        // the package manager is asked again on the next call.
        if (versionCode > 0) {
            return versionCode;
        }
        try {
            PackageInfo info = AstApp.getInstance()
                    .getPackageManager()
                    .getPackageInfo(AstApp.getInstance().getPackageName(), 0);
            if (info != null) {
                versionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves versionCode at 0, which getDeviceInfo then reports as "0".
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Not cached: each call queries the package manager, and an empty string is returned when the
     * package cannot be found.
     */
    public static String getVersionName() {
        try {
            PackageInfo info = AstApp.getInstance()
                    .getPackageManager()
                    .getPackageInfo(AstApp.getInstance().getPackageName(), 0);
            if (info != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the device model name
     */
    public static String getModel() {
        // Lazily copies Build.MODEL; isEmpty also makes it re-read when the field holds an empty
        // string.
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        return model;
    }

    public static String getSystemVersion() {
        if (TextUtils.isEmpty(systemVersion)) {
            systemVersion = Build.VERSION.RELEASE;
        }
        return systemVersion;
    }

    private static String cachedInfo = "";

    public static String getDeviceInfo() {
        // Built only while cachedInfo is empty; afterwards the same string is returned, so later
        // changes to screen fields, permissions or Wi-Fi state are not reflected.
        if (TextUtils.isEmpty(cachedInfo)) {
            Map<String, String> infoMap = new ArrayMap<>();
            infoMap.put("deviceWidth", screenWidth + "");
            infoMap.put("deviceHeight", screenHeight + "");
            infoMap.put("density", density + "");
            infoMap.put("model", getModel());
            infoMap.put("systemVersion", getSystemVersion());

            String imsi = "";
            // Without READ_PHONE_STATE the TelephonyManager is not queried and a fixed string is
            // stored; the imei step below repeats the same permission check.
            if (AstApp.getInstance().checkCallingOrSelfPermission(Manifest.permission
                    .READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                imsi = "000000";
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) AstApp.getInstance().getSystemService
                        (Context.TELEPHONY_SERVICE);
                imsi = telephonyManager.getSubscriberId();
            }
            infoMap.put("imsi", imsi);

            String imei = "";
            if (AstApp.getInstance().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                imei = "000000000000000";
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) AstApp.getInstance().getSystemService
                        (Context.TELEPHONY_SERVICE);
                imei = telephonyManager.getDeviceId();
            }
            infoMap.put("imei", imei);

            WifiManager wifi = (WifiManager) AstApp.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // getConnectionInfo can return null, in which case an empty MAC is put in the map.
            WifiInfo info = wifi.getConnectionInfo();
            infoMap.put("macAddress", info != null ? info.getMacAddress() : "");

            infoMap.put("versionName", getVersionName());
            infoMap.put("versionCode", "" + getVersionCode());

            // The channel is read through ChannelReader once and kept in the static field, so it
            // is not read again while that field is non-empty.
            if (TextUtils.isEmpty(channel)) {
                channel = ChannelReader.readChannel(AstApp.getInstance().getApplicationContext());
            }
            infoMap.put("channel", channel);

            // The serialised map becomes the cached value returned by every later call.
            cachedInfo = StringUtils.mapToJsonString(infoMap);
        }
        return cachedInfo;
    }
}
