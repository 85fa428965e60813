/*
 * Upload task for re-encoded images in example-file. The key repeats userId % 100 in both folders,
 * so user 12345 gets business_license/u_45/45/<uuid><extension>.
 */
package com.android.pig.travel.upload;

import java.util.UUID;

public final class BusinessLicenseUpload extends UploadTask {
    public BusinessLicenseUpload(String path, long userId) {
        super(path, userId);
    }

    @Override
    protected final String buildKey() {
        return "business_license/u_" + userId % 100 + "/" + userId % 100 + "/" + UUID.randomUUID().toString() + this.extension;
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
