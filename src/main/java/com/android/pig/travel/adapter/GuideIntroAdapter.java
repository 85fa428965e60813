/*
 * Shows one block of guide introduction text. The layout is inflated, its text view is looked up
 * once in collectViews, and bindView puts the stored string into it.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class GuideIntroAdapter extends ItemViewCreator {

    private String introText;

    public GuideIntroAdapter(String text) {
        this.introText = text;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.adapter_guide_intro_view, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View rootView) {
        SparseArray<View> result = new SparseArray<>();

        result.put(R.id.text_view, rootView.findViewById(R.id.text_view));
        return result;
    }

    @Override
    public final void bindView(Context context, View rootView, SparseArray<View> viewHolder) {
        // The view comes from the array built by collectViews, so the id used here must match the
        // one stored there.
        TextView textView = (TextView) viewHolder.get(R.id.text_view);
        textView.setText(introText);
    }
}
