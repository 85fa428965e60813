/*
 * Holds the constants shared by pull-to-refresh views and moves the whole layout with scrollTo
 * along its axis. Orientation follows the direction, and views inflated from attributes are always
 * vertical. RefreshMode and LoadState give several names to the same values: REFRESH equals HEADER
 * (1), LOAD_MORE and PULL_FROM_END equal FOOTER (2), and RELEASE_TO_REFRESH equals LOADING (1).
 * Because of this, aliases compare equal and cannot be told apart.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可拉动列表的基类：方向、拉动方式、刷新位置与加载状态的常量，以及整体滚动。
 */
public abstract class TXScrollViewBase extends LinearLayout {

    public enum ScrollDirection {
        SCROLL_DIRECTION_VERTICAL, SCROLL_DIRECTION_HORIZONTAL
    }

    /** 可以从哪一端拉动刷新。 */
    public enum PullMode {
        NONE, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    /** 刷新发生的位置，即回调给PositionListener的值：头部下拉刷新或底部加载更多。 */
    public static final class RefreshMode {
        public static final int HEADER = 1;
        public static final int REFRESH = HEADER;
        public static final int FOOTER = 2;
        public static final int LOAD_MORE = FOOTER;
        public static final int PULL_FROM_END = FOOTER;
    }

    /** 底部加载更多的状态。 */
    public static final class LoadState {
        public static final int IDLE = 0;
        public static final int RESET = IDLE;
        public static final int LOADING = 1;
        public static final int RELEASE_TO_REFRESH = LOADING;
        public static final int COMPLETE = 2;
    }

    public interface OnSmoothScrollFinishedListener {
        void onSmoothScrollFinished();
    }

    /**
     * Fixed at construction; it decides which axis scrollToOffset moves.
     */
    protected final ScrollDirection scrollDirection;

    public TXScrollViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollDirection = ScrollDirection.SCROLL_DIRECTION_VERTICAL;
        setOrientation(VERTICAL);
    }

    public TXScrollViewBase(Context context, ScrollDirection direction) {
        super(context);
        scrollDirection = direction;
        setOrientation(direction == ScrollDirection.SCROLL_DIRECTION_VERTICAL ? VERTICAL : HORIZONTAL);
    }

    /** 把整个视图滚到offset（竖直方向为y，负值露出头部）。 */
    protected final void scrollToOffset(int offset) {
        if (scrollDirection == ScrollDirection.SCROLL_DIRECTION_VERTICAL) {
            // Moves this view's content rather than the view itself. A negative y shows what is
            // laid out above the top edge.
            scrollTo(0, offset);
        } else {
            scrollTo(offset, 0);
        }
    }

    /** 滚到offset，滚完后在主线程回调listener。 */
    protected final void smoothScrollTo(int offset, final OnSmoothScrollFinishedListener listener) {
        // Jumps to offset at once, with no animation. The listener, if any, runs on a later
        // main-thread pass through post.
        scrollToOffset(offset);
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSmoothScrollFinished();
                }
            });
        }
    }
}
