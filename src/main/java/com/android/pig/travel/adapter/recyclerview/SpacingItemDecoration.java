/*
 * Sets item offsets with none above or below, 16dp on the left of the first item and 8dp on the
 * others, and 16dp on the right only for the last. With three items the lefts are 16, 8, 8 and
 * only the third gets 16 on the right.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.util.ScreenUtils;

/**
 * 水平列表的左右间距：首项左侧留宽边，末项右侧留宽边
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final int last = parent.getAdapter().getItemCount() - 1;

        outRect.top = outRect.bottom = 0;
        outRect.left = position == 0 ? ScreenUtils.dpToPx(16) : ScreenUtils.dpToPx(8);
        outRect.right = position == last ? ScreenUtils.dpToPx(16) : 0;
    }
}
