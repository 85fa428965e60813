/*
 * A row that shows one string. setText stores the text, and bindView copies it into the content
 * TextView, so text set after binding appears only on the next bind.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class SimpleStringListView extends ItemViewCreator {
    private String text;

    /**
     * Touches no view; the new text shows only once bindView runs again.
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.adapter_simple_string_list, parent, false);
    }

    @Override
    public SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray<>();
        views.put(R.id.content, view.findViewById(R.id.content));
        return views;
    }

    @Override
    public void bindView(Context context, View view, SparseArray<View> views) {
        // A null text shows as an empty TextView.
        TextView weekNameView = (TextView) views.get(R.id.content);
        weekNameView.setText(text);
    }
}
