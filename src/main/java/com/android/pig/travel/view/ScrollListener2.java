package com.android.pig.travel.view;

/**
 * 列表滚动状态：滚动中与停止。
 */
public interface ScrollListener2 {
    void onScrolling();

    void onScrollIdle();
}
