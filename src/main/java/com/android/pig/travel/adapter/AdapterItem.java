package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

/**
 * A list row under its older names createViews and bindViews. It is an ItemViewCreator, so
 * CachedItemAdapter shows it beside the others.
 */
public abstract class AdapterItem extends ItemViewCreator {

    public abstract SparseArray<View> createViews(View view);

    public abstract void bindViews(Context context, View view, SparseArray<View> views);

    @Override
    public final SparseArray<View> collectViews(View parent) {
        return createViews(parent);
    }

    @Override
    public final void bindView(Context context, View parent, SparseArray<View> views) {
        bindViews(context, parent, views);
    }
}
