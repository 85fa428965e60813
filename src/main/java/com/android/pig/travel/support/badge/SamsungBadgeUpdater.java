/*
 * Sets the launcher badge with the same BADGE_COUNT_UPDATE broadcast and extras as
 * AospBadgeUpdater, and lists two launcher package names.
 */
package com.android.pig.travel.support.badge;

import android.content.Context;
import android.content.Intent;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.support.BadgeUpdater;

import java.util.Arrays;
import java.util.List;

public final class SamsungBadgeUpdater extends BadgeUpdater {
    private static final String[] componentColumns = {"_id", "class"};

    @Override
    protected final void sendBadge(final Context context, final int number) {
        Intent localIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        localIntent.putExtra("badge_count", number);
        localIntent.putExtra("badge_count_package_name", AstApp.getInstance().getPackageName());
        localIntent.putExtra("badge_count_class_name", "com.android.pig.travel.activity.MainActivity");
        // Sent through the application instance, so the context passed to sendBadge is not used
        // for the broadcast.
        AstApp.getInstance().sendBroadcast(localIntent);

    }

    @Override
    public final List<String> getLauncherPackages() {
        return Arrays.asList("com.sec.android.app.launcher", "com.sec.android.app.twlauncher");
    }
}
