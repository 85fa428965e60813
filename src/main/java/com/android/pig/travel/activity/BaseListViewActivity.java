/*
 * Base toolbar screen showing a ListView inside a load-more container; subclasses supply the
 * adapter, loader, presenter and listener. initViews finds both views, attaches the adapter and
 * footer, registers the listener and, unless a subclass opts out, loads the first page. Scrolling
 * to the footer calls loadData again, and onDestroy undoes the registration.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.pig.travel.R;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.colin.library.loadmore.LoadMoreListViewContainer;
import com.colin.library.loadmore.LoadMoreListener;

/**
 * @Description: 基础的列表Activity
 */

public abstract class BaseListViewActivity extends ToolbarActivity {

    private ListView listView;
    private BaseAdapter adapter;
    private LoadMoreListViewContainer loadMoreContainer;
    private BaseHandler presenter;
    private BaseView model;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        listView = findViewById(R.id.base_list_view);
        loadMoreContainer = findViewById(R.id.base_list_load_more_container);

        // A null adapter leaves the list empty and skips the footer and load-more listener, so
        // paging never triggers.
        adapter = createAdapter();
        if (adapter != null) {
            listView.setAdapter(adapter);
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
        // Both must be non-null to register; onDestroy tests the same pair, so removal matches.
        if (null != presenter && null != model) {
            presenter.addListener(model);
        }

        if (shouldLoadOnStart()) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter && null != model) {
            presenter.removeListener(model);
        }
    }

    /**
     * Only redraws existing rows; it loads nothing and does nothing without an adapter.
     */
    protected final void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * 获取加载更多控件
     */
    public final LoadMoreListViewContainer getLoadMoreContainer() {
        return loadMoreContainer;
    }

    public final ListView getListView() {
        return listView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_list;
    }

    protected abstract BaseAdapter createAdapter();

    protected abstract void loadData();

    protected abstract BaseHandler createPresenter();

    protected abstract BaseView createModel();

    /**
     * Returning false skips the first load in initViews, so the subclass must call loadData
     * itself.
     */
    protected boolean shouldLoadOnStart() {
        return true;
    }
}
