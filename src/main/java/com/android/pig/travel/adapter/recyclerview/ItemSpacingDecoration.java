/*
 * Gives every RecyclerView item a fixed gap below it and no offset on the other three sides.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.util.ScreenUtils;

/**
 * 简单设置item之间的间距
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.top = 0;
        outRect.right = 0;
        // The 4dp gap is converted to pixels by ScreenUtils, so it keeps the same
        // density-independent size on every screen.
        outRect.bottom = ScreenUtils.dp2px(4.0F);
    }
}
