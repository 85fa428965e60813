/*
 * Upload task for re-encoded images in example-file. Both folders use userId % 100, so user 12345
 * gets circle_bg/u_45/45/<uuid><extension>.
 */
package com.android.pig.travel.upload;

import java.util.UUID;

public final class CircleBgUpload extends UploadTask {
    public CircleBgUpload(String path, long userId) {
        super(path, userId);
    }

    @Override
    protected final String buildKey() {
        return "circle_bg/u_" + userId % 100 + "/" + userId % 100 + "/" + UUID.randomUUID().toString() + this.extension;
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
