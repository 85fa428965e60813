/*
 * Shows a paged list of map addresses for one destination and place type, fetched through a
 * MapSearchPresenter with an empty search keyword. A refresh resets the presenter's paging and
 * then loads, while load-more asks for the next page. Results come back through the callback,
 * which clears the list on the first page, stores the next-page token and tells the load-more
 * footer whether more pages remain. The constructor calls onViewAttached itself, so the callback
 * is registered before the destination and place type are stored.
 */
package com.android.pig.travel.view.custom;

import android.content.Context;
import android.text.TextUtils;

import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.PoiResultAdapter;
import com.android.pig.travel.auth.callback.MapAddressCallback;
import com.android.pig.travel.request.MapSearchPresenter;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.BaseRecyclerView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.MapAddressItem;
import com.obririx.api.business.protobuf.MapAddressListResponse;
import com.obririx.api.business.protobuf.PoiPlaceType;
import com.squareup.wire.Message;

/**
 * 景点列表
 */

public class PoiListView extends BaseRecyclerView {

    private PoiResultAdapter adapter;
    private MapSearchPresenter loader = new MapSearchPresenter();
    /**
     * Handles the presenter's replies; the first-page check decides whether items replace the list
     * or are appended to it.
     */
    private MapAddressCallback callback = new MapAddressCallback() {
        @Override
        public void showMapAddresses(MapAddressListResponse content) {
            hideError();

            // A first-page reply ends pull-to-refresh and drops old items before anything is
            // added, so a refresh replaces the list instead of growing it.
            if (loader.isFirstPage()) {
                refreshComplete();
                adapter.clear();
            }

            // No response means no results: a toast appears and the footer is told there are no
            // more pages.
            if (content == null) {
                ToastUtils.showAppToast("没有找到相关结果");
                getLoadMoreContainer().loadMoreFinish(false, false);
                return;
            }

            // The token is stored before the items are added, so the next onLoadMore continues
            // after this page.
            loader.setNextPageToken(content.nextPageToken);
            // A null or empty token marks the last page; for example, a token of "" gives hasMore
            // false and the footer stops asking for more.
            boolean hasMore = !TextUtils.isEmpty(content.nextPageToken);
            getLoadMoreContainer().loadMoreFinish(false, hasMore);
            adapter.addAll(content.addressList);
        }

        @Override
        public void onRequestStart(Cmd cmd, Message body) {

        }

        @Override
        public void onError(int code, String message) {
            // On the first page a failure ends the refresh and shows the message. On later pages
            // only the footer shows the error and the loaded items stay.
            hideError();

            if (loader.isFirstPage()) {
                refreshComplete();
                getLoadMoreContainer().loadMoreFinish(false, false);
                ToastUtils.showAppToast(message);
            } else {
                getLoadMoreContainer().loadMoreError();
            }
        }
    };
    private Destination destination;
    private PoiPlaceType placeType;

    public PoiListView(Context context, Destination destination, PoiPlaceType placeType) {
        super(context);
        onViewAttached();
        this.destination = destination;
        this.placeType = placeType;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        adapter = new PoiResultAdapter(getContext());
        // Starts with a listener that does nothing, until setItemClickListener replaces it.
        adapter.setListener(new PoiResultAdapter.OnPoiClickListener() {
            @Override
            public void onPoiClick(MapAddressItem item) {

            }
        });
        return adapter;
    }

    @Override
    protected void onLoadMore() {
        // The query is made from the destination id and place type only; which page comes next is
        // tracked inside the presenter.
        loader.searchMapAddress("", destination.id, placeType);
    }

    @Override
    protected void onRefresh() {
        // Paging is reset first so the reply counts as a first page and replaces the list.
        loader.reset();
        onLoadMore();
    }

    @Override
    public void onResume() {
        // Only a list that is still on its first page starts its refresh (and so its load) on resume.
        if (loader.isFirstPage()) {
            startRefresh();
        }
    }

    public void setItemClickListener(PoiResultAdapter.OnPoiClickListener listener) {
        // A listener set before createAdapter has run is dropped.
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

    /**
     * Resets paging but does not reload; the new destination is used by the next refresh or
     * load-more.
     */
    public void setDestination(Destination destination) {
        this.destination = destination;
        loader.reset();
    }

    @Override
    protected void onViewAttached() {
        loader.addListener(callback);
    }

    @Override
    protected void onViewDetached() {
        loader.removeListener(callback);
    }
}
