/*
 * Shows a paged list of shared orders. createPresenter builds the request object that loadData and
 * the listener both use, so it must run before either one. The listener treats page 1 as a
 * full-screen load with its own loading and error views. Later pages report their outcome through
 * the load-more container, so items already shown stay on screen.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.OrderShareListAdapter;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.OrderShareListApi;
import com.android.pig.travel.auth.callback.OrderShareListListener;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OrderShareInfoListResponse;
import com.squareup.wire.Message;

/**
 * 订单晒单列表
 */

public class OrderShareListActivity extends BaseRecyclerActivity {
    /**
     * Kept so that the listener can append each page's items to the same adapter that the base
     * class displays.
     */
    private OrderShareListAdapter adapter;
    private OrderShareListListener listener;
    private OrderShareListApi api;
    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setToolbarTitle(getResources().getString(R.string.title_shared_order_list));
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        adapter =  new OrderShareListAdapter(this);
        return adapter;
    }

    @Override
    protected final void loadData() {
        api.requestPage();
    }

    @Override
    protected final BaseHandler createPresenter() {
        api = new OrderShareListApi();
        return api;
    }

    @Override
    protected final BaseView createModel() {
        listener = new OrderShareListListener() {
            @Override
            public void onSuccess(OrderShareInfoListResponse response) {
                // Only the first page clears the full-screen loading and error views, because
                // later pages never show them.
                if (api.getPage() == 1) {
                    hideError();
                    hideLoadingView();
                }
                if (response != null) {
                    // Passes the response's hasNext flag to the container, which records whether
                    // more pages remain after this one.
                    getLoadMoreContainer().loadMoreFinish(false, response.hasNext);
                    // A null or empty item list appends nothing and skips the refresh, but the
                    // load-more state above is still updated.
                    if (response.orderShareInfoItemList != null && response.orderShareInfoItemList.size() > 0) {
                        adapter.addAll(response.orderShareInfoItemList);
                        refresh();
                    }
                }
            }

            @Override
            public void onRequestStart(Cmd cmd, Message msg) {
                if (api.getPage() == 1) {
                    showLoadingView();
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                // For example, a failure on page 1 replaces the screen with the error page, while
                // a failure on page 3 only marks the load-more footer as failed.
                if (api.getPage() == 1) {
                    hideError();
                    showErrorPage(errCode, msg);
                } else {
                    getLoadMoreContainer().loadMoreError();
                }
            }
        };

        return listener;
    }
}
