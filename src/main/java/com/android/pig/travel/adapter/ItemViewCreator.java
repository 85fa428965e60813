/*
 * Base for row objects that each inflate, collect and bind their own view. Subclasses return the
 * inflated view from createView. collectViews gathers its children into a map keyed by view id,
 * and bindView reads that same map, so bindView needs the map produced for the same view.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemViewCreator implements Releasable {

    public int getViewType() {
        return viewType;
    }

    /**
     * Derived from the class name's hash, so every instance of one subclass reports the same view
     * type and different subclasses usually differ.
     */
    private final int viewType = getClass().getName().hashCode();

    public abstract View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent);
    public abstract SparseArray<View> collectViews(View parent);
    public abstract void bindView(Context context, View parent, SparseArray<View> views);

    public boolean isEnabled() {
        return true;
    }

    public boolean needsRefresh() {
        return false;
    }

    @Override
    public void recycle() {
    }
}
