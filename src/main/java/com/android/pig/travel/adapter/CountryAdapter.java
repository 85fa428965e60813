package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Item that creates no view and no view map. Binding does nothing.
 */
public final class CountryAdapter extends BaseListItem {
    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        return null;
    }

    @Override
    public final SparseArray<View> findViews(View root) {
        return null;
    }

    @Override
    public final void bindViews(Context context, View root, SparseArray<View> views) {

    }
}
