package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.PoiSearchAdapter;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.request.MapSearchPresenter;
import com.android.pig.travel.auth.callback.MapAddressCallback;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ToastUtils;
import com.colin.library.loadmore.LoadMoreRecyclerViewContainer;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.MapAddressListResponse;
import com.obririx.api.business.protobuf.PoiPlaceType;
import com.squareup.wire.Message;

public class SearchPoiActivity extends BaseActivity{

    MapSearchPresenter poiSearchLoader = new MapSearchPresenter();

    private PoiSearchAdapter adapter;
    private LoadMoreRecyclerViewContainer loadMoreContainer;
    private RecyclerView recyclerView;
    private Destination destination;
    EditText searchInput;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        destination = (Destination) getIntent().getSerializableExtra("value");
        setContentView(R.layout.activity_poi_search);
        poiSearchLoader.addListener(callback);

        loadMoreContainer = (LoadMoreRecyclerViewContainer) findViewById(R.id.load_more_container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomDividerDecoration());

        adapter = new PoiSearchAdapter(this);
        adapter.setListener(new SearchPoiActivity$2(this));
        recyclerView.setAdapter(adapter);
        searchInput = (EditText) findViewById(R.id.search_area);


        findViewById(R.id.search_btn).setOnClickListener(new SearchPoiActivity$3(this));

        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setLoadMoreListener(new SearchPoiActivity$4(this));

        searchInput.setOnEditorActionListener(new SearchPoiActivity$5(this));

    }

    private MapAddressCallback callback = new MapAddressCallback() {

        @Override
        public void onRequestStart(Cmd cmd, Message request) {
            // Only the first page shows the blocking dialog; load-more pages rely on the list
            // footer instead.
            if (poiSearchLoader.isFirstPage()) {
                showLoadingDialogWithText("");
            }
        }

        @Override
        public void showMapAddresses(MapAddressListResponse response) {
            hideLoadingDialog();
            if(response != null && !ListUtils.isListEmpty(response.addressList)){
                hideError();
                // A non-empty nextPageToken means the server has more results; an empty or null
                // token ends paging.
                boolean hasNextPage = !TextUtils.isEmpty(response.nextPageToken);
                loadMoreContainer.setVisibility(View.VISIBLE);
                // Results are appended, not replaced, so each page extends the list until search()
                // starts over.
                if (poiSearchLoader.isFirstPage()) {
                    adapter.clear();
                }
                adapter.addAll(response.addressList);
                loadMoreContainer.loadMoreFinish(false, hasNextPage);
                poiSearchLoader.setCity(response.nextPageToken);
                // Returns early so the closing call below runs only on the empty-result paths.
                return;
            }else if(poiSearchLoader.isFirstPage()){
                adapter.clear();
                loadMoreContainer.setVisibility(View.GONE);
                showError(EmptyState.emptyPoiResult);
            }

            loadMoreContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onError(int error, String msg) {
            // The dialog is hidden only on the first page because onStart showed it only there.
            if(poiSearchLoader.isFirstPage()){
                hideLoadingDialog();
                ToastUtils.showAppToast(msg);
            }else{
                loadMoreContainer.loadMoreError();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistering stops the presenter calling back into a destroyed activity.
        poiSearchLoader.removeListener(callback);
        super.onDestroy();
    }

    String keyword;

    /**
     * Every call resets paging before querying, and destination must be set from the launching
     * intent.
     */
    void search(String keyword){
        poiSearchLoader.reset();
        poiSearchLoader.searchMapAddress(keyword, destination.id, PoiPlaceType.PLACE_TYPE_ALL);
    }
}
