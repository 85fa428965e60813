package com.android.pig.travel.activity;

import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.ToastUtils;

/**
 * Upload result handler; it hides the loading dialog in both outcomes.
 */
final class GuideCertificateActivity$3 implements UploadListener {
    final GuideCertificateActivity activity;

    GuideCertificateActivity$3(GuideCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUploadStart() {
    }

    @Override
    public final void onSuccess(UploadTask task) {
        activity.hideLoadingDialog();
        // Storing the URL in value is what enables saving from the left button.
        activity.value = task.getUrl();
        activity.showImage(activity.value);
    }

    @Override
    public final void onFailure(String error) {
        activity.hideLoadingDialog();
        ToastUtils.showToast(activity, error);
    }
}
