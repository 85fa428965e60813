// Stand-in for the image cropper library's screen (com.imagecropper, not served by any registry):
// takes the largest centred area of the image in the asked aspect, writes it as a JPEG file and
// returns that file's Uri; the user picks no area here.
package com.imagecropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Bitmap source = BitmapFactory.decodeFile(in.getStringExtra("path"));
        int outWidth = in.getIntExtra("out_width", 0);
        int outHeight = in.getIntExtra("out_height", 0);
        if (source == null || outWidth <= 0 || outHeight <= 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bitmap cropped = crop(source, outWidth, outHeight, in.getBooleanExtra("scale", true));
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    static Bitmap crop(Bitmap source, int outWidth, int outHeight, boolean scale) {
        int w = source.getWidth();
        int h = source.getHeight();
        // the widest area of aspect outWidth:outHeight that fits
        int cropW = w;
        int cropH = (int) ((long) w * outHeight / outWidth);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * outWidth / outHeight);
        }
        Bitmap area = Bitmap.createBitmap(source, (w - cropW) / 2, (h - cropH) / 2,
                Math.max(1, cropW), Math.max(1, cropH));
        return scale ? Bitmap.createScaledBitmap(area, outWidth, outHeight, true) : area;
    }
}
