/*
 * A data-free row: it inflates the divider layout, registers no child views and binds nothing, so
 * every instance looks the same.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;

public final class DividerAdapter extends ItemViewCreator {
    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.adapter_divider, viewGroup, false);
    }

    @Override
    public SparseArray<View> collectViews(View view) {
        // An empty map, since bindView reads no views.
        return new SparseArray<>();
    }

    @Override
    public void bindView(final Context context, View view, SparseArray<View> viewSparseArray) {
    }

}
