/*
 * Sets the launcher badge by calling the change_badge method on the launcher's badge content URI,
 * with a bundle holding the package name, the MainActivity class and the count.
 */
package com.android.pig.travel.support.badge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.support.BadgeUpdater;

import java.util.Arrays;
import java.util.List;

public final class HuaweiBadgeUpdater extends BadgeUpdater {

    @Override
    protected final void sendBadge(final Context context, final int number) {
        Bundle localBundle = new Bundle();
        localBundle.putString("package", AstApp.getInstance().getPackageName());
        localBundle.putString("class", "com.android.pig.travel.activity.MainActivity");
        localBundle.putInt("badgenumber", number);
        context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, localBundle);
    }

    @Override
    protected final List<String> getLauncherPackages() {
        // The two launcher package names this updater lists. The badge call itself goes to the
        // content URI, not to these packages.
        return Arrays.asList("com.huawei.launcher", "com.huawei.android.launcher");
    }
}
