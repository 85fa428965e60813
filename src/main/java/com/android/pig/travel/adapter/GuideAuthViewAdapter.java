/*
 * Shows a row with one verification badge: an icon resource and a description, both fixed by the
 * constructor. findViews caches the icon and description views by id from guide_auth_info_view,
 * and bindViews puts the icon and text into them.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class GuideAuthViewAdapter extends BaseListItem {
    private int iconRes;
    private String desc;

    public GuideAuthViewAdapter(int iconRes, String desc) {
        this.iconRes = iconRes;
        this.desc = desc;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.guide_auth_info_view, null);
    }

    @Override
    public final SparseArray<View> findViews(View root) {
        SparseArray<View> views = new SparseArray<View>();
        views.put(R.id.auth_desc, root.findViewById(R.id.auth_desc));
        views.put(R.id.auth_icon, root.findViewById(R.id.auth_icon));
        return views;
    }

    @Override
    public final void bindViews(Context context, View root, SparseArray<View> views) {
        TextView tv = (TextView) views.get(R.id.auth_desc);
        ImageView iv = (ImageView) views.get(R.id.auth_icon);
        // iconRes must be a drawable resource id, since it is passed to setImageResource
        // unchanged.
        iv.setImageResource(iconRes);
        tv.setText(desc);
    }


}
