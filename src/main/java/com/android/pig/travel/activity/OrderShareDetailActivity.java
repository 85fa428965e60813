/*
 * Shows the detail of one shared order, fetched by the order number passed in the intent, and lets
 * a logged-in user start a new share order from it. initViews registers a listener on the detail
 * request, looks up the views, wires the subscribe button and then sends the request. On success
 * the listener fills the views and stores the response in the detail field, which the button's
 * click handler reads. On error it shows the error page and hides the button, and onDestroy
 * removes the listener again.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.listview.OrderShareDetailAdapter;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.OrderShareDetailApi;
import com.android.pig.travel.auth.callback.OrderShareDetailListener;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.JourneyDetailGuideView;
import com.android.pig.travel.view.ListViewForScrollView;
import com.android.pig.travel.view.OrderShareItemView;
import com.android.pig.travel.view.SharedOrderUserView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OrderShareInfoDetail;
import com.obririx.api.business.protobuf.User;
import com.squareup.wire.Message;

public class OrderShareDetailActivity extends ToolbarActivity {
    /**
     * Stays null until a non-null response arrives, and until then a tap on subscribe by a
     * logged-in user does nothing.
     */
    OrderShareInfoDetail detail;
    private OrderShareDetailApi detailApi = new OrderShareDetailApi();
    /**
     * Drives the page state from the request: loading view on start, content on success and error
     * page on failure.
     */
    private OrderShareDetailListener listener = new OrderShareDetailListener() {
        @Override
        public void onSuccess(OrderShareInfoDetail info) {
            hideLoadingView();
            hideError();
            // A null response only clears the loading and error views and leaves the button's
            // visibility unchanged.
            if (info != null) {
                subscribeButton.setVisibility(View.VISIBLE);
                detail = info;
                itemView.bindData(info);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openJourney(OrderShareDetailActivity.this, info.journeyId);
                    }
                });
                guideView.bindGuide(OrderShareDetailActivity.this, info.guider);
                // Expects the response to carry a guider, because its statistics are read directly
                // without a null check.
                guideView.setStatistics(info.guider.statisticsInfos);
                noticeView.setText(info.attention);
                OrderShareDetailAdapter adapter = new OrderShareDetailAdapter(OrderShareDetailActivity.this, info.orderShareRowList);
                tripListView.setAdapter(adapter);
                // Each linked user is added as a header row above the trip rows, one
                // SharedOrderUserView per user in list order.
                if (!ListUtils.isListEmpty(info.linkManList)) {
                    for (User user : info.linkManList) {
                        SharedOrderUserView userView = new SharedOrderUserView(OrderShareDetailActivity.this);
                        userView.setName(user.nickname);
                        userView.setAvatar(user.avatar);
                        tripListView.addHeaderView(userView);
                    }
                }

                // Any non-empty invalidTips marks the button as selected, and the click handler
                // then shows those tips instead of opening the order form.
                if (!TextUtils.isEmpty(info.invalidTips)) {
                    subscribeButton.setSelected(true);
                }
            }
        }

        @Override
        public void onRequestStart(Cmd cmd, Message msg) {
            showLoadingView();
        }

        @Override
        public void onError(int errCode, String msg) {
            showErrorPage(errCode, msg);
            // Hiding the button on error stops the user from acting on a detail that failed to
            // load.
            subscribeButton.setVisibility(View.GONE);
        }
    };

    private OrderShareItemView itemView;
    private JourneyDetailGuideView guideView;
    private ListViewForScrollView tripListView;
    private TextView noticeView;
    private Button subscribeButton;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The listener is registered before the request goes out at the end of this method, so the
        // start callback and the later result both reach it.
        detailApi.addListener(listener);

        itemView = findViewById(R.id.order_share_detail_item_view);
        guideView = findViewById(R.id.order_share_detail_guide_view);
        tripListView = findViewById(R.id.order_share_trip_list);
        noticeView = findViewById(R.id.tv_order_share_special_notice);
        subscribeButton = findViewById(R.id.btn_subscribe);

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login route, and the rest of the
                // click is skipped.
                if (!UserSession.getInstance().isLoggedIn()) {
                    RouterUtils.open(OrderShareDetailActivity.this, RouterUtils.buildUri("inner://", "login", null), false, 0);
                    return;
                }
                if (detail != null) {
                    // For example, if the detail says the share has expired, the tips are toasted
                    // and no order screen opens.
                    if (!TextUtils.isEmpty(detail.invalidTips)) {
                        ToastUtils.showToast(OrderShareDetailActivity.this, detail.invalidTips);
                        return;
                    }
                    Intent i = new Intent();
                    i.setClass(OrderShareDetailActivity.this, CreateShareOrderActivity.class);
                    // The whole fetched detail goes to the create screen under the
                    // "order_share_detail" key.
                    i.putExtra("order_share_detail", detail);
                    startActivity(i);
                }
            }
        });

        // The order number comes from the "order_no" intent extra and is requested once each time
        // the views are set up.
        String orderNo = getIntentString("order_no");
        detailApi.requestDetail(orderNo);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener keeps later request callbacks from touching views of an activity
        // that is gone.
        detailApi.removeListener(listener);
        super.onDestroy();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_order_share_detail;
    }
}
