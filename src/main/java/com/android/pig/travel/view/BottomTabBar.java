/*
 * Single-selection tab row. As the click listener of its tabs, it marks the clicked view selected,
 * unselects the previous one, and remembers the clicked view and its tag as text. A click on a
 * view without a tag, or on the already selected view, changes nothing.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class BottomTabBar extends LinearLayout implements View.OnClickListener {

    private View selectedView;
    private String selectedTag;

    protected BottomTabBar(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && v != null) {
            if (selectedView != v) {
                v.setSelected(true);
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
                selectedView = v;
                selectedTag = v.getTag().toString();
            }
        }
    }
}
