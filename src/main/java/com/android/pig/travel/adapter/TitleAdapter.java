/*
 * A header row that shows the fixed title passed to the constructor. The single title TextView is
 * collected by id and filled in bindView.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class TitleAdapter extends ItemViewCreator {
    /**
     * Package-private, so same-package code can change it; a change shows on the next bindView.
     */
    String title ;

    public TitleAdapter(String title) {
        this.title = title;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.adapter_title, parent, false);
    }

    @Override
    public SparseArray<View> collectViews(View parent) {
        SparseArray<View> childrenViews = new SparseArray<>();
        childrenViews.put(R.id.title, parent.findViewById(R.id.title));
        return childrenViews;
    }

    @Override
    public void bindView(Context context, View parent, SparseArray<View> views) {
        ((TextView) views.get(R.id.title)).setText(title);
    }

}
