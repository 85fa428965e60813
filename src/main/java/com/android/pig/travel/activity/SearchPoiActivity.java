/*
 * Lets the user search map addresses within the destination passed in the launching intent, and
 * returns the picked address to the caller. Pressing the search button or the editor action with a
 * keyword resets the loader's paging and starts a query. Scrolling to the end reuses the stored
 * keyword to fetch the next page. All results come back through one callback, which opens a
 * loading dialog only for the first page, fills or empties the list and stores the next-page
 * token. Tapping a row ends the activity with that item as its result.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.PoiSearchAdapter;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.request.MapSearchPresenter;
import com.android.pig.travel.auth.callback.MapAddressCallback;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ToastUtils;
import com.colin.library.loadmore.LoadMoreListener;
import com.colin.library.loadmore.LoadMoreRecyclerViewContainer;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.MapAddressItem;
import com.obririx.api.business.protobuf.MapAddressListResponse;
import com.obririx.api.business.protobuf.PoiPlaceType;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchPoiActivity extends BaseActivity{

    /**
     * Shared by all listeners below; it holds the paging state that isFirstPage, reset and
     * setNextPageToken read and change.
     */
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
        // Registered here and removed in onDestroy; the callback field is already set, since field
        // initializers run in the constructor before initViews.
        poiSearchLoader.addListener(callback);

        loadMoreContainer = findViewById(R.id.load_more_container);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomDividerDecoration());

        adapter = new PoiSearchAdapter(this);
        adapter.setListener(new ReturnPickedPoiListener(this));
        recyclerView.setAdapter(adapter);
        searchInput = findViewById(R.id.search_area);


        findViewById(R.id.search_btn).setOnClickListener(new SearchClickListener(this));

        loadMoreContainer.useDefaultFooter();
        loadMoreContainer.setLoadMoreListener(new LoadNextPageListener(this));

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

    }

    private MapAddressCallback callback = new MapAddressCallback() {

        @Override
        public void onRequestStart(Cmd cmd, Message request) {
            // No dialog is opened for later pages, which are started by the load-more listener.
            if (poiSearchLoader.isFirstPage()) {
                showLoadingDialogWithText("");
            }
        }

        @Override
        public void showMapAddresses(MapAddressListResponse response) {
            hideLoadingDialog();
            if(response != null && !ListUtils.isListEmpty(response.addressList)){
                hideError();
                // A page has a successor only if the response carries a token: a null or empty
                // nextPageToken tells the container there is nothing more to load.
                boolean hasNextPage = !TextUtils.isEmpty(response.nextPageToken);
                loadMoreContainer.setVisibility(View.VISIBLE);
                // Results are appended, not replaced, so each page extends the list until a new
                // search starts over.
                if (poiSearchLoader.isFirstPage()) {
                    adapter.clear();
                }
                adapter.addAll(response.addressList);
                loadMoreContainer.loadMoreFinish(false, hasNextPage);
                // The token is stored after the page is shown, so the next load-more request asks
                // for the page after this one.
                poiSearchLoader.setNextPageToken(response.nextPageToken);
                return;
            }else if(poiSearchLoader.isFirstPage()){
                adapter.clear();
                loadMoreContainer.setVisibility(View.GONE);
                showError(EmptyState.emptyPoiResult);
            }

            // Reached only for a null or empty response, on any page, and stops further loading.
            loadMoreContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onError(int error, String msg) {
            // The dialog is hidden only on the first page because onRequestStart showed it only
            // there.
            if(poiSearchLoader.isFirstPage()){
                hideLoadingDialog();
                ToastUtils.showAppToast(msg);
            }else{
                // A failed later page is reported through the footer and leaves the loaded rows in
                // place.
                loadMoreContainer.loadMoreError();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Detached so the loader stops calling back into a destroyed activity.
        poiSearchLoader.removeListener(callback);
        super.onDestroy();
    }

    /**
     * The last submitted query. Load more reuses it, so later pages follow that search even if the
     * input text has changed since.
     */
    String keyword;

    /**
     * Queries the page that the loader's token points at: a new search resets paging first, load
     * more does not. destination must be set from the launching intent.
     */
    void search(String keyword){
        poiSearchLoader.searchMapAddress(keyword, destination.id, PoiPlaceType.PLACE_TYPE_ALL);
    }

    /**
     * Returns the tapped address to the caller as the "value" extra with RESULT_OK and closes the
     * screen.
     */
    static final class ReturnPickedPoiListener implements PoiSearchAdapter.OnPoiSearchClickListener {
        final SearchPoiActivity activity;

        ReturnPickedPoiListener(SearchPoiActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onPoiClick(MapAddressItem item) {
            Intent intent = new Intent();
            intent.putExtra("value", item);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    static class SearchClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart onClickStaticPart;
        final SearchPoiActivity activity;

        // Join point metadata for the click-tracking aspect
        static {
            Factory factory = new Factory("SearchPoiActivity.java", SearchClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.SearchPoiActivity$SearchClickListener", "android.view.View", "view", "", "void"), 130);
        }

        SearchClickListener(SearchPoiActivity activity) {
            this.activity = activity;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // The join point is built before the search runs and handed to the tracking aspect in
            // finally, so the click is reported even if the search throws.
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                // Blank input does nothing: paging is not reset and no request is sent.
                if (!TextUtils.isEmpty(this.activity.searchInput.getText().toString())) {
                    this.activity.keyword = this.activity.searchInput.getText().toString();
                    this.activity.poiSearchLoader.reset();
                    this.activity.search(this.activity.keyword);
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }
        }
    }

    static final class LoadNextPageListener implements LoadMoreListener {
        final SearchPoiActivity activity;

        LoadNextPageListener(SearchPoiActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onLoadMore() {
            // Uses the stored keyword, not the current input, and does not reset paging, so the
            // loader continues from the saved token.
            activity.search(activity.keyword);
        }
    }

    static final class SearchEditorActionListener implements TextView.OnEditorActionListener {
        final SearchPoiActivity activity;

        SearchEditorActionListener(SearchPoiActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Of a key event, only the key down is handled.
            if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                // Key events other than key down are consumed without searching, so a key press
                // searches once.
                return true;
            }
            if(!TextUtils.isEmpty(activity.searchInput.getText().toString())){
                activity.keyword = activity.searchInput.getText().toString();
                activity.poiSearchLoader.reset();
                activity.search(activity.keyword);
            }
            // Returns true for every action, including blank input, so the editor does not pass
            // the action on.
            return true;
        }
    }
}
