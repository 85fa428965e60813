package com.android.pig.travel.view;

import android.graphics.Bitmap;

import com.android.pig.travel.view.photoview.PhotoView;

public class TXPhotoView extends PhotoView {
    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null bitmap is ignored, so the current image stays.
        if (bm != null) {
            super.setImageBitmap(bm);
        }
    }

    protected TXPhotoView() {
        super(null);
    }
}
