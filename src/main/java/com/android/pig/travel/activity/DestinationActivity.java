/*
 * Shows the destination list screen. On create it registers itself as the engine's callback, sends
 * the destination request and binds an empty cached adapter to the list. The engine's callbacks
 * then drive the screen: onPreRequest shows the loading page and hides the list, and
 * receiveDestData fills the adapter and shows the list again. The callback is registered again on
 * each resume and removed on stop.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.engine.callback.DestinationCallback;
import com.android.pig.travel.engine.DestinationEngine;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.adapter.DestinationAdapterView;
import com.android.pig.travel.adapter.DestinationPicAdapter;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.Destination;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地列表页面
 */
public class DestinationActivity extends BaseActivity implements DestinationCallback{
    ListView listView;
    CachedItemAdapter mAdapter;
    DestinationEngine engine;

    @Override
    protected void subOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_destination);
        ButterKnife.inject(this);
        // listView is assigned before the request is sent because onPreRequest hides it.
        listView = (ListView) findViewById(R.id.list_view);
        engine = new DestinationEngine();
        engine.register(this);
        engine.requestDestinations();
        mAdapter = new CachedItemAdapter(this);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop removes the callback, so registering again here lets a screen that comes back
        // from the stopped state receive results again.
        engine.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        engine.unregister(this);
    }

    @Override
    public void receiveDestData(List<ContinentDestinations> reps, List<Destination> topDests) {
        disMissLoadingView();
        List<ItemViewCreator> list = new ArrayList<>();
        // 添加置顶目的地图片滚动
        if (topDests.size() > 0) {
            list.add(new DestinationPicAdapter(mContext, topDests));
        }
        // 添加各大洲的目的地
        for (int i = 0; i < reps.size(); i++) {
            ContinentDestinations continentDest = reps.get(i);
            DestinationAdapterView itemAdapterView = new DestinationAdapterView(continentDest);
            list.add(itemAdapterView);
        }
        // The whole row list is replaced on each delivery, so a second response does not add to
        // the first.
        mAdapter.setItems(list);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestFailed(int retCode, String msg) {

    }

    @Override
    public void onPreRequest(Cmd cmdId, Message msg) {
        showLoadingPage();
        listView.setVisibility(View.GONE);
    }

}
