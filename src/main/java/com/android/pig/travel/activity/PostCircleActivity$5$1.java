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
 * "Take photo" action: checks the camera permission before starting a capture.
 */
class PostCircleActivity$5$1 implements View.OnClickListener {
    // Join point used by the click-tracking aspect.
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
    final PostCircleActivity$5 parent;

    final ActionSheetDialog dialog;

    static {
        Factory factory = new Factory("PostCircleActivity.java", PostCircleActivity$5$1.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.PostCircleActivity$5$1",
                        "android.view.View", "v", "", "void"), 177);
    }

    PostCircleActivity$5$1(PostCircleActivity$5 parent, ActionSheetDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
        try {
            // Dismissed first so the sheet is gone whether a capture, a permission request or a
            // settings dialog follows.
            dialog.dismiss();
            PostCircleActivity activity = parent.activity;
            // Below Android 6 the permission is granted at install, so the capture proceeds
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!(PermissionHelper.hasPermission(activity, Manifest.permission.CAMERA))) {
                    boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity,
                            Manifest.permission.CAMERA);
                    // When a rationale is due, the settings dialog is shown instead of requesting
                    // again.
                    if (shouldShowRequestPermissionRationale) {
                        PermissionHelper.showSettingsDialog(activity, activity.getString(R.string.camera_permission_tips));
                    } else {
                        // With request code 196, onRequestPermissionsResult calls
                        // createCameraImageFile once the permission is granted.
                        PermissionHelper.requestPermission(activity, Manifest.permission.CAMERA, 196);
                    }
                    return;
                }
            }
            activity.createCameraImageFile();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
