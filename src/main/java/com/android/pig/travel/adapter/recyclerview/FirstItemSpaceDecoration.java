/*
 * Gives the first item of a list a 12 dp gap below it and every other item a 1 dp gap, with no
 * offset on the top, left or right.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.util.ScreenUtils;

/**
 * 第一个item与其他item下边距不同
 */
public final class FirstItemSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;

        // The position comes from the adapter, so it is the data index rather than the view's
        // place on screen; any other result, including no position, takes the 1 dp branch.
        if (parent.getChildAdapterPosition(view) == 0) {
            //第一个item的距底边距
            outRect.bottom = ScreenUtils.dp2px(12.0F);
        } else {
            //其余item间距
            outRect.bottom = ScreenUtils.dp2px(1.0F);
        }
        outRect.top = 0;
    }
}
