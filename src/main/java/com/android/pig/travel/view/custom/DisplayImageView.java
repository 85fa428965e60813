/*
 * Shows a picture inside a frame with a tip text and an upload button, and both of them fire the
 * same click listener. The optional tip attribute is read once during construction. setImageUrl
 * then loads a thumbnail and hides the tip, and showUploadButton makes the button visible.
 */
package com.android.pig.travel.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;

public class DisplayImageView extends FrameLayout {

    private ImageView imageView;
    private TextView tipView;
    private Button uploadButton;
    private String imageUrl;

    public DisplayImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public DisplayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DisplayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * All three constructors end here. The context-only constructor passes null attrs, so the
     * layout's own tip text stays.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_upload_image_2, this);
        imageView = findViewById(R.id.iv_pic);
        tipView = findViewById(R.id.tv_upload);
        uploadButton = findViewById(R.id.btn_upload);

        // Only the div_text attribute is read, as the tip text. An empty or missing value
        // keeps the layout's own text.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DisplayImageView);
            String text = array.getString(R.styleable.DisplayImageView_div_text);
            if (!TextUtils.isEmpty(text))
                tipView.setText(text);
            array.recycle();
        }
    }

    /**
     * The target box is the screen width minus 16 dp on each side, at a 16:9 ratio, and the
     * thumbnail is requested at half of each size. For example, with a 1080 px screen and
     * dp2px(16) returning 48, the width is 984 px and the height is 553 px after integer division.
     * The thumbnail is then 492 x 276.
     */
    public final void setImageUrl(String url) {
        this.imageUrl = url;
        int imageWidth = ScreenUtils.getScreenWidth() - 2 * ScreenUtils.dp2px(16);
        int imageHeight = imageWidth * 9/16;
        String showUrl = ImageUtils.buildThumbnailUrl(url, imageWidth/2, imageHeight/2);

        ImageUtils.displayImageWithPlaceholder(getContext(), imageView, showUrl);
        tipView.setVisibility(GONE);
    }

    /**
     * The tip text and the button share one listener, so a tap on either one starts the same
     * upload action.
     */
    public final void setUploadClickListener(View.OnClickListener listener) {
        tipView.setOnClickListener(listener);
        uploadButton.setOnClickListener(listener);
    }

    public final void showUploadButton() {
        uploadButton.setVisibility(VISIBLE);
    }
}
