/*
 * Helpers that read a RecyclerView's layout manager.
 */
package com.android.pig.travel.util;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 列表布局的工具.
 */
public final class RecyclerLayoutUtils {

    private RecyclerLayoutUtils() {
    }

    // 网格布局的列数, 其他布局为 1
    public static int getSpanCount(RecyclerView parent) {
        // A null layout manager matches neither instanceof check and so gives 1.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // Linear layouts and any other kind count as a single column.
        return 1;
    }
}
