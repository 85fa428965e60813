/*
 * Declares the callbacks an upload observer receives: start, success with the finished task, or
 * failure with an error message.
 */
package com.android.pig.travel.upload.listener;

import com.android.pig.travel.upload.UploadTask;

public interface UploadListener {
    void onUploadStart();

    void onSuccess(UploadTask uploadTask);

    void onFailure(String error);
}
