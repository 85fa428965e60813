// Stand-in for the load-more library's ListView container (com.colin.library.loadmore, not served
// by any registry): holds a ListView, asks its listener for the next page when the list is scrolled
// to its end or the footer is tapped, and shows the paging state in a footer.
package com.colin.library.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class LoadMoreListViewContainer extends LinearLayout implements LoadMoreView {
    private LoadMoreListener listener;
    private AbsListView.OnScrollListener scrollListener;
    private TextView footer;
    private boolean loading;
    private boolean hasMore;
    private boolean error;
    private ListView listView;

    public LoadMoreListViewContainer(Context context) {
        this(context, null);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private ListView listView() {
        if (listView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ListView) {
                    listView = (ListView) getChildAt(i);
                    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(AbsListView view, int state) {
                            if (scrollListener != null) {
                                scrollListener.onScrollStateChanged(view, state);
                            }
                        }

                        @Override
                        public void onScroll(AbsListView view, int first, int visible, int total) {
                            if (total > 0 && first + visible >= total) {
                                loadMore(false);
                            }
                            if (scrollListener != null) {
                                scrollListener.onScroll(view, first, visible, total);
                            }
                        }
                    });
                }
            }
        }
        return listView;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
        listView();
    }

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
            footer.setText(text == null ? "" : text);
            footer.setVisibility(text == null ? GONE : VISIBLE);
        }
    }

    @Override
    public void useDefaultFooter() {
        if (footer == null && listView() != null) {
            footer = new TextView(getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setVisibility(GONE);
            footer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore(true);
                }
            });
            listView.addFooterView(footer);
        }
    }

    @Override
    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
        listView();
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        error = false;
        this.hasMore = hasMore;
        showFooter(emptyResult ? null : hasMore ? "点击加载更多" : "没有更多了");
    }

    @Override
    public void loadMoreError() {
        loading = false;
        error = true;
        showFooter("加载失败，点击重试");
    }
}
