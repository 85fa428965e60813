/*
 * Wraps runtime permission checks and requests through the support library, and offers a dialog
 * that sends the user to this app's system settings page. requestPermissionWithRationale ties
 * these together: it shows that dialog when the system says a rationale is due, and otherwise asks
 * the system directly.
 */
package com.android.pig.travel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public final class PermissionHelper {
    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(@NonNull Activity context, @NonNull String permission, int requestCode) {
        ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
    }

    /**
     * Does nothing if the permission is already granted. When a rationale is due, the settings
     * dialog replaces the request, so on that path no permission result arrives for requestCode.
     */
    public static void requestPermissionWithRationale(@NonNull Activity activity, @NonNull String permission, int requestCode, String message) {
        if (!hasPermission(activity, permission)) {
            boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (shouldShowRationale) {
                showSettingsDialog(activity, message);
            } else {
                requestPermission(activity, permission, requestCode);
            }
        }
    }

    /**
     * Cancel only dismisses the dialog. OK opens this package's app details screen, where the user
     * grants the permission by hand.
     */
    public static void showSettingsDialog(final Activity activity, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivity(intent);
            }
        });
        builder.create().show();
    }
}
