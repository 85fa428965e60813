/*
 * Image tile with an optional title taken from the cii_title attribute. setImageUrl keeps the
 * given URL for getImageUrl but loads a square thumbnail sized to the height_3 dimension, with a
 * default background as the placeholder.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.SystemUtils;

public final class CommonItemImage extends FrameLayout {
    private ImageView image;
    private TextView titleView;
    private String imageUrl;

    public CommonItemImage(Context context) {
        this(context, null);
    }

    public CommonItemImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonItemImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_list_image, this);

        image = findViewById(R.id.iv_1);
        titleView = findViewById(R.id.title);

        if (attrs != null) {
            // 将在xml中配置的属性保存
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItemImage);
            String title = ta.getString(R.styleable.CommonItemImage_cii_title);
            // An empty or missing title leaves the layout's text in place.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            ta.recycle();
        }
    }

    public void setImageUrl(String url) {
        // The original URL is stored, not the thumbnail URL, so callers get back exactly what they
        // passed.
        imageUrl = url;

        int size = SystemUtils.getDimensionPixelSize(R.dimen.height_3);
        // Using the same pixel size for width and height gives a square thumbnail.
        String thumbnailUrl = ImageUtils.buildThumbnailUrl(url, size, size);
        ImageUtils.displayImageWithTransform(getContext(), image, thumbnailUrl,
                R.drawable.default_user_bg);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
