/*
 * Turns a ListView into a pull-to-refresh list that refreshes from the top, the bottom or both, as
 * set by pullMode. createListView wraps one loading layout per enabled end in a frame and adds it
 * as a non-selectable list header or footer, using the provider's layout when one is set. For a
 * non-empty list, showHeaderAndRefresh shows the layout for the current mode, hides the other one
 * and calls the listener once scrolling settles. hideHeaderAndFinish hides that layout near the
 * current position and then runs the base finish. hideFooterAndFinish does the same for a header
 * refresh, but leaves a footer refresh showing its complete look. Empty lists are left to the base
 * class.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class TXRefreshListView extends TXRefreshScrollViewBase
{
    /** Loading Layout used in the Pull-to-Refresh View. */
    protected TXLoadingLayoutBase headerLayout;
    /**
     * Loading layout inside the list's footer frame; it is null unless pullMode is PULL_FROM_END
     * or BOTH.
     */
    protected TXLoadingLayoutBase footerLayout;
    /** Custom LoadingLayout provider, to be used if required. */
    protected LoadingLayoutProvider loadingLayoutProvider = null;


    /**
     * Creates the refreshable ListView.
     *
     * @param context Context to create the ListView for
     *
     * @return the refreshable ListView
     */
    @Override
    protected View createRefreshableView(Context context)
    {
        return createListView(context);
    }


    /**
     * 构造函数。
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public TXRefreshListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    /**
     * 构造函数。
     *
     * @param context Context
     * @param mode PullMode
     */
    public TXRefreshListView(Context context, PullMode mode)
    {
        super(context, ScrollDirection.SCROLL_DIRECTION_VERTICAL, mode);
    }


    public final void setAdapter(ListAdapter adapter)
    {
        // A null adapter is ignored, leaving the current one in place.
        if (adapter == null)
            return;
        ((ListView)refreshableView).setAdapter(adapter);
    }


    public void addHeaderView(View v)
    {
        // Extra headers are accepted only when no refresh header frame was added at the top; with
        // PULL_FROM_START or BOTH the call does nothing.
        if (pullMode == PullMode.PULL_FROM_END || pullMode == PullMode.NONE)
            ((ListView)refreshableView).addHeaderView(v);
    }


    @Override
    protected final void hideHeaderAndFinish()
    {
        TXLoadingLayoutBase myHeader = null;
        TXLoadingLayoutBase myLoading = null;
        int scrollTopOffset = 0;
        boolean isAtTop = false;
        int position = 0;
        // Picks the header or footer pair for the current mode. If the needed layouts are missing,
        // nothing is hidden and only the base finish runs.
        if (currentMode == RefreshMode.HEADER && header != null && headerLayout != null)
        {
            myHeader = header;
            myLoading = headerLayout;
            scrollTopOffset = 0 - header.getContentHeight();
            isAtTop = Math.abs(((ListView)refreshableView).getFirstVisiblePosition() - 0) <= 1;
        }
        else if (currentMode == RefreshMode.FOOTER && footer != null && footerLayout != null)
        {
            // For a footer refresh the target is the last list index and the offset is plus the
            // footer height. For example, 22 rows give position 21, and a last visible position of
            // 20 or 21 counts as near.
            myHeader = footer;
            myLoading = footerLayout;
            position = ((ListView)refreshableView).getCount() - 1;
            scrollTopOffset = footer.getContentHeight();
            isAtTop = Math.abs(((ListView)refreshableView).getLastVisiblePosition() - position) <= 1;
        }

        if (myLoading != null && myLoading.getVisibility() == View.VISIBLE)
        {
            myLoading.setVisibility(View.GONE);
            myHeader.hideLoading();
            if (isAtTop)
            {
                // Near the loading item: keep the list in place while the layout collapses
                ((ListView)refreshableView).setSelection(position);
                scrollToOffset(scrollTopOffset);
            }
        }

        // The base class finishes the refresh after the in-list layout is hidden.
        super.hideHeaderAndFinish();
    }


    @Override
    protected final void showHeaderAndRefresh()
    {
        boolean isEmpty = false;
        final ListAdapter adapter = ((ListView)refreshableView).getAdapter();
        if (adapter == null || adapter.isEmpty())
            isEmpty = true;

        if (isEmpty)
            super.showHeaderAndRefresh();
        else
        {
            TXLoadingLayoutBase myLoading = null;
            TXLoadingLayoutBase myHeader = null;
            TXLoadingLayoutBase myOtherLoading = null;
            int scrollTopOffset = 0;
            int position = 0;
            if (currentMode == RefreshMode.HEADER && header != null && headerLayout != null)
            {
                myHeader = header;
                myLoading = headerLayout;
                // The opposite end's layout is recorded so it can be hidden while this one shows.
                myOtherLoading = footerLayout;
                // Header offset adds the height, for example scrollY -120 with an 80-pixel header
                // gives -40, and the list is put on position 0.
                scrollTopOffset = getScrollY() + header.getContentHeight();
                position = 0;
            }
            else if (currentMode == RefreshMode.FOOTER && footer != null && footerLayout != null)
            {
                myHeader = footer;
                myLoading = footerLayout;
                myOtherLoading = headerLayout;
                position = ((ListView)refreshableView).getCount() - 1;
                // Footer offset subtracts the height, for example scrollY 120 with a 60-pixel
                // footer gives 60, and the list is put on its last index.
                scrollTopOffset = getScrollY() - footer.getContentHeight();
            }

            if (myHeader != null)
            {
                myHeader.reset();
                myHeader.pullComplete();
            }

            // Keeps only one loading layout visible at a time.
            if (myOtherLoading != null)
            {
                myOtherLoading.setVisibility(View.GONE);
            }

            // If we're showing the header layout, then we need to set it to visible,
            // and scroll the view to show it.
            if (myLoading != null)
            {
                myLoading.setVisibility(View.VISIBLE);
                myLoading.releasing();
            }

            // Disable the Pull to Refresh ability until it is returned to normal position
            pullEnabled = false;

            // Scroll Listview to start
            scrollToOffset(scrollTopOffset);
            ((ListView)refreshableView).setSelection(position);

            // The refresh listener is called once the smooth scroll back to 0 ends.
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
        // For a header refresh this hides the header layout like hideHeaderAndFinish and then runs
        // the base finish.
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

            super.hideHeaderAndFinish();
        }
        else if (currentMode == RefreshMode.FOOTER && footer != null && footerLayout != null)
        {
            // For a footer refresh the footer layout stays visible in its complete look instead of
            // being hidden, and pulling stays disabled after the scroll state is updated; other
            // modes do nothing.
            TXLoadingLayoutBase myFooter = footer;
            TXLoadingLayoutBase myFooterLayout = footerLayout;

            if (myFooter != null)
            {
                myFooter.reset();
                myFooter.pullComplete();
            }

            if (myFooterLayout != null)
            {
                myFooterLayout.setVisibility(View.VISIBLE);
                myFooterLayout.loadingComplete();
            }

            // Disable the Pull to Refresh ability until it is returned to normal position
            pullEnabled = false;
            updateScrollState();
        }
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
        TXLoadingLayoutBase layout = null;
        // A provider layout is used when it returns non-null; otherwise the default vertical
        // layout for the given mode is built. The provider is asked once per layout and is given
        // no mode.
        if (loadingLayoutProvider != null)
        {
            layout = loadingLayoutProvider.getLoadingLayout();
        }
        if (layout != null)
            return layout;
        return new RefreshListLoading(context, ScrollDirection.SCROLL_DIRECTION_VERTICAL,
                mode);
    }


    /**
     * Wraps a new, hidden loading layout in a full-width, centred frame and adds it as a
     * non-selectable header for PULL_FROM_START, otherwise as a footer. It returns the layout, not
     * the frame, so callers change its visibility directly.
     */
    private TXLoadingLayoutBase createAndAttachLayout(Context context, ListView lv, PullMode mode)
    {
        // Create loading frame
        FrameLayout frame = new FrameLayout(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL);
        TXLoadingLayoutBase loading = createLoadingLayout(context, mode);
        loading.setVisibility(View.GONE);
        frame.addView(loading, params);

        if (mode == PullMode.PULL_FROM_START)
            lv.addHeaderView(frame, null, false);
        else
            lv.addFooterView(frame, null, false);

        return loading;
    }


    /**
     * Attaches layouts by pullMode: START gives only headerLayout, END only footerLayout, BOTH
     * gives both, and NONE gives neither, leaving those fields null.
     */
    protected ListView createListView(Context context)
    {
        final ListView lv;
        lv = new ListView(context);

        // Attach loading layouts according to the pull mode
        if (pullMode == PullMode.PULL_FROM_START)
            headerLayout = createAndAttachLayout(context, lv, PullMode.PULL_FROM_START);
        else if (pullMode == PullMode.PULL_FROM_END)
            footerLayout = createAndAttachLayout(context, lv, PullMode.PULL_FROM_END);
        else if (pullMode == PullMode.BOTH)
        {
            headerLayout = createAndAttachLayout(context, lv, PullMode.PULL_FROM_START);
            footerLayout = createAndAttachLayout(context, lv, PullMode.PULL_FROM_END);
        }
        return lv;
    }


    @Override
    protected final boolean isReadyForPullStart()
    {
        boolean isEmpty = false;
        final ListAdapter adapter = ((ListView)refreshableView).getAdapter();
        if (adapter == null || adapter.isEmpty())
            isEmpty = true;

        // An empty or missing adapter always counts as ready at the top.
        if (isEmpty) return true;

        // When a header frame was added it is position 0, so position 0 or 1 must be first on
        // screen. The first child's top must also not be above the list's top value.
        if (((ListView)refreshableView).getFirstVisiblePosition() <= 1)
        {
            final View firstVisibleChild = ((ListView)refreshableView).getChildAt(0);
            if (firstVisibleChild != null)
            {
                return firstVisibleChild.getTop() >= ((ListView)refreshableView).getTop();
            }
        }

        return false;
    }


    @Override
    protected final boolean isReadyForPullEnd()
    {
        boolean isEmpty = false;
        final ListAdapter adapter = ((ListView)refreshableView).getAdapter();
        if (adapter == null || adapter.isEmpty())
            isEmpty = true;

        // An empty or missing adapter always counts as ready at the bottom.
        if (isEmpty) return true;

        // Work out the difference between last visible view and last child
        // within the AdapterView.
        int listCount = ((ListView)refreshableView).getCount() - 1;
        int lastVisiblePosition = ((ListView)refreshableView).getLastVisiblePosition();
        // listCount is the last index, counting header and footer views. The last or
        // second-to-last must be visible: for example, with 22 rows lastVisiblePosition must be 20
        // or more. The matching child's bottom must also not pass the list's bottom value.
        if (lastVisiblePosition >= listCount - 1)
        {
            final int firstVisiblePosition = ((ListView)refreshableView).getFirstVisiblePosition();
            final int childIndex = lastVisiblePosition - firstVisiblePosition;
            final View lastVisibleChild = ((ListView)refreshableView).getChildAt(childIndex);
            if (lastVisibleChild != null)
                return lastVisibleChild.getBottom() <= ((ListView)refreshableView).getBottom();
        }
        return false;
    }

}
