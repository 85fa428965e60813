/*
 * Journey card showing a cover image, name and address, plus an arrow when the card is clickable.
 * Both constructors inflate the layout and find the four views in initViews before any setter
 * runs. setOnClickListener keeps the arrow's visibility in step with whether a listener is set.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;

/**
 * 描述:行程封面视图
 */
public final class JourneyCoverView extends FrameLayout {

    public JourneyCoverView(Context context) {
        super(context);
        initViews();
    }

    public JourneyCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    ImageView coverView;
    TextView nameView;
    TextView addressView;

    ImageView arrowView;

    private void initViews() {
        inflate(getContext(), R.layout.layout_journey_simple_desc, this);
        coverView = findViewById(R.id.journey_img);
        nameView = findViewById(R.id.journey_name_view);
        addressView = findViewById(R.id.journey_address_desc);
        arrowView = findViewById(R.id.arrow);
    }

    public final void setCoverImage(String imageUrl) {
        // The cover is requested as a square thumbnail sized to the image_middle_size dimension in
        // pixels, matching the displayed size.
        int coverSize = getResources().getDimensionPixelSize(R.dimen.image_middle_size);
        imageUrl = ImageUtils.buildThumbnailUrl(imageUrl, coverSize, coverSize);
        ImageUtils.displayImage(coverView, imageUrl);
    }

    public final void setName(String name) {
        nameView.setText(name);
    }

    public final void setAddress(String address) {
        addressView.setText(address);
    }

    @Override
    public final void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        if (listener != null) {
            arrowView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.GONE);
        }
    }
}
