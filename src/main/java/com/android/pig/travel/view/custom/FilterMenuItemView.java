/*
 * Inflates one centred, horizontal filter menu cell with a title. highlight turns the title the
 * app_red colour, and nothing in this class sets it back.
 */
package com.android.pig.travel.view.custom;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

public class FilterMenuItemView extends LinearLayout {

    private TextView titleView;

    public FilterMenuItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.layout_filter_menu_item, this);
        titleView = findViewById(R.id.tv_title);
    }

    public final void highlight() {
        titleView.setTextColor(getContext().getResources().getColor(R.color.app_red));
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

}
