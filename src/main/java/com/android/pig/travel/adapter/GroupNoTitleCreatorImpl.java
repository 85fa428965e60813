/*
 * Provides a shared, stateless group header that shows nothing. It creates a bare View, caches no
 * child views, and hides the root with GONE on bind so the group has no title space.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

public final class GroupNoTitleCreatorImpl extends BaseListItem {
    public static final GroupNoTitleCreatorImpl INSTANCE = new GroupNoTitleCreatorImpl();

    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        return new View(context);
    }

    @Override
    public final SparseArray<View> findViews(View root) {
        return null;
    }

    @Override
    public final void bindViews(Context context, View root, SparseArray<View> views) {
        root.setVisibility(View.GONE);
    }
}
