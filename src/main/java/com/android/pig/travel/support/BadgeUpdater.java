/*
 * Resolves the badge implementation once per process and sends the icon number through it.
 * getInstance asks the package manager which activity handles the home intent and compares that
 * package with each vendor updater's list. setCount goes through the cached instance, while reset
 * sends 0 through whichever instance it is called on.
 */
package com.android.pig.travel.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.android.pig.travel.support.badge.AospBadgeUpdater;
import com.android.pig.travel.support.badge.HuaweiBadgeUpdater;
import com.android.pig.travel.support.badge.SamsungBadgeUpdater;

import java.util.List;

/**
 * 桌面图标角标: 按当前桌面(launcher)的包名选出对应厂商的实现, 其余桌面用 AOSP 广播.
 */
public abstract class BadgeUpdater {

    /**
     * Cached for the life of the process; after the first call the context argument no longer
     * affects which launcher is used.
     */
    private static BadgeUpdater instance;

    protected abstract void sendBadge(Context context, int number);

    protected abstract List<String> getLauncherPackages();

    public static synchronized BadgeUpdater getInstance(Context context) {
        if (instance == null) {
            String launcher = null;
            if (context != null) {
                Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
                ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
                if (info != null && info.activityInfo != null) {
                    launcher = info.activityInfo.packageName;
                }
            }
            BadgeUpdater[] updaters = {new HuaweiBadgeUpdater(), new SamsungBadgeUpdater()};
            for (BadgeUpdater updater : updaters) {
                // The loop does not stop at a match, so if both updaters listed the same package
                // the later one, Samsung, would be kept.
                if (updater.getLauncherPackages().contains(launcher)) {
                    instance = updater;
                }
            }
            if (instance == null) {
                instance = new AospBadgeUpdater();
            }
        }
        return instance;
    }

    public static void setCount(Context context, int count) {
        getInstance(context).sendBadge(context, count);
    }

    public final void reset(Context context) {
        // A null context skips the reset silently, whereas setCount passes its context on without
        // a check.
        if (context != null) {
            sendBadge(context, 0);
        }
    }
}
