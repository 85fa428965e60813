package com.android.pig.travel.upload.listener;

/**
 * What DownloadTask reports about one download: its progress (total and current bytes), its end
 * (success or failure) and its cancel.
 */
public interface DownloadCallback {
    void onProgress(long total, long current);

    void onSuccess();

    void onFailure();

    void onCancel();
}
