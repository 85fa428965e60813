/*
 * Shows one destination's detail sections as a paged list, with a search bar in the toolbar. The
 * Destination passed under the intent extra "value" feeds the adapter, the analytics event and the
 * id that loadData hands to the presenter. Responses arrive in the anonymous DestinationDetailView
 * built by createModel. It appends each page to the adapter and joins a section that is split
 * across two pages into one. Loading and error views are used only for the first page; later pages
 * report through the load-more container.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.DestinationListAdapter;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.DestinationDetailPresenter;
import com.android.pig.travel.auth.callback.DestinationDetailView;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationDetailResponse;
import com.obririx.api.business.protobuf.DestinationDetailSection;
import com.obririx.api.business.protobuf.DestinationItem;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DestinationDetailActivity extends BaseRecyclerActivity {

    Destination destination;
    private DestinationListAdapter adapter;
    private DestinationDetailView callback;
    private DestinationDetailPresenter presenter;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_destination_list;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // Set before anything else here, since createAdapter, loadData and the search tracking all
        // read this field; it stays null if the extra is missing.
        destination = (Destination) getIntent().getSerializableExtra("value");
        super.initViews(savedInstanceState);
        // Inflated against the toolbar title container for its layout params but not attached to
        // it; setLeftView places it.
        View searchBar = LayoutInflater.from(DestinationDetailActivity.this).inflate(R.layout.layout_search_bar, getToolbarView().getTitleContainer(), false);
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openSearch(DestinationDetailActivity.this);

                // With no destination the tab value falls back to an empty string, so the event is
                // still sent.
                String pageTab1 = destination != null ? destination.nameCn : "";
                Map<String, String> params = new HashMap<>();
                params.put("page_name", "国家落地页");
                params.put("page_tab1", pageTab1);
                params.put("area_name", "搜索");
                AnalyticsTracker.trackEvent(DestinationDetailActivity.this, params);
            }
        });
        setLeftView(searchBar);
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        adapter = new DestinationListAdapter(this, destination);
        return adapter;
    }

    @Override
    protected final void loadData() {
        // Without a destination no request is made, so the list stays empty.
        if (destination != null) {
            presenter.loadDestinationDetail(destination.id);
        }
    }

    @Override
    protected final BaseHandler createPresenter() {
        presenter = new DestinationDetailPresenter();
        return presenter;
    }

    @Override
    protected final RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    protected final BaseView createModel() {
        callback = new DestinationDetailView() {

            @Override
            public void onDetailLoaded(DestinationDetailResponse response) {
                // Only the first page put up the loading view in onRequestStart, so only it needs
                // to take it and any error page down.
                if (presenter.isFirstPage()) {
                    hideLoadingView();
                    hideError();
                }
                boolean hasNext = response.hasNext;
                // Load-more state is settled before the empty check, so a page with no sections
                // still finishes loading and records whether more pages exist.
                getLoadMoreContainer().loadMoreFinish(false, hasNext);

                if (ListUtils.isListEmpty(response.destinationSections)) {
                    return;
                }
                boolean needAdd = true;
                // A later page may begin with the same section the previous page ended with; the
                // list is rebuilt in a copy so that the two halves can be merged.
                if (!presenter.isFirstPage() && adapter.getItemCount() > 0) {
                    List<DestinationDetailSection> data = new ArrayList<>();
                    data.addAll(adapter.getItems());

                    // 获取上一页，最后一个分区
                    DestinationDetailSection sec0 = data.get(data.size() - 1);

                    // 获取本页，第一个分区
                    DestinationDetailSection sec = response.destinationSections.get(0);

                    // 同一个分区
                    if (sec0.id.equals(sec.id)) {

                        needAdd = false;

                        List<DestinationItem> items = new ArrayList<>();
                        items.addAll(sec0.destinationItems);
                        items.addAll(sec.destinationItems);

                        // Example: earlier pages end with section id 7 holding items a and b, and
                        // this page holds id 7 with item c, then id 8; the copy becomes ..., 7
                        // with a, b and c, then 8, and replaces the adapter contents.
                        DestinationDetailSection mergeSection = sec0.newBuilder().destinationItems(items).build();
                        data.remove(data.size() - 1);
                        data.add(mergeSection);

                        if (response.destinationSections.size() > 1) {
                            for (int i = 1; i < response.destinationSections.size(); i++) {
                                data.add(response.destinationSections.get(i));
                            }
                        }
                        adapter.replaceAll(data);
                    }
                }

                // Reached on the first page, when the adapter is empty, or when the section ids
                // differ; the page's sections are then appended unchanged.
                if (needAdd) {
                    adapter.addAll(response.destinationSections);
                }
                refresh();
            }

            @Override
            public void onRequestStart(Cmd cmd, Message request) {
                // Later pages rely on the load-more footer instead of the full-screen loading
                // view.
                if (presenter.isFirstPage()) {
                    showLoadingView();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A first-page failure replaces the list with an error page; a later failure only
                // marks the load-more footer as failed and keeps the rows already loaded.
                if (presenter.isFirstPage()) {
                    hideLoadingView();
                    showErrorPage(code, msg);
                } else {
                    getLoadMoreContainer().loadMoreError();
                }
            }
        };
        return callback;
    }

}
