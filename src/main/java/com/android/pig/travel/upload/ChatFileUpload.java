/*
 * Upload task for files under chat_file/u_<userId % 100>/<userId>/ in example-file, with a random
 * UUID name. It keeps UploadTask's own needsCompression.
 */
package com.android.pig.travel.upload;

import java.util.UUID;

public final class ChatFileUpload extends UploadTask {
    public ChatFileUpload(String path, long userId) {
        super(path, userId);
    }

    @Override
    protected final String buildKey() {
        return "chat_file/u_" + userId % 100 + "/" + userId + "/" + UUID.randomUUID().toString() + this.extension;
    }

    @Override
    protected final String buildBucket() {
        return "example-file";
    }
}
