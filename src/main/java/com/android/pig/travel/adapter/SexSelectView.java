/*
 * One option row in a gender picker. The label comes from StringUtils.genderName for the given sex
 * code, and a check mark shows when the row is selected. setSelected changes only the flag, so the
 * check mark updates on the next bindView.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.StringUtils;

public final class SexSelectView extends ItemViewCreator {

    private String label;
    /**
     * The raw sex code, kept so the caller can read the chosen value back through getSex.
     */
    private int sex;
    private boolean selected;

    public SexSelectView(int sex, boolean selected) {
        this.label = StringUtils.genderName(sex);
        this.sex = sex;
        this.selected = selected;
    }
    public int getSex() {
        return sex;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.adapter_sex_select, parent, false);
    }

    @Override
    public SparseArray<View> collectViews(final View parent) {
        SparseArray<View> childrenViews = new SparseArray<>();
        childrenViews.put(R.id.title, parent.findViewById(R.id.title));
        childrenViews.put(R.id.confirm_btn, parent.findViewById(R.id.confirm_btn));
        return childrenViews;
    }

    @Override
    public void bindView(Context context, View parent, SparseArray<View> views) {
        TextView titleView = (TextView) views.get(R.id.title);
        ImageView imageView = (ImageView) views.get(R.id.confirm_btn);
        // INVISIBLE rather than GONE keeps the check mark's space, so selected and unselected rows
        // stay the same width.
        imageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        titleView.setText(label);
    }
}
