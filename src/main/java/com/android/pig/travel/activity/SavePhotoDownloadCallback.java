/*
 * Reports the outcome of a photo download started by SavePhotoClickListener. Failure and success
 * each hop to the activity's UI thread before showing a toast. On success the saved file is also
 * announced to the media scanner so that gallery apps can list it. Progress and cancel do nothing.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.net.Uri;

import com.android.pig.travel.R;
import com.android.pig.travel.upload.listener.DownloadCallback;
import com.android.pig.travel.util.ToastUtils;

import java.io.File;

final class SavePhotoDownloadCallback implements DownloadCallback {

    final ImageViewActivity activity;
    final File file;

    SavePhotoDownloadCallback(ImageViewActivity activity,File file) {
        this.activity = activity;
        this.file = file;
    }

    /**
     * Progress and cancel events are ignored.
     */
    @Override
    public final void onProgress(long soFarBytes, long totalBytes) {

    }

    @Override
    public final void onFailure() {
        // Posted to the UI thread so the toast does not depend on which thread the download
        // reports from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ToastUtils.showAppToast(activity.getString(R.string.save_photo_failed));
            }
        });
    }

    @Override
    public final void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Let the media scanner pick up the saved photo
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                activity.sendBroadcast(scanIntent);

                ToastUtils.showAppToast(activity.getString(R.string.save_photo_success));
            }
        });
    }

    @Override
    public final void onCancel() {

    }
}
