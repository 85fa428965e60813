/*
 * Adds 8 dp below every item, and 8 dp on the left except for items that start a GridLayoutManager
 * row; there is never a right inset.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.util.RecyclerLayoutUtils;
import com.android.pig.travel.util.ScreenUtils;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public GridSpacingDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = RecyclerLayoutUtils.getSpanCount(parent);
        boolean firstInLine = false;
        outRect.right = 0;
        outRect.bottom = ScreenUtils.dpToPx(8.0f);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // With 3 spans, positions 0, 3 and 6 start rows; under any other layout manager no
            // item counts as a row start.
            firstInLine = position % spanCount == 0;
        }
        if (firstInLine) {
            outRect.left = 0;
        } else {
            outRect.left = ScreenUtils.dpToPx(8.0f);
        }
    }
}
