package com.android.pig.travel.upload;

import java.util.UUID;

/**
 * Private bucket like PrivateUpload; compression follows UploadTask's default because
 * needsCompression is not overridden.
 */
public final class PrivateUploadDefault extends UploadTask {
    public PrivateUploadDefault(String path, long userId) {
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
}
