/*
 * Loads the discovery feed and shows its home sections in a RecyclerView. The fragment registers
 * itself with RequestManager in onCreate, unregisters in onDestroy, and asks for data in
 * onCreateView once the adapter exists. RequestManager then calls back one of three methods:
 * onPreRequest to show loading, onDiscoveryData to show the sections, or onRequestFailed.
 * onRequestFailed falls back to the cached feed before it shows an error. A RetryEvent triggers a
 * new request.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.request.RequestManager;
import com.android.pig.travel.request.callback.RequestCallback;
import com.android.pig.travel.adapter.recyclerview.HomeSectionAdapter;
import com.android.pig.travel.adapter.recyclerview.ItemSpacingDecoration;
import com.android.pig.travel.util.DiscoveryCache;
import com.android.pig.travel.util.SettingsStore;
import com.android.pig.travel.monitor.event.RetryEvent;
import com.android.pig.travel.view.ErrorView;
import com.android.pig.travel.view.LoadingView;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DiscoveryData;
import com.squareup.wire.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现Fragment.
 */
public class FindFragment extends BaseFragment implements RequestCallback {

    private HomeSectionAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before onCreateView issues its request, so the callbacks for that
        // request reach this fragment.
        RequestManager.getInstance().register(this);
    }

    @Override
    protected final boolean isRefreshable(){
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.discover_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ItemSpacingDecoration());

        setLoadingView((LoadingView)view.findViewById(R.id.loading_view));
        setErrorView((ErrorView)view.findViewById(R.id.error_view));

        adapter = new HomeSectionAdapter(context);
        // LoadMoreAdapter wraps the section adapter, and the RecyclerView gets the wrapper.
        // Section updates still go to the inner adapter.
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        recyclerView.setAdapter(loadMoreAdapter);

        RequestManager.getInstance().requestData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().unregister(this);
    }

    @Override
    public final void onDiscoveryData(DiscoveryData discoveryData) {
        showData(discoveryData);
    }

    private void showData(DiscoveryData discoveryData) {
        // Both the loading and the error views are hidden before the sections are replaced, so a
        // fresh or cached result clears any earlier error state.
        hideLoading();
        hideError();
        adapter.setSections(discoveryData.homeSections);
    }

    @Override
    public void onPreRequest(Cmd cmd, Message request) {
        showLoading();
    }

    @Override
    public void onRequestFailed(int code, String message) {
        // Zeroes the stored long under this key, then tries DiscoveryCache.load. The error is
        // shown only when load returns null.
        SettingsStore.putLong("last_request_discover_list_data_ts_v2", 0L);
        hideLoading();
        hideError();
        DiscoveryData data = DiscoveryCache.load();
        if (data != null) {
            showData(data);
        } else {
            showError(code, message);
        }
    }

    /**
     * ASYNC mode runs this method on a background thread, so requestData is called off the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retry(RetryEvent event) {
        RequestManager.getInstance().requestData();
    }
}
