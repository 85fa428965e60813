/*
 * Inflates a title row for a POI result list from its layout. setTitle is the only way to change
 * it after construction, and it replaces the text that the layout supplied.
 */
package com.android.pig.travel.view.custom;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public class PoiListCenterView extends RelativeLayout {

    private TextView titleView;
    private ImageView moreView;

    public PoiListCenterView(Context context) {
        super(context);
        inflate(context, R.layout.layout_poi_result_center_view, this);
        titleView = findViewById(R.id.tv_title);
        moreView = findViewById(R.id.iv_more);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }
}
