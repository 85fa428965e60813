/*
 * Turns a ListView into a list with pull-to-refresh at the top and automatic load-more at the
 * bottom. createRefreshableView puts a hidden header loading layout inside a list header and a
 * visible footer loading layout at the end. It also registers this object as the list's scroll
 * listener. onScroll records whether the end of the list is showing; when scrolling then goes idle
 * there while state is RESET, state moves to RELEASE_TO_REFRESH and the listener gets a FOOTER
 * refresh. onRefreshFinished advances state again, and updateLoadingLayouts mirrors it on the
 * footer layout. For a non-empty list, the show and hide methods use the in-list header in place
 * of the base pull header.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.pig.travel.util.LogUtil;

public class TXRefreshGetMoreListView extends TXRefreshScrollViewBase implements AbsListView.OnScrollListener
{
    /**
     * Loading layout inside the list's first header frame; it starts GONE and is shown only while
     * a header refresh runs on a non-empty list.
     */
    protected TXLoadingLayoutBase headerLayout;
    /**
     * Load-more layout added as the list's last footer view; its look follows state through
     * updateLoadingLayouts.
     */
    protected TXLoadingLayoutBase footerLayout;
    // 滑到底部后自动加载，判断列表是否滑到底部
    private boolean atListEnd = false;
    /**
     * Load-more state: RESET allows the next auto load, RELEASE_TO_REFRESH means a load is
     * running, and COMPLETE blocks auto load until the next finish moves it back to RESET.
     */
    protected int state = LoadState.RESET;

    /**
     * 构造函数。
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public TXRefreshGetMoreListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 构造函数。
     *
     * @param context Context
     * @param mode PullMode (ignored, always pulls from start)
     */
    public TXRefreshGetMoreListView(Context context, PullMode mode)
    {
        super(context, ScrollDirection.SCROLL_DIRECTION_VERTICAL, PullMode.PULL_FROM_START);
    }

    /**
     * Hook for reseting Header layout if required.
     */
    @Override
    protected final void resetHeaderLayout()
    {
        final LinearLayout.LayoutParams params = buildLayoutParams();
        // Removing first keeps the header from being added twice when the layouts are rebuilt,
        // since adding a view that already has a parent throws.
        if (header != null)
        {
            if (header.getParent() == this)
            {
                removeView(header);
            }
            addLoadingLayout(header, 0, params);
        }
        // No base footer here: load-more is shown by footerLayout inside the list instead.
        footer = null;
        refreshLayouts();
    }


    @Override
    public final void onRefreshFinished(boolean success)
    {
        super.onRefreshFinished(success);
        // Any finish, header or footer, advances the load-more state. A running load goes to RESET
        // on success or COMPLETE on failure, COMPLETE always returns to RESET, and a failed finish
        // while idle goes to COMPLETE. For example, a failed load gives COMPLETE and the footer
        // shows loadingComplete; the next finish of any kind gives RESET, and auto load can start
        // again.
        if (state == LoadState.RELEASE_TO_REFRESH)
        {
            if (success)
            {
                state = LoadState.RESET;
            }
            else
            {
                state = LoadState.COMPLETE;
            }
        }
        else if (state == LoadState.COMPLETE)
        {
            state = LoadState.RESET;
        }
        else if (state == LoadState.RESET && !success)
        {
            state = LoadState.COMPLETE;
        }
        updateLoadingLayouts();
    }


    @Override
    protected final void hideHeaderAndFinish()
    {
        TXLoadingLayoutBase myHeader = null;
        TXLoadingLayoutBase myHeaderLayout = null;
        int scrollTopOffset = 0;
        boolean isAtTop = false;
        // The in-list header is handled only for a header refresh; in other modes the method only
        // clears the refresh flags below.
        if (currentMode == RefreshMode.HEADER && header != null && headerLayout != null)
        {
            myHeader = header;
            myHeaderLayout = headerLayout;
            // Minus the header's content height, for example -80 for an 80-pixel header; it is
            // used only when the list is near the top.
            scrollTopOffset = 0 - header.getContentHeight();
            // True when position 0 (the header frame) or position 1 is the first visible one.
            isAtTop = Math.abs(((ListView)refreshableView).getFirstVisiblePosition() - 0) <= 1;
        }

        if (myHeaderLayout != null)
        {
            if (myHeaderLayout.getVisibility() == View.VISIBLE)
            {
                myHeaderLayout.setVisibility(View.GONE);
                myHeader.hideLoading();
                if (isAtTop)
                {
                    // Near the top: keep the first item in place while the header collapses
                    ((ListView)refreshableView).setSelection(0);
                    scrollToOffset(scrollTopOffset);
                }
            }
        }

        // Clear the refresh flag and re-enable pulling before the scroll state is updated, so the
        // next pull can start.
        isRefreshing = false;
        pullEnabled = true;
        updateScrollState();

        // The base header is reset 200 ms later rather than at once; hideFooterAndFinish resets it
        // immediately instead.
        postDelayed(new Runnable()
        {
            public void run()
            {
                // The field is read again when the task runs, so it is null-checked at that point.
                if (header != null)
                    header.reset();
            }
        }, 200);
    }


    @Override
    protected final void showHeaderAndRefresh()
    {
        boolean isEmpty = false;
        final ListAdapter adapter = ((ListView)refreshableView).getAdapter();
        // An empty or missing adapter leaves no rows to scroll past, so the base class shows its
        // own header instead.
        if (adapter == null || adapter.isEmpty())
            isEmpty = true;

        if (isEmpty)
            super.showHeaderAndRefresh();
        else
        {
            TXLoadingLayoutBase myHeader = null;
            TXLoadingLayoutBase myHeaderLayout = null;
            int scrollTopOffset = 0;
            if (currentMode == RefreshMode.HEADER && header != null && headerLayout != null)
            {
                myHeader = header;
                myHeaderLayout = headerLayout;
                // Current scroll plus the header height. For example, scrollY -120 after a pull
                // with an 80-pixel header gives -40; the list is moved there and then animated to
                // 0.
                scrollTopOffset = getScrollY() + header.getContentHeight();
            }

            if (myHeader != null)
            {
                myHeader.releasing();
                myHeader.pullComplete();
            }

            // If we're showing the header layout, then we need to set it to visible,
            // and scroll the view to show it.
            if (myHeaderLayout != null)
            {
                myHeaderLayout.setVisibility(View.VISIBLE);
                myHeaderLayout.releasing();
            }

            // Disable the Pull to Refresh ability until it is returned to normal position
            pullEnabled = false;

            // Scroll Listview to start
            scrollToOffset(scrollTopOffset);
            ((ListView)refreshableView).setSelection(0);

            // The listener is told, with the current mode, only after the smooth scroll to 0 ends.
            smoothScrollTo(0, new OnSmoothScrollFinishedListener()
            {
                @Override
                public void onSmoothScrollFinished()
                {
                    if (refreshListener != null)
                        refreshListener.onRefresh(currentMode);
                }
            });
        }
    }


    @Override
    protected final void hideFooterAndFinish()
    {
        // Only a header refresh has anything to undo here; in footer mode the method does nothing.
        if (currentMode == RefreshMode.HEADER && header != null && headerLayout != null)
        {
            boolean isAtTop = false;
            TXLoadingLayoutBase myHeader = header;
            TXLoadingLayoutBase myHeaderLayout = headerLayout;
            int scrollTopOffset = 0 - header.getContentHeight();
            isAtTop = Math.abs(((ListView)refreshableView).getFirstVisiblePosition() - 0) <= 1;

            if (myHeaderLayout != null)
            {
                if (myHeaderLayout.getVisibility() == View.VISIBLE)
                {
                    myHeaderLayout.setVisibility(View.GONE);
                    myHeader.hideLoading();
                    if (isAtTop)
                    {
                        // Near the top: keep the first item in place while the header collapses
                        ((ListView)refreshableView).setSelection(0);
                        scrollToOffset(scrollTopOffset);
                    }
                }
            }

            // Same finish as hideHeaderAndFinish, except the base header is reset at once instead
            // of after 200 ms.
            isRefreshing = false;
            pullEnabled = true;
            if (header != null)
            {
                header.reset();
            }
            updateScrollState();
        }
    }


    /**
     * 刷新加载布局
     */
    private void updateLoadingLayouts()
    {
        // Nothing to update when pullMode was NONE, because no footer layout was created then.
        if (footerLayout == null)
        {
            return;
        }

        // Each state maps to one footer look; any other state leaves the footer unchanged.
        if (state == LoadState.RESET)
        {
            footerLayout.reset();
        }
        else if (state == LoadState.COMPLETE)
        {
            footerLayout.loadingComplete();
        }
        else if (state == LoadState.RELEASE_TO_REFRESH)
        {
            footerLayout.releasing();
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Status is idle and bottom of lists visible
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && atListEnd
                && state == LoadState.RESET)
        {
            // Set before the callback, so a second idle event during the load cannot start another
            // one.
            state = LoadState.RELEASE_TO_REFRESH;
            if (refreshListener != null)
            {
                // The state changes before the listener is told, so a finish reported from inside
                // onRefresh sees RELEASE_TO_REFRESH, not RESET.
                refreshListener.onRefresh(RefreshMode.FOOTER);
            }
            // Logged even when no listener is set.
            LogUtil.logLoadMore();

            // Runs after the callback, so it shows whatever state a finish reported inside
            // onRefresh has left.
            updateLoadingLayouts();
        }
    }



    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
        // 列表视图尚未创建时直接返回
        if (refreshableView == null)
        {
            return;
        }
        // Recomputed on every scroll callback. An empty list counts as at the end, so idling on it
        // can also start a load.
        if (isReadyForPullEnd())
            atListEnd = true;
        else
            atListEnd = false;
    }

    /**
     * Here we create a Header/Footer Loading Layout. If you want to
     * completely customise the Loading Layout's, then this is the method
     * you want to override.
     *
     * @param context Context to create Loading Layout for
     * @param mode Mode to create Loading Layout for
     *
     * @return Loading Layout based on the mode
     */
    @Override
    protected final TXLoadingLayoutBase createLoadingLayout(Context context, PullMode mode)
    {
        // Header and footer both get the default vertical layout; only the mode differs.
        return new RefreshListLoading(context, ScrollDirection.SCROLL_DIRECTION_VERTICAL, mode);
    }


    @Override
    protected final boolean isReadyForPullStart()
    {
        boolean isEmpty = false;
        final ListAdapter adapter = ((ListView)refreshableView).getAdapter();
        if (adapter == null || adapter.isEmpty())
            isEmpty = true;

        // An empty or missing adapter always counts as at the top.
        if (isEmpty) return true;

        // Position 0 is the header frame, so the header or the first row must be first on screen.
        // The first child's top must also not be above the list's own top value.
        if (((ListView)refreshableView).getFirstVisiblePosition() <= 1)
        {
            final View firstVisibleChild = ((ListView)refreshableView).getChildAt(0);
            if (firstVisibleChild != null)
            {
                return firstVisibleChild.getTop() >= ((ListView)refreshableView).getTop();
            }
        }

        // Also false when the list has no child views yet.
        return false;
    }


    @Override
    protected final boolean isReadyForPullEnd()
    {
        boolean isEmpty = false;
        final ListAdapter adapter = ((ListView)refreshableView).getAdapter();
        if (adapter == null || adapter.isEmpty())
            isEmpty = true;

        if (isEmpty) return true;

        // Work out the difference between last visible view and last child
        // within the AdapterView.
        int listCount = ((ListView)refreshableView).getCount() - 1;
        int lastVisiblePosition = ((ListView)refreshableView).getLastVisiblePosition();
        // listCount is the last index, counting header and footer views, and the last or
        // second-to-last must be visible. For example, 12 rows give listCount 11, so
        // lastVisiblePosition must be at least 10.
        if (lastVisiblePosition >= listCount - 1)
        {
            final int firstVisiblePosition = ((ListView)refreshableView).getFirstVisiblePosition();
            // Child views are indexed from the first visible position, for example 10 - 4 = child
            // 6.
            final int childIndex = lastVisiblePosition - firstVisiblePosition;
            final View lastVisibleChild = ((ListView)refreshableView).getChildAt(childIndex);
            if (lastVisibleChild != null)
                return lastVisibleChild.getBottom() <= ((ListView)refreshableView).getBottom();
        }
        return false;
    }


    /**
     * 为AdapterView 设置 Adapter。
     *
     * @param adapter
     */
    public final void setAdapter(ListAdapter adapter)
    {
        // A null adapter is ignored and the current one stays.
        if (adapter == null)
        {
            return;
        }
        ((ListView)refreshableView).setAdapter(adapter);
    }


    /**
     * 滑动ScrollView的滚动条到顶端。
     */
    public final void scrollToTop()
    {
        ((ListView)refreshableView).smoothScrollToPosition(0);
    }


    /**
     * Creates the ListView with a hidden header loading layout and a
     * visible footer loading layout, unless pulling is disabled.
     *
     * @param context Context to create the ListView for
     *
     * @return the refreshable ListView
     */
    @Override
    protected final View createRefreshableView(Context context)
    {
        final ListView lv;
        lv = new ListView(context);

        // With pullMode NONE the list gets no loading layouts and no scroll listener, so neither
        // refresh nor load-more starts from the list itself.
        if (pullMode != PullMode.NONE)
        {
            PullMode mode = PullMode.PULL_FROM_START;

            // Create loading frame
            FrameLayout frame = new FrameLayout(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL);
            TXLoadingLayoutBase loading = createLoadingLayout(context, mode);
            loading.setVisibility(View.GONE);
            frame.addView(loading, params);
            // The frame is added as a non-selectable header and takes list position 0.
            lv.addHeaderView(frame, null, false);
            headerLayout = loading;

            PullMode footerMode = PullMode.PULL_FROM_END;
            footerLayout = createLoadingLayout(context, footerMode);
            // Unlike the header, the footer layout is visible from the start and is added
            // directly, without a frame.
            footerLayout.setVisibility(View.VISIBLE);
            lv.addFooterView(footerLayout);
            // Needed for onScroll and onScrollStateChanged to drive load-more.
            lv.setOnScrollListener(this);
        }
        return lv;
    }
}
