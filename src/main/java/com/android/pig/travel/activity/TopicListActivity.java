/*
 * Shows topics in a TXGetMoreListView backed by a CachedItemAdapter, with TopicListApi as the data
 * source. The first request is sent in initViews, and each later one is triggered when the list
 * reports the load-more position through onPositionSelected. The activity is registered as the
 * API's listener, and its start and error callbacks do nothing here.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.auth.callback.TopicListCallback;
import com.android.pig.travel.request.TopicListApi;
import com.android.pig.travel.view.PositionListener;
import com.android.pig.travel.view.TXGetMoreListView;
import com.android.pig.travel.view.TXScrollViewBase;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public class TopicListActivity extends BaseActivity implements
		TopicListCallback, PositionListener {
	@Override
	protected final void initViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_topic);
		listView = findViewById(R.id.topic_list_view);
		adapter = new CachedItemAdapter(context);
		presenter = new TopicListApi();
		presenter.addListener(this);
		listView.setPositionListener(this);
		presenter.requestTopics();
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private TXGetMoreListView listView;
	private CachedItemAdapter adapter = null;
	private TopicListApi presenter;

	@Override
	public void onError(int errorCode, String errorMessage) {

	}

	@Override
	public void onRequestStart(Cmd cmd, Message data) {

	}

	@Override
	public void onPositionSelected(int index) {
		// The index is compared with the LOAD_MORE constant, so any other position the list
		// reports is ignored.
		if (TXScrollViewBase.RefreshMode.LOAD_MORE == index) {
			presenter.requestTopics();
		}
	}
}
