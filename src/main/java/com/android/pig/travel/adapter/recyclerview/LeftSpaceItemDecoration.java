/*
 * Indents every item of a list by 16 dp on its left side and leaves the other three sides with no
 * offset. The value goes through ScreenUtils.dp2px on each call, so it follows the device density.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.util.ScreenUtils;

public final class LeftSpaceItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = 0;
        outRect.top = 0;
        outRect.left = ScreenUtils.dp2px(16.0F);
        outRect.right = 0;
    }
}
