/*
 * Horizontal spacing for a RecyclerView: 21dp before the first item and after the last one, 9dp
 * between neighbours, and no vertical offsets.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.util.ScreenUtils;

/**
 * @description: 最外边给21dp，中间间隔9dp
 */

public final class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        outRect.top = 0;
        outRect.bottom = 0;
        if (position == 0) {
            outRect.left = ScreenUtils.dpToPx(21);
        } else {
            outRect.left = ScreenUtils.dpToPx(9);
        }

        // This is checked separately from the left side, so a single-item list gets 21dp on both
        // sides. With 3 items the left/right offsets are 21/0, 9/0 and 9/21 dp.
        if (position == itemCount - 1) {
            outRect.right = ScreenUtils.dpToPx(21);
        } else {
            outRect.right = 0;
        }
    }
}
