/*
 * Spacing rule for a RecyclerView: every item except adapter position 0 gets a bottom offset taken
 * from the home_item_item_margin_bottom dimension, and no offset on the other sides.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.util.SystemUtils;

/**
 * 除第一项外，每项底部留出间距.
 */

public final class BottomMarginItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        // The check uses the adapter position, so the first data item stays flush at the bottom
        // and every later item is pushed apart from the next.
        if (itemPosition == 0) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = SystemUtils.getDimensionPixelSize(R.dimen.home_item_item_margin_bottom);
        }
    }
}
