package com.android.pig.travel.upload;

import java.util.UUID;

public final class TeamMemberUpload extends UploadTask {
    public TeamMemberUpload(String path, long userId) {
        super(path, userId);
    }

    @Override
    protected final String buildKey() {
        // This prefix uses a hyphen (team-member) where the other uploads use underscores; userId
        // 12345 maps to u_45.
        return "team-member/u_" + userId % 100 + "/" + userId % 100 + "/" + UUID.randomUUID().toString() + this.extension;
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
