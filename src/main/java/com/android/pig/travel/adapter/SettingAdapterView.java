/*
 * A settings row showing a title and an optional description. When the description is empty the
 * description view is set to GONE, so the row shrinks to the title alone.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class SettingAdapterView extends ItemViewCreator {

    public SettingAdapterView(String name) {
        this.title = name;
    }

    /**
     * title comes from the constructor; description is shown only when it is non-empty.
     */
    private String title ,description;

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.setting_layout, parent, false);
    }

    @Override
    public SparseArray<View> collectViews(final View parent) {
        SparseArray<View> childrenViews = new SparseArray<>();
        childrenViews.put(R.id.title_name, parent.findViewById(R.id.title_name));
        childrenViews.put(R.id.tv_desc, parent.findViewById(R.id.tv_desc));
        return childrenViews;
    }

    @Override
    public void bindView(Context context, View parent, SparseArray<View> views) {
        TextView titleView = (TextView) views.get(R.id.title_name);
        TextView desView = ((TextView) views.get(R.id.tv_desc));
        // TextUtils.isEmpty treats null and "" the same. GONE takes the view out of the layout,
        // whereas INVISIBLE would keep its space.
        if (!TextUtils.isEmpty(description)) {
            desView.setText(description);
            desView.setVisibility(View.VISIBLE);
        } else {
            desView.setVisibility(View.GONE);
        }
        titleView.setText(title);
        }
    }
