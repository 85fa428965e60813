/*
 * Stand-in for the SensorsData analytics SDK, which no registry serves: it keeps the user's ids and
 * the last tracked events in memory and sends nothing anywhere. Only the members the app calls.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SensorsDataAPI {
    public enum DebugMode { DEBUG_OFF, DEBUG_ONLY, DEBUG_AND_TRACK }

    private static SensorsDataAPI instance;

    private final String anonymousId = UUID.randomUUID().toString();
    private String loginId;
    private final List<String> events = new ArrayList<>();

    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl, String configureUrl, DebugMode debugMode) {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public static SensorsDataAPI sharedInstance(Context context) {
        return sharedInstance(context, null, null, DebugMode.DEBUG_OFF);
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void logout() {
        this.loginId = null;
    }

    public void track(String eventName, JSONObject properties) {
        events.add(eventName);
    }

    public void trackInstallation(String eventName, JSONObject properties) {
        events.add(eventName);
    }

    /** The X5 web view's pages are not tracked here. */
    public void showUpX5WebView(Object webView) {
    }
}
