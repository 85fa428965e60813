/*
 * Turns a vertical drag on the inner content into a pull that reveals a header or footer loading
 * layout, and a release past that layout's height into a refresh. onInterceptTouchEvent and
 * onTouchEvent share the drag state (initialMotion, lastMotion, dragging) and set currentMode to
 * the end being pulled. pullTo then scrolls the whole view and updates that layout's hint. On
 * release, a posted task calls onRefresh, which holds the pulled end open and reports currentMode;
 * callers later call onRefreshFinished to reset the layouts and scroll back. Subclasses supply the
 * content view, the loading layouts and the two readiness checks.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新/上拉加载的基类：头部、可刷新的内容视图、底部依次竖排。拉动超过加载布局的高度后松手即开始刷新，
 * 刷新的位置（RefreshMode）经refreshListener交给PositionListener；完成后由onRefreshFinished收起。
 */
public abstract class TXRefreshScrollViewBase extends TXScrollViewBase {

    /** 刷新开始与请求加载更多的回调。 */
    public interface RefreshListener {
        /**
         * mode is the RefreshMode value taken from currentMode: HEADER or FOOTER.
         */
        void onRefresh(int mode);

        void onRefreshRequested(int mode);
    }

    protected PullMode pullMode;
    protected View refreshableView;
    protected TXLoadingLayoutBase header;
    protected TXLoadingLayoutBase footer;
    /**
     * Records the end pulled by the current or last drag and is set at each drag start. Refresh,
     * finish and pullTo read it, so it stays meaningful after the drag ends; the HEADER default
     * covers a refresh before any drag.
     */
    protected int currentMode = RefreshMode.HEADER;
    /**
     * True from doRefresh until hideHeaderAndFinish; while it is set, canPull refuses new drags
     * and updateScrollState leaves the view open.
     */
    protected boolean isRefreshing;
    /**
     * Cleared while a refresh is shown and restored on finish; canPull checks it as a second gate
     * beside isRefreshing.
     */
    protected boolean pullEnabled = true;
    protected RefreshListener refreshListener;
    protected ScrollStateListener scrollListener;
    /**
     * The posted release task; onRefresh clears it when it runs.
     */
    protected Runnable refreshTask;

    /**
     * The latest Y seen; pullTo's offset is measured from initialMotion to this value.
     */
    private float lastMotion;
    /**
     * Y at ACTION_DOWN, from which both the slop test and the pull offset are measured.
     */
    private float initialMotion;
    /**
     * Becomes true once movement passes touchSlop in a pullable direction. From then on
     * onInterceptTouchEvent returns true and takes the gesture from the children.
     */
    private boolean dragging;
    /**
     * The platform's minimum movement, scaled for the display, before a touch counts as a drag.
     */
    private final int touchSlop;

