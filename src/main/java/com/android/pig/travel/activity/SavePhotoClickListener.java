/*
 * Saves a remote photo into the app's base directory when the action sheet's save button is
 * pressed. It first dismisses the sheet. It stops with a toast if storage write permission is not
 * granted or a file of the same name already exists. Otherwise it starts a DownloadTask whose
 * result is reported by SavePhotoDownloadCallback.
 */
package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.DownloadTask;
import com.android.pig.travel.util.FileUtils;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ActionSheetDialog;

import java.io.File;

class SavePhotoClickListener implements View.OnClickListener {

    final ImageViewActivity activity;
    final ActionSheetDialog dialog;
    final String url;

    SavePhotoClickListener(ImageViewActivity activity, ActionSheetDialog dialog, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Permission is only checked here, never requested.
        if (!PermissionHelper.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ToastUtils.showToast(activity, activity.getString(R.string.agree_storage_permission_tips));
            return;
        }
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File dir = new File(FileUtils.getBaseDir());
        File file = new File(dir.getAbsolutePath(), fileName);

        if (file.exists()) {
            ToastUtils.showToast(activity, activity.getString(R.string.photo_exist_in_phone));
            return;
        }

        DownloadTask task = new DownloadTask(url, dir.getAbsolutePath(), fileName);
        task.setProgressListener(new SavePhotoDownloadCallback(activity, file));

        ToastUtils.showAppToast(activity.getString(R.string.saving_photo));
        task.download();
    }
}
