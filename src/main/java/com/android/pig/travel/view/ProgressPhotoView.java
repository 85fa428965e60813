/*
 * Shows a zoomable photo loaded from a URL, with a spinner centred in the same frame while the
 * load runs. The constructor adds the progress bar first and the full-size PhotoView after it, so
 * the photo is drawn above the spinner. loadImage shows the spinner, and each of the three loader
 * callbacks hides it again. Tap and long-press listeners are passed straight to the PhotoView.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageLoadListener;
import com.android.pig.travel.util.ImageUtils;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Description: 图片放大-带进度条
 */
public class ProgressPhotoView extends FrameLayout
{
    
    PhotoView photoView;
    
    /**
     * Created in a field initializer, which runs after the FrameLayout constructor, so
     * getContext() is already available.
     */
    ProgressBar progressBar = new ProgressBar(getContext());
    
    public ProgressPhotoView(Context context)
    {
        this(context, null);
    }
    
    public ProgressPhotoView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public ProgressPhotoView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        progressBar.setIndeterminate(false);
        progressBar.setIndeterminateDrawable(getContext().getResources().getDrawable(R.drawable.progress_bar_rotate_animation));
        // Starts hidden; loadImage makes it visible.
        progressBar.setVisibility(GONE);
        addView(progressBar);
        // Wrap-content size with centre gravity keeps the spinner small and in the middle of the
        // frame.
        LayoutParams proParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        proParams.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(proParams);
        // image view
        photoView = new PhotoView(getContext());
        addView(photoView);
        LayoutParams photoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        photoParams.gravity = Gravity.CENTER;
        photoView.setLayoutParams(photoParams);
    }
    
    public final void loadImage(String imageUrl)
    {
        // A null or empty URL is ignored, leaving the current image and spinner as they are.
        if (TextUtils.isEmpty(imageUrl))
        {
            return;
        }
        // ImageUtils rewrites the URL before loading; the spinner then stays up until a callback
        // fires.
        imageUrl = ImageUtils.buildImageUrl(imageUrl, -1, -1, false);
        progressBar.setVisibility(VISIBLE);
        ImageUtils.loadBitmap(getContext(), imageUrl, new ImageLoadListener()
        {
            
            @Override
            public final void onLoadSuccess(Bitmap bitmap)
            {
                progressBar.setVisibility(GONE);
                // Success hides the spinner and shows the new bitmap.
                photoView.setImageBitmap(bitmap);
            }
            
            @Override
            public final void onLoadFailed()
            {
                // On failure the progress bar is hidden. The previous bitmap, if
                // any, is kept.
                progressBar.setVisibility(GONE);
            }

            @Override
            public final void onLoadCleared() 
            {
                // A cleared load also only hides the spinner and leaves the current image
                // untouched.
                progressBar.setVisibility(GONE);
            }
        });
        
    }
    
    public final void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener onViewTapListener)
    {
        photoView.setOnPhotoTapListener(onViewTapListener);
    }
    
    public final void setOnPhotoLongClickListener(View.OnLongClickListener l)
    {
        photoView.setOnLongClickListener(l);
    }
}
