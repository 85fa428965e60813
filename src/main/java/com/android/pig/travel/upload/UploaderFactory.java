/*
 * Picks the upload engine on each call: a new QiniuUploader when TravelSettings selects it,
 * otherwise a new OssUploader.
 */
package com.android.pig.travel.upload;

import com.android.pig.travel.util.TravelSettings;

public final class UploaderFactory {

    public static UploadDispatcher create() {
        if (TravelSettings.isQiniuUploadEngine()) {
            return new QiniuUploader();
        } else {
            return new OssUploader();
        }
    }
}
