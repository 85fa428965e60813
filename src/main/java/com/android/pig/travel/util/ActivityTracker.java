/*
 * Static bookkeeping driven by lifecycle calls; every method is synchronized on the class, so
 * calls from different threads see one consistent list and resumed value.
 */
package com.android.pig.travel.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录页面的生命周期: 已创建未销毁的页面(按创建顺序)和最近恢复到前台的页面.
 */
public final class ActivityTracker {

    /**
     * Holds strong references until onDestroyed removes them.
     */
    private static final List<Activity> created = new ArrayList<>();
    private static Activity resumed;

    private ActivityTracker() {
    }

    public static synchronized void onCreated(Activity activity) {
        created.add(activity);
    }

    public static synchronized void onResumed(Activity activity) {
        resumed = activity;
    }

    public static synchronized void onDestroyed(Activity activity) {
        created.remove(activity);
        // Cleared only when the destroyed screen is the resumed one, so destroying a background
        // screen keeps the foreground record.
        if (resumed == activity) {
            resumed = null;
        }
    }
}
