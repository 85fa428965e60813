/*
 * Shows a posted journey as a cover image with a description. The two shorter constructors chain
 * to the three-argument one, which inflates the layout and looks up the views.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;

public class PostJourneyView extends FrameLayout {

    private LinearLayout contentLayout;
    private RelativeLayout selectLayout;
    private ImageView coverView;
    private TextView descView;

    public PostJourneyView(Context context) {
        this(context, null);
    }

    public PostJourneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostJourneyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.post_journey_display_view, this);
        contentLayout = findViewById(R.id.post_journey_layout);
        selectLayout = findViewById(R.id.post_journey_select_layout);
        coverView = findViewById(R.id.post_journey_cover);
        descView = findViewById(R.id.post_journey_description);
    }

    /**
     * Binding switches from the select layout to the content layout, so after this call the cover
     * and the description are what is shown.
     */
    public final void bindJourney(String coverUrl, String desc) {
        contentLayout.setVisibility(VISIBLE);
        selectLayout.setVisibility(GONE);
        ImageUtils.displayImage(coverView, coverUrl);
        descView.setText(desc);
    }

}
