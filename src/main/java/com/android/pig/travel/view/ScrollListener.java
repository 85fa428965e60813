/*
 * dy is the drag distance, and canConsumeScroll lets the receiver say whether it takes it.
 */
package com.android.pig.travel.view;

/**
 * 接收OutterScrollView拖动距离的一方。
 */
public interface ScrollListener {
    void onScroll(int dy);

    boolean canConsumeScroll();
}
