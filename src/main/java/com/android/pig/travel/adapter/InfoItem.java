package com.android.pig.travel.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * An info row that collects its views in createHolder. It is an ItemViewCreator, so
 * CachedItemAdapter shows it.
 */
public abstract class InfoItem extends ItemViewCreator {

    public abstract SparseArray<View> createHolder(View view);

    public boolean isFullWidth() {
        return true;
    }

    @Override
    public final SparseArray<View> collectViews(View parent) {
        return createHolder(parent);
    }
}
