/*
 * Shows a fixed string next to a drawable resource. The layout is inflated, collectViews stores
 * the text and image views by id, and bindView sets both from the constructor's values.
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

public final class ImageAndTextView extends ItemViewCreator {
    String text;
    int imageResId;

    public ImageAndTextView(String text, int imageResId) {
        this.text = text;
        this.imageResId = imageResId;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.image_text_view, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View rootView) {
        SparseArray<View> result = new SparseArray<>();
        result.put(R.id.text_view, rootView.findViewById(R.id.text_view));
        result.put(R.id.img_view, rootView.findViewById(R.id.img_view));
        return result;
    }

    /**
     * The views are read from the collectViews array, so both ids must be present there.
     * imageResId is used directly as a drawable resource id.
     */
    @Override
    public final void bindView(Context context, View rootView, SparseArray<View> viewHolder) {
        ((TextView) viewHolder.get(R.id.text_view)).setText(text);
        ((ImageView) viewHolder.get(R.id.img_view)).setImageResource(imageResId);
    }
}
