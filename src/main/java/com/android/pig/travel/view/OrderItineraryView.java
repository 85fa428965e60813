/*
 * Vertical itinerary row inflated from a layout, with a title, a description and an extra text
 * line, each filled by its own setter.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public class OrderItineraryView extends LinearLayout {

    private TextView titleView;
    private TextView descView;
    private ImageView arrowImage;
    private TextView extraView;

    public OrderItineraryView(Context context) {
        super(context);
        initView(context);
    }

    public OrderItineraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderItineraryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflation attaches the children to this view, so it must come before the lookups below.
        inflate(context, R.layout.layout_order_itinerary_view, this);

        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        arrowImage = findViewById(R.id.iv_arrow_right);
        extraView = findViewById(R.id.tv_1);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setDesc(String desc) {
        descView.setText(desc);
    }

    /**
     * Writes into the view found as tv_1.
     */
    public final void setExtra(String extra) {
        extraView.setText(extra);
    }
}
