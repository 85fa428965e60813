/*
 * Receives the bitmap loaded for an operation ad. Only on a non-null success does it put the
 * bitmap in the popup's image, show the popup centered over the anchor view and make the image
 * clickable. A cleared or failed load does nothing, so the popup stays hidden.
 */
package com.android.pig.travel.view;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;

import com.android.pig.travel.util.ImageLoadListener;

final class ImageLoadCallback implements ImageLoadListener {
    final OperationPopupWindow operationWindow;
    final View anchor;
    final String actionUrl;

    ImageLoadCallback(OperationPopupWindow operationWindow, View anchor, String actionUrl) {
        this.operationWindow = operationWindow;
        this.anchor = anchor;
        this.actionUrl = actionUrl;
    }

    @Override
    public final void onLoadSuccess(Bitmap bitmap) {
        if (bitmap != null) {
            operationWindow.imageView.setImageBitmap(bitmap);
            operationWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            operationWindow.imageView.setOnClickListener(new ImageClickListener(this));
        }
    }

    @Override
    public final void onLoadCleared() {
    }

    @Override
    public final void onLoadFailed() {
    }
}
