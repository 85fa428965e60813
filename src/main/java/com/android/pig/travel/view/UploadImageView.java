/*
 * Image slot for an upload form. It shows an optional title from the uplv_title attribute. Once
 * setImage is given a URL, it loads a thumbnail into the image and hides the upload prompt. All
 * constructors share initView; the one without attributes passes null, so no title is read there.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;

public class UploadImageView extends FrameLayout {

    private TextView titleView, uploadView;
    private ImageView imageView;

    public UploadImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_upload_image, this);
        titleView = findViewById(R.id.tv_title);
        imageView = findViewById(R.id.iv_image);
        uploadView = findViewById(R.id.tv_upload);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.UploadImageView);
            String title = array.getString(R.styleable.UploadImageView_uplv_title);
            if (title != null) {
                titleView.setText(title);
            }
            array.recycle();
        }
    }

    public final void setImage(String url) {
        // The width is the screen width minus 16 dp on each side; the height comes from a
        // dimension resource. For example, a 1080 px screen at 3x density gives 1080 - 48*2 = 984
        // px, so 492 px is requested.
        int imageWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(16.0F) * 2;
        int imageHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.upload_image_view_height);
        // request a half-size thumbnail
        url = ImageUtils.buildThumbnailUrl(url, imageWidth / 2, imageHeight / 2);
        ImageUtils.displayImageWithPlaceholder(getContext(), imageView, url);
        // Once an image is set, the upload prompt is hidden, and nothing in this class shows it
        // again.
        uploadView.setVisibility(View.GONE);
    }
}
