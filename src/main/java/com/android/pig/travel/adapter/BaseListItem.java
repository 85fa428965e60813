package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row under its older names: createView without a parent, findViews, bindViews, and
 * isSelectable for isEnabled. It is an ItemViewCreator, so CachedItemAdapter shows it.
 */
public abstract class BaseListItem extends ItemViewCreator {

    public abstract View createView(Context context, LayoutInflater inflater);

    public abstract SparseArray<View> findViews(View root);

    public void bindViews(Context context, View root, SparseArray<View> views) {
    }

    public boolean isSelectable() {
        return true;
    }

    public boolean isGridItem() {
        return false;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        return createView(context, layoutInflater);
    }

    @Override
    public SparseArray<View> collectViews(View parent) {
        return findViews(parent);
    }

    @Override
    public void bindView(Context context, View parent, SparseArray<View> views) {
        bindViews(context, parent, views);
    }

    @Override
    public boolean isEnabled() {
        return isSelectable();
    }
}
