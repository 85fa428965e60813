/*
 * Gives every cell of a month grid an 8dp bottom gap and no other margins, which spaces the rows
 * of days vertically.
 */
package com.travel.calendar;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.util.ScreenUtils;

public final class DayItemDecoration extends RecyclerView.ItemDecoration { /* 每个日期下方留出间距 */

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = ScreenUtils.dpToPx(8f);
    }

}
