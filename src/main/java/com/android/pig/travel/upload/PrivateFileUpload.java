package com.android.pig.travel.upload;

import java.util.UUID;

/**
 * Uploads the file at its path without re-encoding, into the private bucket under the private/
 * prefix.
 */
public final class PrivateFileUpload extends UploadTask {
    public PrivateFileUpload(String path, long userId) {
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
        return false;
    }
}
