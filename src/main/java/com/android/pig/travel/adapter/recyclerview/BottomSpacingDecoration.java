/*
 * Gives every item of a RecyclerView a fixed 12dp bottom offset, converted to pixels on each call,
 * and zero offset on the other three sides.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.util.ScreenUtils;

/**
 * 底部间距.
 *
 */

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = ScreenUtils.dpToPx(12);
        outRect.top = 0;
    }
}
