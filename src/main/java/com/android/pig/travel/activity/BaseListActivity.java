/*
 * Base screen for a load-more list backed by a CachedItemAdapter; subclasses supply the loader, a
 * presenter and a listener. initViews binds views, wires scrolling, registers the listener and
 * loads the first page. Reaching the end loads again through the position callback, and onDestroy
 * removes the registration.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.view.PositionListener;
import com.android.pig.travel.view.ScrollStateListener;
import com.android.pig.travel.view.TXGetMoreListView;
import com.android.pig.travel.view.TXScrollViewBase;

public abstract class BaseListActivity extends BaseActivity implements PositionListener {

    @BindView(R.id.list_view)
    TXGetMoreListView listView;
    CachedItemAdapter adapter;

    BaseHandler presenter = null;
    BaseView model;

    /**
     * Final, so every subclass gets the same order: views bound first, then the adapter and
     * listeners that use listView.
     */
    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        adapter = new CachedItemAdapter(context);
        // Headers must be added before setAdapter on older platform versions, so this order
        // matters.
        listView.addHeaderView(new View(context));
        listView.setAdapter(adapter);

        // Image requests pause while the list moves and resume once it settles.
        listView.setScrollListener(new ScrollStateListener() {
            @Override
            public final void onScrolling() {
                ImageUtils.pauseImageRequests();
            }

            @Override
            public final void onScrollIdle() {
                ImageUtils.resumeImageRequests();
            }
        });

        presenter = createPresenter();
        model = createModel();
        // Registration needs both to be non-null; onDestroy checks the same pair, so adding and
        // removing stay matched.
        if (null != presenter && null != model) {
            presenter.addListener(model);
        }

        listView.setPositionListener(this);

        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows on return to the screen, so data changed while away shows up.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter && null != model) {
            presenter.removeListener(model);
        }
    }

    @Override
    public final void onPositionSelected(int position) {
        // Only the pull-from-end position loads more; every other position is ignored.
        if (TXScrollViewBase.RefreshMode.PULL_FROM_END == position) {
            loadData();
        }
    }

    public abstract void loadData();
    public abstract BaseHandler createPresenter();
    public abstract BaseView createModel();
}
