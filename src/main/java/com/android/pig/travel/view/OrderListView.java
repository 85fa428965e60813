/*
 * Hosts one order-list tab. It asks an OrderListPresenter for orders of the request type carried
 * by its OrderStateHint and wraps each returned Order in an OrderListAdapterViewCreator, which it
 * appends to a CachedItemAdapter. The presenter answers through onRequestStart, onOrderListLoaded
 * and onError, which switch among the loading view, the error view, the empty-tip text and the
 * list. Pull-to-refresh and load-more arrive through onPositionSelected. The refreshing and
 * pendingReset flags, set before a request, decide whether the next result replaces the adapter's
 * items or extends them.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.adapter.OrderListAdapterViewCreator;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.request.OrderListPresenter;
import com.android.pig.travel.auth.callback.OrderListCallback;
import com.android.pig.travel.util.ListUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderStateRequestType;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class OrderListView extends RelativeLayout implements OrderListCallback, PositionListener {
    /**
     * Pairs the request type sent to the presenter with the tip text that is shown when the tab
     * has no orders at all.
     */
    public static abstract class OrderStateHint {
        public abstract OrderStateRequestType getOrderState();
        public abstract String getTip();
    }

    public static OrderStateHint undepartureState = new OrderStateHint() {
        @Override
        public OrderStateRequestType getOrderState() {
            return OrderStateRequestType.GUIDE_UNDEPARTURE;
        }

        @Override
        public String getTip() {
            return "游客已支付，但尚未到出行时间，请密切注意游客的出行时间并做好接待准备。";
        }
    };

    public static OrderStateHint followedState = new OrderStateHint() {
        @Override
        public OrderStateRequestType getOrderState() {
            return OrderStateRequestType.FOLLOWED;
        }

        @Override
        public String getTip() {
            return "及时回复游客的咨询，做好沟通环节，是成单的先决条件。";
        }
    };

    public static OrderStateHint finalState = new OrderStateHint() {
        @Override
        public OrderStateRequestType getOrderState() {
            return OrderStateRequestType.GUIDE_FINAL;
        }

        @Override
        public String getTip() {
            return "订单一经完成，该订单的收益会自动进入您的钱包。请及时查收。";
        }
    };

    public static OrderStateHint travelingState = new OrderStateHint() {
        @Override
        public OrderStateRequestType getOrderState() {
            return OrderStateRequestType.GUIDE_TRAVELING;
        }

        @Override
        public String getTip() {
            return "游客正在出行，或出行结束尚未评价的订单，都会出现在\"出行中\"。游客未评价的订单，会在7-15个工作日内自动转为已完成。";
        }
    };

    public static OrderStateHint allState = new OrderStateHint() {
        @Override
        public OrderStateRequestType getOrderState() {
            return OrderStateRequestType.ALL;
        }

        @Override
        public String getTip() {
            return "还没有订单哦～";
        }
    };

    public static OrderStateHint notFinishedState = new OrderStateHint() {
        @Override
        public OrderStateRequestType getOrderState() {
            return OrderStateRequestType.NOT_FINISHED;
        }

        @Override
        public String getTip() {
            return "没有进行中的订单。";
        }
    };

    public static OrderStateHint finishedState = new OrderStateHint() {
        @Override
        public OrderStateRequestType getOrderState() {
            return OrderStateRequestType.FINISHED;
        }

        @Override
        public String getTip() {
            return "没有已完成订单。";
        }
    };

    public static OrderStateHint notCommentState = new OrderStateHint() {
        @Override
        public OrderStateRequestType getOrderState() {
            return OrderStateRequestType.NOT_COMMENT;
        }

        @Override
        public String getTip() {
            return "没有待评价订单。";
        }
    };

    private TXRefreshGetMoreListView listView;
    private CachedItemAdapter orderAdapter;
    private OrderListPresenter presenter;
    private TextView tipsText;
    private LoadingView loadingView;
    private ErrorView errorView;
    /**
     * This is a default only; the constructor always overwrites it with its own argument.
     */
    private OrderStateHint stateHint = followedState;
    private boolean requesting = false;
    /**
     * Set on the first successful result; until then onRequestStart shows the full-screen loading
     * view for every request.
     */
    private boolean hasLoaded = false;
    private boolean refreshing = false;
    /**
     * Set by setOrderState so that the next result clears the adapter and scrolls to the top;
     * onOrderListLoaded clears it after showing that result.
     */
    private boolean pendingReset = false;
    /**
     * Passed to every loadOrders call; setOrderState stores its position argument here.
     */
    private int page = 0;

    public OrderListView(Context context, OrderStateHint stateHint) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.order_list_view, this);
        orderAdapter = new CachedItemAdapter(context);
        listView = root.findViewById(R.id.list_view);
        tipsText = root.findViewById(R.id.tips);
        loadingView = root.findViewById(R.id.loading_view);
        errorView = root.findViewById(R.id.error_view);

        presenter = new OrderListPresenter();
        // Registering here routes the presenter's callbacks to the methods below, and
        // setPositionListener routes refresh gestures to onPositionSelected.
        presenter.addListener(this);
        listView.setAdapter(orderAdapter);
        listView.setPositionListener(this);
        this.stateHint = stateHint;
    }

    /**
     * Only a call made while requesting is false sends a request, and requesting is cleared again
     * only in onError, so later calls send nothing after the first until an error occurs.
     */
    public void loadData() {
        if (!requesting) {
            presenter.loadOrders(stateHint.getOrderState(), page);
        }
        requesting = true;
    }

    @Override
    public void onPositionSelected(int position) {
        if (TXScrollViewBase.RefreshMode.LOAD_MORE == position) {
            refreshing = false;
            presenter.loadOrders(stateHint.getOrderState(), page);
        } else if (TXScrollViewBase.RefreshMode.REFRESH == position) {
            refreshing = true;
            reloadData();
        }
    }

    @Override
    public void onOrderListLoaded(List<Order> orders) {
        hasLoaded = true;
        errorView.setVisibility(View.GONE);
        // The adapter is cleared before the empty check, so a refresh that returns nothing shows
        // the tip rather than the old rows.
        if (refreshing || pendingReset) {
            orderAdapter.clearItems();
        }

        List<ItemViewCreator> items = new ArrayList<ItemViewCreator>();
        int count = ListUtils.safeSize(orders);
        for (int i=0; i<count; i++) {
            Order order = orders.get(i);
            items.add(new OrderListAdapterViewCreator(order));
        }
        // The tip shows only when both this batch and the adapter are empty. For example, a
        // load-more that returns zero orders while ten rows are shown keeps the list and appends
        // nothing.
        if (items.size() == 0 && orderAdapter.getCount() == 0) {
            tipsText.setText(stateHint.getTip());
            tipsText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.GONE);
            orderAdapter.appendItems(items);
            orderAdapter.notifyDataSetChanged();
            // Scrolling to the top happens only after a state switch; a refresh or a load-more
            // keeps the current scroll position.
            if (pendingReset) {
                listView.scrollToTop();
            }
        }
        // Passing presenter.hasNext tells the list whether another page can be loaded, and the
        // call also ends any running refresh indicator.
        listView.onRefreshFinished(presenter.hasNext);
        pendingReset = false;
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onRequestStart(Cmd cmd, Message request) {
        // The full-screen loading view appears only on the first load or after a state switch;
        // refresh and load-more rely on the list's own indicator.
        if (!hasLoaded || pendingReset) {
            loadingView.setVisibility(View.VISIBLE);
        }
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onError(int statusCode, String msg) {
        // Clearing requesting lets loadData send again, and onRefreshFinished stops any pull or
        // load-more indicator that is still showing.
        requesting = false;
        EmptyState error = ErrorView.createError(statusCode, msg);
        errorView.showError(error);
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        listView.onRefreshFinished(presenter.hasNext);
    }

    public void setOrderState(int position) {
        // Selecting the same position again is ignored, so nothing is refetched.
        if (position != this.page) {
            this.page = position;
            pendingReset = true;
            reloadData();
        }
    }

    private void reloadData() {
        // resetPage runs before loadOrders so the presenter starts paging from the beginning
        // rather than continuing.
        presenter.resetPage();
        presenter.loadOrders(stateHint.getOrderState(), page);
    }
}
