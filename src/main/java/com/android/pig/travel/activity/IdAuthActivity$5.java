package com.android.pig.travel.activity;

import com.android.pig.travel.request.IdVerificationRequester;
import com.android.pig.travel.upload.ImageUploader;
import com.android.pig.travel.util.ToastUtils;

import java.io.File;

/**
 * Uploads one image on a background thread. The success that brings the URL count up to the path
 * count starts the verification request.
 */
final class IdAuthActivity$5 implements Runnable {
    final IdAuthActivity activity;
    final String path;

    IdAuthActivity$5(IdAuthActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
        ImageUploader.upload(new File(path), "private", new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(String str) {
                // The two uploads answer on their own threads, so one at a time fills the list.
                synchronized (activity.uploadedUrls) {
                    // Each URL is placed at the index of its path, whatever order the uploads finish in.
                    int index = activity.imagePaths.indexOf(path);
                    // The same file in both slots (one camera file) fills the later slot second.
                    if (index < activity.uploadedUrls.size() && activity.uploadedUrls.get(index) != null) {
                        index = activity.imagePaths.lastIndexOf(path);
                    }
                    while (activity.uploadedUrls.size() <= index) {
                        activity.uploadedUrls.add(null);
                    }
                    activity.uploadedUrls.set(index, str);
                    // With two paths, this fires once, when both slots are filled.
                    if (activity.uploadedUrls.size() == activity.imagePaths.size()
                            && !activity.uploadedUrls.contains(null)) {
                        IdVerificationRequester idVerificationRequester = new IdVerificationRequester();
                        idVerificationRequester.addListener(activity.verificationCallback =
                                new IdAuthActivity$8(activity, idVerificationRequester));
                        idVerificationRequester.requestIdVerification(activity.uploadedUrls);
                    }
                }
            }

            @Override
            public void onFailure(final String str) {
                // The failure UI is posted to the main thread because this callback may arrive off
                // it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.hideLoadingDialog();
                        ToastUtils.showToast(activity.context, str);
                        activity.setLeftVisible(true);
                    }
                });
            }
        });
    }
}
