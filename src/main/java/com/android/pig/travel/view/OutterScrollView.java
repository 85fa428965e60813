/*
 * A scroll container that decides, drag by drag, whether a vertical gesture moves the container
 * itself or is handed to a ScrollListener; otherwise it snaps between scroll position 0 and
 * scrollLimit with a timed animation. onInterceptTouchEvent takes mostly vertical drags away from
 * the children, and onTouchEvent routes each move by its direction and the current scroll
 * position. SmoothScroller reposts itself on the view's queue until it reaches its target. Layout
 * must run before this works, because onLayout sets scrollLimit.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ScrollView;

import com.android.pig.travel.util.LogUtil;

public final class OutterScrollView extends ScrollView {
    private volatile boolean animating;
    private float lastY;
    private float lastX;
    private float totalDy;
    private float totalDx;
    private GestureDetector gestureDetector;
    private int touchSlop;
    /**
     * These sum the absolute movement of each gesture, so back-and-forth motion still counts
     * toward the touch slop.
     */
    private float absDx = 0;
    private float absDy = 0;

    private ScrollListener scrollListener;

    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    private int scrollLimit;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                totalDy = 0;
                totalDx = 0;
                absDy = 0;
                absDx = 0;
                lastX = event.getX();
                lastY = event.getY();
                downX = event.getX();
                downY = event.getY();
                moveX = 0;
                moveY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                absDx += Math.abs(currentX - lastX);
                absDy += Math.abs(currentY - lastY);
                totalDx += currentX - lastX;
                totalDy += currentY - lastY;
                lastX = currentX;
                lastY = currentY;
                // Once movement passes the slop, a mostly vertical drag is intercepted, and a
                // mostly horizontal one, ties included, is left to the child. For example, absDx 3
                // and absDy 12 with slop 8 are intercepted.
                if (absDx > touchSlop || absDy > touchSlop) {
                    if (absDx < absDy) {
                        return true;
                    }
                    if (absDx >= absDy) {
                        return false;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getAction();
        float currentX;
        float currentY;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moveX = 0;
                moveY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                currentY = event.getY();
                moveX += currentX - downX;
                moveY += currentY - downY;
                // The delta since the previous event, truncated to whole pixels; a negative value
                // means the finger moved up.
                int dy = (int) (currentY - downY);
                downX = currentX;
                downY = currentY;
                if (animating) {
                    return false;
                }
                if (dy < 0) { // 上拉

                    // 判断是否滚动到底部了，如果是则由列表接管滚动
                    StringBuilder sb = new StringBuilder();
                    sb.append("getScrollY|");
                    sb.append(getScrollY()).append("|").append(dy);
                    LogUtil.debug();
                    // At or beyond scrollLimit an upward drag goes to the listener; below that,
                    // the view animates toward scrollLimit instead.
                    if (getScrollY() >= scrollLimit && scrollListener != null) {
                        scrollListener.onScroll(dy);
                    } else {
                        animateScroll(true);
                    }
                    return false;

                } else if (dy >= 0) { // 下拉

                    // A zero delta also lands here. Both branches return false, so ScrollView's
                    // own drag scrolling never runs for moves.
                    if (scrollListener != null && scrollListener.canConsumeScroll()) {
                        scrollListener.onScroll(dy);
                    } else {
                        animateScroll(false);
                    }
                    return false;
                }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void animateScroll(boolean top) {
        // The flag stops a second scroller from being posted while one is running; SmoothScroller
        // clears it when it reaches its target.
        if (!animating) {
            post(new SmoothScroller(top));
            animating = true;
        }
    }

    protected OutterScrollView() {
        super(null);
    }

    public OutterScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public OutterScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // scrollLimit is computed after super.onLayout so the child's height is current. For
        // example, a 1500 px child in a 1000 px view with no padding gives 500, and a shorter
        // child gives 0.
        super.onLayout(changed, l, t, r, b);
        // scrollLimit is the bottom of this view's scroll range, where the list takes over.
        scrollLimit = getChildCount() == 0 ? 0 : Math.max(0,
                getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /**
     * Runs the 250 ms snap with a decelerating curve. true moves the scroll position along
     * 0→scrollLimit, and false moves it along scrollLimit→0.
     */
    private final class SmoothScroller implements Runnable {
        private long startTime = -1;
        private long duration = 250L;
        @SuppressWarnings("unused")
        private int lastOffset = 0;
        private Interpolator interpolator = new DecelerateInterpolator();
        private boolean top = true;

        public SmoothScroller(boolean top) {
            this.top = top;
        }

        @Override
        public void run() {
            // The first run only records the start time; movement begins on the next posted run.
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else {
                // Elapsed time is scaled to 0–1000, clamped and eased. For example, 125 ms of 250
                // gives 500, DecelerateInterpolator turns 0.5 into 1-(0.5)² = 0.75, and a
                // scrollLimit of 500 gives an offset of 375.
                long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / duration;
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);
                final float interpolatedRatio = interpolator.getInterpolation(normalizedTime
                        / 1000f);
                final int heightOffset = Math.round(scrollLimit * interpolatedRatio);
                // Both branches set an absolute position: top sets scrollY to heightOffset (375
                // above), otherwise to scrollLimit minus heightOffset (125).
                if (top) {
                    lastOffset = heightOffset - getScrollY();
                    scrollTo(getScrollX(), getScrollY() - (-lastOffset));
                } else {
                    lastOffset = heightOffset - (scrollLimit - getScrollY());
                    scrollTo(getScrollX(), getScrollY() - lastOffset);
                }
            }
            // The scroller stops once it reaches its target and otherwise reposts itself; with a
            // scrollLimit of 0, a top snap ends on its first run.
            if (top && getScrollY() >= scrollLimit || !top && getScrollY() <= 0) {
                removeCallbacks(this);
                animating = false;
            } else {
                post(this);
            }
        }
    }
}
