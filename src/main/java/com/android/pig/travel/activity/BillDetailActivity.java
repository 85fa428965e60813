/*
 * Shows one bill's detail. On start it reads a bill type and id from the intent, registers a
 * listener on the requester and asks it for the detail. The listener shows a loading view when a
 * request starts and an error page on failure. On success it fills a header with a name and signed
 * amount, a footer button that opens an action URL, and the list of bill sections. Header and
 * footer views are inflated once and cached in fields, so a later result from a ClearHistoryEvent
 * refresh rewrites the same views instead of adding new ones.
 */
package com.android.pig.travel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BillDetailAdapter;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.request.BillDetailRequester;
import com.android.pig.travel.auth.callback.BillDetailView;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.RouterUtils;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.BillDetail;
import com.obririx.api.business.protobuf.BillType;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillDetailActivity extends ToolbarActivity {

    private RecyclerView recyclerView;
    private BillDetailAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    private View headerView;
    private View footerView;
    private BillDetailRequester presenter = new BillDetailRequester();

    private BillDetailView presenterListener = new BillDetailView() {
        @Override
        public void onBillDetailLoaded(final BillDetail billDetail) {
            hideLoadingView();
            hideError();
            if (billDetail.header != null) {
                // Reuses the cached header on later loads; a fresh inflate passes recyclerView
                // only for layout params and false so the view is not attached yet, because the
                // load-more adapter attaches it once below.
                View view = headerView != null ? headerView : LayoutInflater.from(BillDetailActivity.this).inflate(R.layout.bill_detail_header_view, recyclerView, false);
                TextView nameView = view.findViewById(R.id.header_name);
                TextView titleView = view.findViewById(R.id.header_title);
                nameView.setText(billDetail.header.name);
                String text = billDetail.header.value;
                if (!TextUtils.isEmpty(text)) {
                    titleView.setText(text);
                    // Color the amount by its sign
                    if (text.startsWith("+")) {
                        // A value such as "+12.00" takes this color, "-12.00" the next one, and
                        // any other leading character the last.
                        titleView.setTextColor(Color.parseColor("#F57A7B"));
                    } else if (text.startsWith("-")) {
                        titleView.setTextColor(Color.parseColor("#5ac65c"));
                    } else {
                        titleView.setTextColor(Color.parseColor("#333333"));
                    }
                } else {
                    // An empty value clears the title and leaves its current color.
                    titleView.setText("");
                }
                // Only the first successful load adds the header to the adapter; later loads just
                // update the texts of the view already added.
                if (headerView == null) {
                    headerView = view;
                    loadMoreAdapter.addHeaderView(view);
                }
            }

            if (billDetail.button != null) {
                // Same caching as the header: inflate once, add once, then only update the label
                // and click action.
                View view = footerView != null ? footerView : LayoutInflater.from(BillDetailActivity.this).inflate(R.layout.bill_detail_footer_view, recyclerView, false);
                Button button = view.findViewById(R.id.btn_check_order_detail);
                button.setText(billDetail.button.name);
                // A new listener replaces the previous one on every load, so a click always opens
                // the action URL of the latest result it captured.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.open(BillDetailActivity.this, billDetail.button.actionUrl, false, 0);
                    }
                });
                if (footerView == null) {
                    footerView = view;
                    loadMoreAdapter.addFooterView(view);
                }
            }
            // A null or empty section list leaves the sections from an earlier load on screen
            // rather than clearing them.
            if (!ListUtils.isListEmpty(billDetail.billSections)) {
                adapter.replaceAll(billDetail.billSections);
            }
        }

        @Override
        public void onRequestStart(Cmd cmd, Message request) {
            showLoadingView();
        }

        @Override
        public void onError(int code, String error) {
            hideError();
            showErrorPage(code, error);
        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registered before queryBillDetail below, so the onRequestStart call from that query
        // reaches this listener.
        presenter.addListener(presenterListener);
        setToolbarTitleRes(R.string.bill_detail_title);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new BillDetailAdapter(this);
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomDividerDecoration());
        recyclerView.setAdapter(loadMoreAdapter);
        // A missing "bill_type" extra is passed to fromValue as -1.
        BillType billType = BillType.fromValue(getIntentIntOr("bill_type", -1));
        String billId = getIntentString("bill_id");
        presenter.queryBillDetail(billType, billId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops results that arrive after destruction from touching this
        // activity's views.
        presenter.removeListener(presenterListener);
    }

    /**
     * ASYNC delivers the event on a background thread, not the main thread; this method only asks
     * the requester to reload the detail.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRetry(ClearHistoryEvent event) {
        presenter.refreshBillDetail();
    }
}
