/*
 * Sets the launcher icon badge by broadcasting BADGE_COUNT_UPDATE through the passed context,
 * carrying the count, the app's package name and the MainActivity class name.
 */
package com.android.pig.travel.support.badge;

import android.content.Context;
import android.content.Intent;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.support.BadgeUpdater;

import java.util.ArrayList;
import java.util.List;

public final class AospBadgeUpdater extends BadgeUpdater {

    @Override
    protected final void sendBadge(final Context context, final int number) {
        Intent localIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        localIntent.putExtra("badge_count", number);
        localIntent.putExtra("badge_count_package_name", AstApp.getInstance().getPackageName());
        localIntent.putExtra("badge_count_class_name", "com.android.pig.travel.activity.MainActivity");
        context.sendBroadcast(localIntent);
    }

    /**
     * Returns an empty list, so this updater lists no launcher package of its own.
     */
    @Override
    public final List<String> getLauncherPackages() {
        return new ArrayList<String>(0);
    }
}
