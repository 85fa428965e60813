package com.android.pig.travel.upload;

import java.util.UUID;

/**
 * Same key layout and private bucket as PrivateFileUpload, but images are re-encoded before
 * upload.
 */
public final class PrivateUpload extends UploadTask {
    public PrivateUpload(String path, long userId) {
        super(path, userId);
    }

    @Override
    protected final String buildKey() {
        return "private/u_" + userId % 100 + "/" + userId + "/" + UUID.randomUUID().toString() + this.extension;
    }

    @Override
    protected final String buildBucket() {
        return "example-private";
    }

    @Override
    public final boolean needsCompression() {
        return true;
    }
}
