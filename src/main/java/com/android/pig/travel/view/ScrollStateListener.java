/*
 * Both callbacks take no arguments, so implementers must track any position themselves.
 */
package com.android.pig.travel.view;

/**
 * 列表滚动状态：滚动中与停止。
 */
public interface ScrollStateListener {
    void onScrolling();

    void onScrollIdle();
}
