/*
 * Photo view that ignores null bitmaps, so passing one leaves the current image in place instead
 * of clearing it; its constructors just pass through to PhotoView.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.pig.travel.view.photoview.PhotoView;

public class TXPhotoView extends PhotoView {
    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != null) {
            super.setImageBitmap(bm);
        }
    }

    public TXPhotoView(Context context) {
        super(context);
    }

    public TXPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
