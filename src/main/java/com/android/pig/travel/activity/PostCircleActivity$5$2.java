package com.android.pig.travel.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * "Choose from album" action: checks storage read permission before opening the picker.
 */
class PostCircleActivity$5$2 implements View.OnClickListener {
    // Join point used by the click-tracking aspect.
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
    final PostCircleActivity$5 parent;

    final ActionSheetDialog dialog;

    static {
        Factory factory = new Factory("PostCircleActivity.java", PostCircleActivity$5$2.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.PostCircleActivity$5$2",
                        "android.view.View", "v", "", "void"), 184);
    }

    PostCircleActivity$5$2(PostCircleActivity$5 parent, ActionSheetDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
        try {
            // Dismissed first so the sheet is gone whether the picker, a permission request or a
            // settings dialog follows.
            dialog.dismiss();
            PostCircleActivity activity = parent.activity;
            // Below Android 6 the permission is granted at install, so the picker opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!(PermissionHelper.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE))) {
                    boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE);
                    // When a rationale is due, the settings dialog is shown instead of requesting
                    // again.
                    if (shouldShowRequestPermissionRationale) {
                        PermissionHelper.showSettingsDialog(activity, activity.getString(R.string.storage_permission_tips));
                    } else {
                        // With request code 194, onRequestPermissionsResult calls openPhotoPicker
                        // once the permission is granted.
                        PermissionHelper.requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 194);
                    }
                    return;
                }
            }
            activity.openPhotoPicker();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
