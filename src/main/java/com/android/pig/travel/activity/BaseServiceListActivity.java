/*
 * Base toolbar screen listing entries in a divided RecyclerView. It can show a tips header above
 * them and an action-button footer below, both chosen by resource ids from the subclass. initViews
 * sets the title, builds the wrapped adapter with these extras, registers the subclass listener
 * with the presenter and always loads data once. onDestroy removes the registration.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.DividerItemDecoration;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.colin.library.loadmore.LoadMoreAdapter;

public abstract class BaseServiceListActivity extends ToolbarActivity {

    protected RecyclerView recyclerView;
    private LoadMoreAdapter loadMoreAdapter;
    private BaseListAdapter adapter;

    private BaseHandler presenter;
    private BaseView model;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration());
        // An id of 0 or below means no title here; the header and footer use the same test.
        if (getTitleResId() > 0) {
            setToolbarTitleRes(getTitleResId());
        }
        adapter = createAdapter();
        if (adapter != null) {
            // The subclass adapter is wrapped so header and footer rows can be added around its
            // items; without an adapter neither is shown.
            loadMoreAdapter = new LoadMoreAdapter(adapter);
            if (getFooterButtonTextResId() > 0) {
                // Inflated with the RecyclerView as parent but not attached, so the view gets the
                // list's layout params while the adapter decides placement.
                View footer = LayoutInflater.from(this).inflate(R.layout.layout_service_area_footer, recyclerView, false);
                Button btnAdd = footer.findViewById(R.id.btn_add);
                btnAdd.setText(getFooterButtonTextResId());
                btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routed to the overridable hook, which does nothing unless a subclass
                        // overrides it.
                        onFooterButtonClick();
                    }
                });
                loadMoreAdapter.addFooterView(footer);
            }
            if (getHeaderTextResId() > 0) {
                View header = LayoutInflater.from(this).inflate(R.layout.layout_service_area_header, recyclerView, false);
                TextView tvTips = header.findViewById(R.id.tv_tips);
                tvTips.setText(getHeaderTextResId());
                loadMoreAdapter.addHeaderView(header);
            }
            recyclerView.setAdapter(loadMoreAdapter);
        }

        presenter = createPresenter();
        model = createModel();
        if (null != presenter && null != model) {
            presenter.addListener(model);
        }
        // Unlike the other list bases here, there is no opt-out: data loads on every start.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != presenter && null != model) {
            presenter.removeListener(model);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_service_area;
    }

    protected abstract BaseListAdapter createAdapter();

    protected abstract void loadData();

    protected abstract BaseHandler createPresenter();

    protected abstract BaseView createModel();

    protected void onFooterButtonClick() {

    }

    protected abstract int getHeaderTextResId();

    protected abstract int getFooterButtonTextResId();

    protected abstract int getTitleResId();
}
