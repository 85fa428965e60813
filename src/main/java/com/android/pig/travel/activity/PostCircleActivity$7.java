package com.android.pig.travel.activity;

import com.android.pig.travel.manager.PageLoader;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload callback for a post with images; it publishes only after every upload has finished.
 */
final class PostCircleActivity$7 implements PageLoader.Callback {
    final PostCircleActivity activity;

    PostCircleActivity$7(PostCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage) {
        // An upload error only closes the dialog and shows the message; nothing is published.
        activity.hideLoadingDialog();
        ToastUtils.showToast(activity, errorMessage);
    }

    @Override
    public void onPagesLoaded(List<UploadTask> uploadTasks) {
        List<String> urls = new ArrayList<>();
        // URLs keep the order of the returned tasks.
        for (UploadTask task : uploadTasks) {
            urls.add(task.getUrl());
        }
        activity.publishParams.setImageUrls(urls);
        activity.publisher.publishCircle(
                activity.publishParams.getSubtitle(),
                activity.publishParams.getImages(),
                activity.publishParams.getTimeMillis(),
                activity.publishParams.getTitle(),
                activity.publishParams.getDescription()
        );
    }
}
