/*
 * Image view that hands zooming and scale-type handling to an ImageAttacher. The superclass is
 * pinned to matrix scaling, and each image change through a drawable, resource or URI tells the
 * attacher to update. Scale types set before the attacher exists are parked and applied once it is
 * created. Detaching from the window cleans up the attacher, and reattaching creates a new one if
 * the old one no longer reports an image view.
 */
package com.android.pig.travel.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * A zoomable ImageView. See {@link ImageAttacher} for most of the details on how the zooming
 * is accomplished
 */
public class PhotoView extends ImageView implements Attachable {

    private ImageAttacher attacher;

    /**
     * Holds a scale type requested while attacher is still null, which can only happen during the
     * superclass constructor, since attacher is assigned right after it.
     */
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // super is used because this class's setScaleType would route the call to the attacher
        // instead of the ImageView.
        super.setScaleType(ScaleType.MATRIX);
        setupAttacher();
    }

    private void setupAttacher() {
        // Reuses the existing attacher unless it no longer returns an image view, as checked after
        // a detach and cleanup.
        if (attacher == null || attacher.getImageView() == null) {
            attacher = new ImageAttacher(this);
        }

        if (null != pendingScaleType) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ScaleType getScaleType() {
        return attacher.getScaleType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        // This can run during superclass construction as well, which is why the attacher update
        // below is guarded against null.
        super.setImageDrawable(drawable);
        // update on drawable changes
        if (null != attacher) {
            attacher.update();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // update on resource changes
        if (null != attacher) {
            attacher.update();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // update on uri changes
        if (null != attacher)
            attacher.update();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        // The listener is stored on the attacher, not on the ImageView itself.
        attacher.setOnLongClickListener(l);
    }

    /**
     * Set the {@link com.android.pig.travel.view.photoview.ImageAttacher.PhotoListener} for this view.
     *
     * @param listener - Listener for changes
     */
    public final void setPhotoListener(ImageAttacher.PhotoListener listener) {
        attacher.setPhotoListener(listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (null != attacher) {
            attacher.setScaleType(scaleType);
        }
        else {
            pendingScaleType = scaleType;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The attacher is cleaned up before the superclass handles the detach.
        attacher.cleanup();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        // The attacher is restored before the superclass handles the attach.
        setupAttacher();
        super.onAttachedToWindow();
    }

}
