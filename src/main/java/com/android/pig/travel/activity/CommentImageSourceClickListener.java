/*
 * Runs when the album option is tapped. It dismisses the sheet and, on Android 6.0 and later,
 * checks storage read permission. It then opens the photo picker, limited to the slots left out of
 * four.
 */
package com.android.pig.travel.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;

import android.support.v4.app.ActivityCompat;

import com.android.pig.travel.R;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.view.ActionSheetDialog;

class CommentImageSourceClickListener implements View.OnClickListener {
  final CommentImageItemClickListener listener;
  final ActionSheetDialog dialog;

  CommentImageSourceClickListener(CommentImageItemClickListener listener, ActionSheetDialog dialog) {
    this.listener = listener;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    CommentActivity activity = listener.activity;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Without permission, the picker is not opened on this tap. Either a settings dialog is
      // shown, when a rationale is due, or a request is made with code 194; the user then taps
      // again.
      if (!PermissionHelper.hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
            Manifest.permission.READ_EXTERNAL_STORAGE)) {
          PermissionHelper.showSettingsDialog(activity, activity.getString(R.string.storage_permission_tips));
        } else {
          PermissionHelper.requestPermission(activity,
              Manifest.permission.READ_EXTERNAL_STORAGE,
              194);
        }
        return;
      }
    }
    // The remaining slots are passed as the limit, so one picked image allows three more.
    PhotoPickerActivity.start(activity, 0,
        4 - activity.imagePaths.size());
  }
}
