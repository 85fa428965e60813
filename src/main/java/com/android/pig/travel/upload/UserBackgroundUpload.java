/*
 * Builds upload tasks for the user's profile background image, stored in the "tripapp-file" bucket
 * under a key partitioned by user ID; needsCompression returns true, so QiniuUploader re-encodes
 * the image and records its width and height.
 */
package com.android.pig.travel.upload;

import java.util.UUID;

/**
 * 个人主页大图
 */
public final class UserBackgroundUpload extends UploadTask {

    public UserBackgroundUpload(String path, long uid) {
        super(path, uid);
    }

    @Override
    protected String buildKey() {
        // user-bg/u_{uid%100}/{uid%100}/{uuid}{extension}
        return "user-bg/u_" + (userId % 100) // 放在对应的用户分区中
                + "/" + (userId % 100)
                + "/"
                + UUID.randomUUID().toString() + extension;
    }

    @Override
    protected String buildBucket() {
        return "tripapp-file";
    }

    @Override
    public boolean needsCompression() {
        return true;
    }
}
