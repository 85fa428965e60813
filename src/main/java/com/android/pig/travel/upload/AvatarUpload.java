/*
 * Upload task for re-encoded images in example-file, keyed as avatar/u_45/12345/<uuid><extension>
 * for user id 12345.
 */
package com.android.pig.travel.upload;

import java.util.UUID;

public final class AvatarUpload extends UploadTask {
    public AvatarUpload(String path, long userId) {
        super(path, userId);
    }

    @Override
    protected final String buildKey() {
        return "avatar/u_" + userId % 100 + "/" + userId + "/" + UUID.randomUUID().toString() + this.extension;
    }

    @Override
    protected final String buildBucket() {
        return "example-file";
    }

    @Override
    public final boolean needsCompression() {
        return true;
    }
}
