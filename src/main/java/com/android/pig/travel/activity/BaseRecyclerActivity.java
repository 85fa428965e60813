/*
 * Base toolbar screen showing a RecyclerView inside a load-more container. initViews wraps the
 * subclass adapter in a LoadMoreAdapter and sets a vertical linear layout, an optional divider and
 * optional image pausing. It then wires load-more to loadData, registers the subclass listener
 * with the presenter and loads the first page unless a subclass opts out. Tapping the toolbar's
 * right control scrolls back to the top, and onDestroy removes the presenter registration.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.DividerItemDecoration;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.util.ImageUtils;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.colin.library.loadmore.LoadMoreListener;
import com.colin.library.loadmore.LoadMoreRecyclerViewContainer;
import com.colin.library.loadmore.LoadMoreView;

/**
 * @Description: 基础的列表Activity
 */

public abstract class BaseRecyclerActivity extends ToolbarActivity {

    protected RecyclerView recyclerView;
    private LoadMoreRecyclerViewContainer loadMoreContainer;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * The subclass adapter; loadMoreAdapter wraps it and is the one the RecyclerView shows.
     */
    private BaseListAdapter adapter;

    private BaseHandler presenter;
    private BaseView model;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        recyclerView = findViewById(R.id.base_list_recycler_view);
        loadMoreContainer = findViewById(R.id.base_list_load_more_container);

        adapter = createAdapter();
        if (adapter != null) {
            // The wrapper, not the raw adapter, is set on the view, which is why refresh notifies
            // the wrapper.
            loadMoreAdapter = new LoadMoreAdapter(adapter);
            recyclerView.setAdapter(loadMoreAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
            // A subclass may return null from createItemDecoration to draw no dividers.
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
            if (shouldPauseOnScroll()) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            ImageUtils.resumeImageRequests();
                        } else {
                            ImageUtils.pauseImageRequests();
                        }
                    }
                });
            }
            loadMoreContainer.useDefaultFooter();
            loadMoreContainer.setLoadMoreListener(new LoadMoreListener() {

                @Override
                public void onLoadMore() {
                    loadData();
                }
            });
        }

        presenter = createPresenter();
        model = createModel();
        // Both must be non-null to register; onDestroy checks the same pair so removal mirrors
        // this.
        if (null != presenter && null != model) {
            presenter.addListener(model);
        }

        if (shouldLoadOnStart()) {
            loadData();
        }

        // Set even when there is no adapter; scrollToTop then does nothing because adapter is
        // null.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter && null != model) {
            presenter.removeListener(model);
        }
    }

    protected final void refresh() {
        // Notifies the wrapping adapter; a no-op when createAdapter returned null.
        if (loadMoreAdapter != null) {
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取加载更多的Adapter
     */
    public final LoadMoreAdapter getLoadMoreAdapter() {
        return loadMoreAdapter;
    }

    /**
     * 获取加载更多控件
     */
    public final LoadMoreView getLoadMoreContainer() {
        return loadMoreContainer;
    }

    protected final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DividerItemDecoration();
    }

    protected final void scrollToTop() {
        // An empty list has no position 0, so with 0 items the scroll is skipped and the view
        // stays where it is.
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_list;
    }

    protected abstract BaseListAdapter createAdapter();

    protected abstract void loadData();

    protected abstract BaseHandler createPresenter();

    protected abstract BaseView createModel();

    /**
     * Returning true adds the scroll listener that pauses image requests while scrolling.
     */
    protected boolean shouldPauseOnScroll() {
        return false;
    }

    /**
     * Returning false skips the first loadData call in initViews.
     */
    public boolean shouldLoadOnStart() {
        return true;
    }
}
