package com.android.pig.travel.activity;

import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.ToastUtils;

import java.util.List;

/**
 * Collects finished uploads and sends the messages only when every selected file has uploaded.
 */
final class SelectFileActivity$4 implements UploadListener {

    final SelectFileActivity activity;

    final List uploadedTasks;

    final List fileItems;

    SelectFileActivity$4(SelectFileActivity selectfileactivity, List list, List list1) {
        super();
        activity = selectfileactivity;
        uploadedTasks = list;
        fileItems = list1;
    }

    @Override
    public final void onFailure(String s) {
        activity.hideLoadingDialog();
        ToastUtils.showToast(activity, "\u6587\u4EF6\u53D1\u9001\u5931\u8D25");
        // Tasks collected before the failure are dropped, so successes that arrive afterwards
        // count from zero.
        uploadedTasks.clear();
    }

    @Override
    public final void onUploadStart() {
    }

    @Override
    public final void onSuccess(UploadTask uploadtask) {
        uploadedTasks.add(uploadtask);
        // For example, with 3 selected files the messages go out on the third success.
        if (uploadedTasks.size() == fileItems.size()) {
            activity.hideLoadingDialog();
            activity.sendFiles(fileItems, uploadedTasks);
        }
    }
}
