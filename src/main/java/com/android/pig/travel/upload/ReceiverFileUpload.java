/*
 * Builds upload tasks for receiver files that are always compressed and stored in the
 * "tripapp-file" bucket under a key partitioned by user ID modulo 100; userId 12345 gives
 * "receiver/u_45/45/" followed by a random UUID and the extension.
 */
package com.android.pig.travel.upload;

import java.util.UUID;

public final class ReceiverFileUpload extends UploadTask {

    public ReceiverFileUpload(String path, long userId) {
        super(path, userId);
    }

    @Override
    protected String buildKey() {
        return "receiver/u_" + (userId % 100) // 放在对应的用户分区中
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
