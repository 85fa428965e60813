package com.android.pig.travel.activity;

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
 * Take-photo action. On Android 6.0 and up it checks camera permission first, then starts the
 * camera capture.
 */
class IdAuthActivity$6 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPointStaticPart;
    final IdAuthActivity activity;
    final ActionSheetDialog actionSheet;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("IdAuthActivity.java", IdAuthActivity$6.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", 
                "com.android.pig.travel.activity.IdAuthActivity$6",
                 "android.view.View", "v", "", "void"), 179);
    }

    IdAuthActivity$6(IdAuthActivity activity, ActionSheetDialog paramDialog) {
        this.activity = activity;
        this.actionSheet = paramDialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, 
                this, v);
        try {
            actionSheet.dismiss();
            // Below API 23 permissions are granted at install, so the camera starts directly.
            boolean b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            if (b && !PermissionHelper.hasPermission(activity, "android.permission.CAMERA")) {
                // When a rationale should be shown, a dialog with the camera permission tips
                // appears instead of asking again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        "android.permission.CAMERA")) {
                    PermissionHelper.showSettingsDialog(activity, activity.getString(R.string
                            .camera_permission_tips));
                } else {
                    // Request code 196 is matched in IdAuthActivity.onRequestPermissionsResult,
                    // which starts the camera once permission is granted.
                    PermissionHelper.requestPermission(activity, "android.permission.CAMERA", 
                            196);
                }
            } else {
                activity.createPhotoFile();
            }
        } finally {
            // Placed in finally so the analytics click hook runs even if the body throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
        }
    }
}
