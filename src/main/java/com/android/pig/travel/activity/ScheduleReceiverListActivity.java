/*
 * Lets the user pick a schedule receiver and hands the pick back to the calling screen. The loader
 * fetches the receiver list, and its callbacks drive the loading view, the error page and the
 * adapter contents. Tapping a row finishes with that receiver as the "value" extra. The footer
 * button opens AddScheduleReceiverActivity, and a receiver created there is passed straight back
 * the same way. The listener is registered in initViews and removed in onDestroy.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.ScheduleReceiverAdapter;
import com.android.pig.travel.request.ScheduleReceiverListLoader;
import com.android.pig.travel.auth.callback.ScheduleReceiverListListener;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ScheduleReceiver;
import com.obririx.api.business.protobuf.ScheduleReceiverListResponse;
import com.squareup.wire.Message;

public class ScheduleReceiverListActivity extends ToolbarActivity implements ScheduleReceiverListListener {

    /**
     * Created with the activity, so the listener registered in initViews and removed in onDestroy
     * is always on this same loader.
     */
    private ScheduleReceiverListLoader presenter = new ScheduleReceiverListLoader();
    private ScheduleReceiverAdapter adapter;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_schedule_receiver_list;
    }

    @Override
    protected final void initViews(Bundle bundle) {
        super.initViews(bundle);
        presenter.addListener(this);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomDividerDecoration());

        // The footer is inflated against the RecyclerView for its layout params but not attached
        // (false), because LoadMoreAdapter adds it below the rows.
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_service_area_footer, recyclerView, false);
        Button btnAdd = footerView.findViewById(R.id.btn_add);
        btnAdd.setText("添加联系人");
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 244 is the one onActivityResult checks to forward a newly added
                // receiver.
                startActivityForResult(new Intent(ScheduleReceiverListActivity.this, AddScheduleReceiverActivity.class), 244);
            }
        });

        adapter = new ScheduleReceiverAdapter(this);
        adapter.setItemClickListener(new ScheduleReceiverAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ScheduleReceiver receiver) {
                returnReceiver(receiver);
            }
        });
        // Wraps the row adapter so the footer can sit after the receiver rows; the RecyclerView
        // gets the wrapper, while data updates go to the inner adapter.
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(adapter);
        loadMoreAdapter.addFooterView(footerView);
        recyclerView.setAdapter(loadMoreAdapter);

        // Starts the first fetch only after the adapter exists, since onReceiverListLoaded writes
        // into it.
        presenter.loadReceiverList();
    }

    @Override
    protected void onDestroy() {
        presenter.removeListener(this);
        super.onDestroy();
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message message) {
        showLoadingView();
    }

    @Override
    public final void onError(int i, String s) {
        hideLoadingView();
        showErrorPage(i, s);
    }

    @Override
    public final void onReceiverListLoaded(ScheduleReceiverListResponse response) {
        hideLoadingView();
        // Replaces the whole list with the response's receivers, so each successful load shows
        // exactly the server list.
        adapter.replaceAll(response.receiverList);
    }

    /**
     * Uses the "value" extra, which is the key ScheduleReceptionActivity reads for request code
     * 243.
     */
    private void returnReceiver(ScheduleReceiver receiver) {
        Intent intent = new Intent();
        intent.putExtra("value", receiver);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled add or another request code leaves this screen open; only a non-null
        // receiver closes it.
        if (resultCode == RESULT_OK && requestCode == 244) {
            ScheduleReceiver receiver = (ScheduleReceiver) data.getSerializableExtra("value");
            if (receiver != null) {
                returnReceiver(receiver);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
