/*
 * Shows the user's points: a header with the total and a paged list of point records below it. Two
 * request objects run side by side. pointDataSource feeds the list through the
 * BaseRecyclerActivity hooks createPresenter, createModel and loadData. pointManager loads the
 * total once in initViews for the header and the user session. The base class owns the load-more
 * container and adapter that both callbacks write to.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.FirstItemSpaceDecoration;
import com.android.pig.travel.adapter.recyclerview.TradeListAdapter;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.MyPointPresenter;
import com.android.pig.travel.request.UserPointListPresenter;
import com.android.pig.travel.auth.callback.MyPointCallback;
import com.android.pig.travel.auth.callback.UserPointListCallback;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.MyPointHeaderView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.MyPoint;
import com.obririx.api.business.protobuf.UserPointListResponse;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

public class MyPointActivity extends BaseRecyclerActivity {

    private UserPointListPresenter pointDataSource = new UserPointListPresenter();
    private UserPointListCallback pointListListener = new UserPointListCallback() {

        @Override
        public void onUserPointListLoaded(UserPointListResponse userPointListResponse) {
            // A null response is ignored and leaves the container as it was.
            if (userPointListResponse != null) {
                boolean hasNext = userPointListResponse.hasNext;
                // hasNext tells the container whether another page can be requested. The records
                // are then appended after those already shown.
                getLoadMoreContainer().loadMoreFinish(false, hasNext);
                pointAdapter.addAll(userPointListResponse.userPointList);
            }
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtils.showToast(MyPointActivity.this, msg);
            // Marks the current page load as failed after the message is shown.
            getLoadMoreContainer().loadMoreError();
        }

        @Override
        public void onRequestStart(Cmd cmd, Message data) {

        }
    };

    private TradeListAdapter pointAdapter;

    private MyPointPresenter pointManager = new MyPointPresenter();

    private MyPointCallback pointCallback = new MyPointCallback() {
        @Override
        public void onMyPointLoaded(MyPoint point) {
            MyPointHeaderView headerView = new MyPointHeaderView(MyPointActivity.this);
            // Wire.get treats a missing total as 0, so the header shows "0" rather than failing.
            headerView.setPoint(String.valueOf(Wire.get(point.totalPoint, 0).intValue()));
            getLoadMoreAdapter().addHeaderView(headerView);
            // The same total, defaulted to 0, is also cached in the user session.
            UserSession.getInstance().setTotalPoint(Wire.get(point.totalPoint, 0));
        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onRequestStart(Cmd cmd, Message data) {

        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setToolbarTitleRes(R.string.my_point);

        pointManager.addListener(pointCallback);
        pointManager.requestMyPoint();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only pointManager's listener is detached here. The list listener reaches the base class
        // through createModel.
        pointManager.removeListener(pointCallback);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        pointAdapter = new TradeListAdapter(this);
        return pointAdapter;
    }

    @Override
    protected void loadData() {
        // Called by the base class when list data is needed; requestPointList takes no page
        // argument.
        pointDataSource.requestPointList();
    }

    @Override
    protected BaseHandler createPresenter() {
        return pointDataSource;
    }

    @Override
    protected BaseView createModel() {
        return pointListListener;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new FirstItemSpaceDecoration();
    }
}
