/*
 * Upload task for re-encoded comment images that adds the comment id as an extra folder, e.g.
 * comment_img/u_45/12345/<commentId>/<uuid><extension>. A null commentId becomes the text "null"
 * in the key.
 */
package com.android.pig.travel.upload;

import java.util.UUID;

public final class CommentImgUpload extends UploadTask {
    private String commentId;

    public CommentImgUpload(String path, long userId, String commentId) {
        super(path, userId);
        this.commentId = commentId;
    }

    @Override
    protected final String buildKey() {
        return "comment_img/u_" + userId % 100 + "/" + userId + "/" + commentId + "/" + UUID.randomUUID().toString() + this.extension;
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
