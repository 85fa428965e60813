// Stand-in for the image cropper library (com.imagecropper, not served by any registry): opens
// CropImageActivity, which answers request code 100 with the cropped file's Uri as the data.
package com.imagecropper;

import android.app.Activity;
import android.content.Intent;

public final class CropImage {
    public static final int REQUEST_CROP = 100;

    private CropImage() {
    }

    /** Crops the image at path to the aspect outWidth:outHeight; scale also sizes it to exactly that. */
    public static void startCrop(Activity activity, String path, boolean scale, int outWidth, int outHeight) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("scale", scale);
        intent.putExtra("out_width", outWidth);
        intent.putExtra("out_height", outHeight);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
