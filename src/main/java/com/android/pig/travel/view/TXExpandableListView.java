/*
 * Puts a divider-free ExpandableListView inside the refreshable scroll base and answers the base's
 * top and bottom edge checks from the list's visible positions. createView builds the list and
 * registers this object as its scroll listener, so list scroll events arrive here and go on to
 * scrollListener when one is set. The other methods cast contentView to ExpandableListView, so
 * they expect the view built by createView.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;

public class TXExpandableListView extends TXRefreshScrollViewBase implements AbsListView.OnScrollListener {

    /**
     * Receives the list's scroll callbacks when non-null; nothing in this class assigns it.
     */
    protected AbsListView.OnScrollListener scrollListener = null;
    protected int scrollMode = TXRefreshScrollViewBase.ScrollMode.DEFAULT;

    public TXExpandableListView(Context context) {
        super(context, TXScrollViewBase.ScrollDirection.DEFAULT, TXScrollViewBase.PullMode.DEFAULT);
    }

    public TXExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final TXLoadingLayoutBase createLoadingLayout(Context context, int mode) {
        return new RefreshListLoading(context, TXScrollViewBase.ScrollDirection.DEFAULT, mode);

    }

    @Override
    protected final View createView(Context context) {
        // Group indicator and both divider kinds are cleared; setChildDivider can add a child
        // divider back later.
        ExpandableListView view = new ExpandableListView(context);
        view.setDivider(null);
        view.setGroupIndicator(null);
        view.setChildDivider(null);
        // Without this the two forwarding callbacks below would never run.
        view.setOnScrollListener(this);
        return view;
    }

    public final void setAdapter(ExpandableListAdapter adapter) {
        // A null adapter is ignored, so the list keeps whatever adapter it had before.
        if (adapter != null) {
            ((ExpandableListView) contentView).setAdapter(adapter);
        }
    }

    public final void setChildDivider(Drawable drawable) {
        ((ExpandableListView) contentView).setChildDivider(drawable);
        ((ExpandableListView) contentView).setDividerHeight(AstApp.getDimension(R.dimen.divid_line));
    }

    @Override
    protected final boolean isAtTop() {
        boolean isAtTop = false;
        Adapter adapter = ((ExpandableListView) contentView).getAdapter();
        // An empty or missing adapter counts as being at the top.
        if (adapter == null || adapter.isEmpty()) {
            isAtTop = true;
        } else if (((ExpandableListView) contentView).getFirstVisiblePosition() <= 1) {
            View backView = ((ExpandableListView) contentView).getChildAt(0);
            if (backView != null) {
                isAtTop = backView.getTop() >= ((ExpandableListView) contentView).getTop();
            }
        }
        return isAtTop;
    }

    @Override
    protected final boolean isAtBottom() {
        boolean isAtBottom = false;
        Adapter adapter = ((ExpandableListView) contentView).getAdapter();
        // An empty or missing adapter also counts as being at the bottom.
        if (adapter == null || adapter.isEmpty()) {
            isAtBottom = true;
        } else {
            int count = ((ExpandableListView) contentView).getCount() - 1;
            int lastVisiblePosition = ((ExpandableListView) contentView).getLastVisiblePosition();
            // count holds the last index, so with getCount 10, count is 9 and a last visible
            // position of 8 or 9 passes.
            if (lastVisiblePosition >= count - 1) {
                int firstVisiblePosition = ((ExpandableListView) contentView).getFirstVisiblePosition();
                // Child views are indexed from the first visible item, so positions 3 to 8 put
                // position 8 at child 5.
                View backView = ((ExpandableListView) contentView).getChildAt(lastVisiblePosition - firstVisiblePosition);
                if (backView != null) {
                    isAtBottom = backView.getBottom() <= ((ExpandableListView) contentView).getBottom();
                }
            }
        }
        return isAtBottom;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public final void setOnGroupClickListener(ExpandableListView.OnGroupClickListener l) {
        ((ExpandableListView) contentView).setOnGroupClickListener(l);
    }

    public final void expandGroup(int i) {
        ((ExpandableListView) contentView).expandGroup(i);
    }
}
