package com.android.pig.travel.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Album action. On Android 6.0 and up it checks storage read permission first, then opens the
 * photo picker.
 */
class IdAuthActivity$7 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPointStaticPart;
    final IdAuthActivity activity;
    final ActionSheetDialog actionSheet;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("IdAuthActivity.java", IdAuthActivity$7.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                 "com.android.pig.travel.activity.IdAuthActivity$7",
                  "android.view.View", "v", "", "void"), 186);
    }

    IdAuthActivity$7(IdAuthActivity activity, final ActionSheetDialog paramDialog) {
        this.activity = activity;
        this.actionSheet = paramDialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this,
                this, v);
        try {
            this.actionSheet.dismiss();
            // Below API 23 permissions are granted at install, so the picker opens directly.
            boolean b = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            if (b && !PermissionHelper.hasPermission(this.activity, "android" +
                    ".permission.READ_EXTERNAL_STORAGE")) {
                // When a rationale should be shown, a dialog with the storage permission tips
                // appears instead of asking again.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android" +
                        ".permission.READ_EXTERNAL_STORAGE")) {
                    PermissionHelper.showSettingsDialog(this.activity, this.activity.getString(R
                            .string.storage_permission_tips));
                } else {
                    // Request code 194 is matched in IdAuthActivity.onRequestPermissionsResult,
                    // which opens the picker once permission is granted.
                    PermissionHelper.requestPermission(this.activity, "android.permission" +
                            ".READ_EXTERNAL_STORAGE", 194);
                }
            } else {
                PhotoPickerActivity.start(this.activity, 1, 1);
            }
        } finally {
            // Placed in finally so the analytics click hook runs even if the body throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
        }
    }
}