    public TXRefreshScrollViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Views inflated from attributes always allow pulling at both ends.
        init(context, PullMode.BOTH);
    }

    public TXRefreshScrollViewBase(Context context, ScrollDirection direction, PullMode mode) {
        super(context, direction);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, mode);
    }

    private void init(Context context, PullMode mode) {
        pullMode = mode;
        refreshableView = createRefreshableView(context);
        // Zero height with weight 1 gives the content all the space left after the header and
        // footer.
        addView(refreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Layouts are created only for the ends the mode allows. A null header or footer makes
        // canPull refuse pulls from that end.
        if (mode == PullMode.PULL_FROM_START || mode == PullMode.BOTH) {
            header = createLoadingLayout(context, PullMode.PULL_FROM_START);
        }
        if (mode == PullMode.PULL_FROM_END || mode == PullMode.BOTH) {
            footer = createLoadingLayout(context, PullMode.PULL_FROM_END);
        }
        // Must follow the creation above, because it adds whichever layouts exist around the
        // content and hides them.
        resetHeaderLayout();
    }

    protected abstract View createRefreshableView(Context context);

    protected abstract TXLoadingLayoutBase createLoadingLayout(Context context, PullMode mode);

    /**
     * canPull consults this for a downward drag (positive delta) when a header exists. Returning
     * true lets the drag pull the header instead of reaching the content.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * canPull consults this for an upward drag (negative delta) when a footer exists.
     */
    protected abstract boolean isReadyForPullEnd();

    /** 头部放在最前、底部放在最后，然后收起。 */
    protected void resetHeaderLayout() {
        LinearLayout.LayoutParams params = buildLayoutParams();
        if (header != null) {
            // Removing the view first lets this method run again; adding a view that is still a
            // child would throw.
            if (header.getParent() == this) {
                removeView(header);
            }
            // Index 0 places the header before the content, and index -1 appends the footer after
            // it.
            addLoadingLayout(header, 0, params);
        }
        if (footer != null) {
            if (footer.getParent() == this) {
                removeView(footer);
            }
            addLoadingLayout(footer, -1, params);
        }
        refreshLayouts();
    }

    protected final LinearLayout.LayoutParams buildLayoutParams() {
        return new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    protected final void addLoadingLayout(View layout, int index, LinearLayout.LayoutParams params) {
        addView(layout, index, params);
    }

    /** 用负的内边距把头部和底部藏到视图之外，拉动时才露出。 */
    protected final void refreshLayouts() {
        int headerHeight = header == null ? 0 : header.getContentHeight();
        int footerHeight = footer == null ? 0 : footer.getContentHeight();
        // Negative top and bottom padding equal to the layout heights push both layouts outside
        // the visible area. For example, an 80px header gives a top padding of -80, and scrollY
        // -80 then brings it fully into view.
        setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), -footerHeight);
    }

    public final void setPositionListener(final PositionListener listener) {
        // Both callbacks forward the same RefreshMode to onPositionSelected. Passing null sets
        // refreshListener to null.
        refreshListener = listener == null ? null : new RefreshListener() {
            @Override
            public void onRefresh(int mode) {
                listener.onPositionSelected(mode);
            }

            @Override
            public void onRefreshRequested(int mode) {
                listener.onPositionSelected(mode);
            }
        };
    }

    public final void setScrollListener(ScrollStateListener listener) {
        scrollListener = listener;
    }

    /** 加载更多的结果：hasData为是否还有数据。 */
    public void updateLoadState(boolean hasData) {
    }

    /** 松手后的刷新入口。 */
    protected void onRefresh() {
        // The task is running now, so the pending reference is dropped.
        refreshTask = null;
        doRefresh();
    }

    protected final void doRefresh() {
        // Set before the layout is shown, so canPull rejects drags for the whole refresh.
        isRefreshing = true;
        showHeaderAndRefresh();
    }

    /** 刷新结束：收起正在刷新的一端。 */
    public void onRefreshFinished(boolean success) {
        // Chooses the end from currentMode, the last end pulled; both branches reset both layouts
        // and scroll back to 0.
        if (currentMode == RefreshMode.HEADER) {
            hideHeaderAndFinish();
        } else {
            hideFooterAndFinish();
        }
    }

    /** 显示正在刷新的一端并通知刷新。 */
    protected void showHeaderAndRefresh() {
        TXLoadingLayoutBase layout = currentMode == RefreshMode.HEADER ? header : footer;
        // Blocks further pulls until hideHeaderAndFinish restores the flag.
        pullEnabled = false;
        if (layout != null) {
            layout.refreshing();
            // Holds the view open by exactly one layout height: -height reveals the header above,
            // and +height reveals the footer below.
            scrollToOffset(currentMode == RefreshMode.HEADER ? -layout.getContentHeight() : layout.getContentHeight());
        }
        if (refreshListener != null) {
            // Runs even when the layout for this end is null, so the listener still hears the
            // refresh.
            refreshListener.onRefresh(currentMode);
        }
    }

    protected void hideHeaderAndFinish() {
        // Both flags are cleared before updateScrollState, which scrolls back only when
        // isRefreshing is false.
        isRefreshing = false;
        pullEnabled = true;
        // Resets both layouts, whichever end refreshed.
        if (header != null) {
            header.reset();
        }
        if (footer != null) {
            footer.reset();
        }
        updateScrollState();
    }

    protected void hideFooterAndFinish() {
        hideHeaderAndFinish();
    }

    /** 不在刷新时回到原位。 */
    protected final void updateScrollState() {
        // While isRefreshing is still true this does nothing, so the refreshing layout stays
        // visible.
        if (!isRefreshing) {
            smoothScrollTo(0, null);
        }
    }

    /**
     * delta is the current Y minus the start Y, so a positive value is a downward drag toward the
     * header. The result is false for zero, and for any direction whose layout is missing or whose
     * content is not at that edge.
     */
    private boolean canPull(float delta) {
        if (!pullEnabled || isRefreshing) {
            return false;
        }
        if (delta > 0 && header != null) {
            return isReadyForPullStart();
        }
        return delta < 0 && footer != null && isReadyForPullEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returns true only once dragging is set, so taps and ordinary scrolls still reach the
        // children. After it returns true, the rest of the gesture goes to onTouchEvent.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialMotion = lastMotion = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getY() - initialMotion;
                // Example: with touchSlop 16, a finger moving from y 100 to 120 gives delta 20 >
                // 16. If the content is at its top, a header pull begins.
                if (Math.abs(delta) > touchSlop && canPull(delta)) {
                    dragging = true;
                    currentMode = delta > 0 ? RefreshMode.HEADER : RefreshMode.FOOTER;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialMotion = lastMotion = event.getY();
                // Accepting DOWN is what makes this view receive the following MOVE and UP events.
                // It is accepted only if a pull is possible in either direction.
                return canPull(1) || canPull(-1);
            case MotionEvent.ACTION_MOVE:
                lastMotion = event.getY();
                // When this view handles the gesture itself, the intercept method is not consulted
                // again. The drag therefore starts here, using the same slop and direction test.
                if (!dragging) {
                    float delta = lastMotion - initialMotion;
                    if (Math.abs(delta) <= touchSlop || !canPull(delta)) {
                        return false;
                    }
                    dragging = true;
                    currentMode = delta > 0 ? RefreshMode.HEADER : RefreshMode.FOOTER;
                }
                // Halving the finger travel adds resistance: dragging down from y 100 to 300 gives
                // offset (100 - 300) / 2 = -100, which reveals 100px of header.
                pullTo(Math.round((initialMotion - lastMotion) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                TXLoadingLayoutBase layout = currentMode == RefreshMode.HEADER ? header : footer;
                // Compares getScrollY with the layout height, so a release refreshes only if the
                // layout was fully shown. With a height of 80, scrollY -85 refreshes and -60 snaps
                // back.
                if (layout != null && Math.abs(getScrollY()) >= layout.getContentHeight()) {
                    refreshTask = new Runnable() {
                        @Override
                        public void run() {
                            onRefresh();
                        }
                    };
                    // Posted rather than run inline, so the refresh starts after this touch event
                    // has finished dispatching.
                    post(refreshTask);
                } else {
                    if (layout != null) {
                        // Released short of the threshold: the hint is reset and the view returns
                        // to 0.
                        layout.reset();
                    }
                    smoothScrollTo(0, null);
                }
                return true;
            default:
                return false;
        }
    }

    /** 拉到offset（负值向下拉出头部），更新加载布局的提示。 */
    private void pullTo(int offset) {
        TXLoadingLayoutBase layout = currentMode == RefreshMode.HEADER ? header : footer;
        // Clamps the offset to the pulled end's side. A header pull can never reach a positive
        // offset, so reversing the drag stops at the resting position instead of revealing the
        // footer.
        int value = currentMode == RefreshMode.HEADER ? Math.min(0, offset) : Math.max(0, offset);
        scrollToOffset(value);
        if (layout == null) {
            return;
        }
        int distance = Math.abs(value);
        layout.setPullDistance(distance);
        // At least 1, so a zero-height layout cannot cause a division by zero.
        int height = Math.max(1, layout.getContentHeight());
        // The percentage of the layout height pulled, which can exceed 100: 120px pulled on an
        // 80px header reports 150.
        layout.onPull(distance * 100 / height);
        // Reaching the full height switches the hint to its release state, matching the threshold
        // checked on ACTION_UP.
        if (distance >= height) {
            layout.releasing();
        } else {
            layout.pullToRefresh();
        }
    }
}
