// Stand-in for the load-more library's RecyclerView container (com.colin.library.loadmore, not
// served by any registry): holds a RecyclerView, asks its listener for the next page when the list
// is scrolled to its end or the footer is tapped, and shows the paging state in a footer.
package com.colin.library.loadmore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadMoreRecyclerViewContainer extends LinearLayout implements LoadMoreView {
    private LoadMoreListener listener;
    private TextView footer;
    private boolean footerAdded;
    private boolean loading;
    private boolean hasMore;
    private boolean error;
    private RecyclerView recyclerView;

    public LoadMoreRecyclerViewContainer(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private RecyclerView recyclerView() {
        if (recyclerView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof RecyclerView) {
                    recyclerView = (RecyclerView) getChildAt(i);
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView rv, int dx, int dy) {
                            RecyclerView.LayoutManager lm = rv.getLayoutManager();
                            if (lm instanceof LinearLayoutManager && lm.getItemCount() > 0
                                    && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= lm.getItemCount() - 1) {
                                loadMore(false);
                            }
                        }
                    });
                }
            }
        }
        return recyclerView;
    }

    private void attachFooter() {
        RecyclerView rv = recyclerView();
        if (footer != null && !footerAdded && rv != null && rv.getAdapter() instanceof LoadMoreAdapter) {
            ((LoadMoreAdapter) rv.getAdapter()).addFooterView(footer);
            footerAdded = true;
        }
    }

    /** Asks for the next page unless one is loading or none is left; a tap also retries after an error. */
    void loadMore(boolean tapped) {
        if (loading || listener == null || !(hasMore || (tapped && error))) {
            return;
        }
        loading = true;
        error = false;
        showFooter("加载中…");
        listener.onLoadMore();
    }

    private void showFooter(String text) {
        if (footer != null) {
            footer.setText(text);
            footer.setVisibility(text == null ? GONE : VISIBLE);
        }
    }

    @Override
    public void useDefaultFooter() {
        if (footer == null) {
            footer = new TextView(getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setVisibility(GONE);
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore(true);
                }
            });
        }
        attachFooter();
    }

    @Override
    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
        recyclerView();
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        attachFooter();
        loading = false;
        error = false;
        this.hasMore = hasMore;
        showFooter(emptyResult ? null : hasMore ? "点击加载更多" : "没有更多了");
    }

    @Override
    public void loadMoreError() {
        attachFooter();
        loading = false;
        error = true;
        showFooter("加载失败，点击重试");
    }
}
