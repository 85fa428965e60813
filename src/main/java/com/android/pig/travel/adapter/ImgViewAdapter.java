/*
 * A list item that supplies no view: createView and findViews both return null, and bindView does
 * nothing, so it yields neither a view nor a view cache.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

public final class ImgViewAdapter extends BaseListItem {
    public ImgViewAdapter(){
    }

    @Override
    public final View createView(Context c, LayoutInflater is) {
        return null;
    }

    @Override
    public final SparseArray<View> findViews(View v) {
        return null;
    }

    @Override
    public final void bindView(Context ctx, View v, SparseArray<View> viewCaches) {

    }
}
