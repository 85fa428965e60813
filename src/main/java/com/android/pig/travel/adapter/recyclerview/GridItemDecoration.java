/*
 * Spaces RecyclerView items with an 8dp gap below each one and no side margins, and in grid
 * layouts adds an extra 8dp gap above the first row.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.util.RecyclerLayoutUtils;
import com.android.pig.travel.util.ScreenUtils;

public final class GridItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = RecyclerLayoutUtils.getSpanCount(parent);
        parent.getAdapter().getItemCount();

        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = ScreenUtils.dp2px(8.0F);

        // The first row is the positions below the span count, e.g. with 3 spans only positions 0,
        // 1 and 2 get a top gap; non-grid layouts never get one.
        boolean isFirstRow =
                parent.getLayoutManager() instanceof GridLayoutManager && position < spanCount;
        if (isFirstRow) {
            outRect.top = ScreenUtils.dp2px(8.0F);
        } else {
            outRect.top = 0;
        }
    }
}
