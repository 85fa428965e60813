/*
 * Shows the itineraries of one order as a paged list, with a header button for creating a new
 * itinerary. ItineraryListRequester serves as the presenter and loads the pages. The list callback
 * clears the stored items on page 1, appends later pages, and hands the adapter a copy. Tapping an
 * item asks ItineraryDataRequester for that itinerary's data. Both that path and the header button
 * need the itinerary template response: the copy cached in SettingCache is used when present, and
 * otherwise submitItinerary fetches it and then carries on. A RESULT_OK with request code 208
 * closes this screen with RESULT_OK as well.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.ItineraryListAdapter;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.ItineraryDataRequester;
import com.android.pig.travel.request.ItineraryListRequester;
import com.android.pig.travel.request.ItineraryTemplateApi;
import com.android.pig.travel.auth.callback.ItineraryDataCallback;
import com.android.pig.travel.auth.callback.ItineraryListCallback;
import com.android.pig.travel.auth.callback.ItineraryTemplateCallback;
import com.android.pig.travel.util.InputTypeUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ActionSheetDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryData;
import com.obririx.api.business.protobuf.ItineraryListResponse;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.OrderItinerary;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateResponse;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个订单下所有行程单列表
 */
public class ItineraryListActivity extends BaseRecyclerActivity {

    /**
     * Loads the full data of one tapped itinerary. itineraryCallback is registered on it in
     * initViews and removed in onDestroy.
     */
    private ItineraryDataRequester itineraryManager = new ItineraryDataRequester();
    // 获取点击的item的行程单信息，然后跳转到订单信息填写页
    private ItineraryDataCallback itineraryCallback = new ItineraryDataCallback() {

        @Override
        public void onRequestStart(Cmd cmdReq, Message cmdResByCmdReq) {
            showLoadingDialog();
        }

        @Override
        public void onItineraryDataLoaded(ItineraryData itineraryData) {
            hideLoadingDialog();
            // The cached template response picks the path. When it is present, the booking form
            // opens at once. When it is null, submitItinerary(false, data) fetches the templates
            // and then opens the form, without showing the template chooser.
            UpdateItineraryTemplateResponse itineraryTemplateResponse = SettingCache.getItineraryTemplateResponse();

            if (itineraryTemplateResponse != null) {
                InputTypeUtils.openBookOrder(ItineraryListActivity.this, orderNo, itineraryTemplateResponse, itineraryData);
            } else {
                submitItinerary(false, itineraryData);
            }
        }

        @Override
        public void onError(int code, String msg) {
            // Hides the dialog shown in onRequestStart so a failed request does not leave it on
            // screen.
            hideLoadingDialog();
            ToastUtils.showToast(ItineraryListActivity.this, msg);
        }
    };

    /**
     * Read from the "order_no" extra in initViews and passed both to the booking form and to the
     * template chooser.
     */
    String orderNo;
    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    private ItineraryTemplateCallback templateCallback;

    private ItineraryListAdapter adapter;
    /** Every itinerary loaded so far across pages, in load order. */
    private final List<OrderItinerary> loadedItineraries = new ArrayList<>();
    /**
     * initViews and loadData call this without a null check, so createPresenter must have set it
     * before either of them runs.
     */
    private ItineraryListRequester listLoader;
    private ItineraryListCallback listCallback;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Registered before the list can be tapped, so the result of any item request reaches
        // itineraryCallback.
        itineraryManager.addListener(itineraryCallback);
        orderNo = getIntent().getStringExtra("order_no");
        setToolbarTitleRes(R.string.activity_itinerary_template_title_title);

        com.colin.library.loadmore.LoadMoreAdapter loadMoreContainer = getLoadMoreAdapter();
        // Inflated against the RecyclerView for its layout params but not attached. The load-more
        // adapter adds it as a header above the items.
        View header = LayoutInflater.from(this)
                .inflate(R.layout.layout_create_itinerary_header, getRecyclerView(), false);
        header.findViewById(R.id.btn_create_itinerary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same choice as for a tapped item: a cached response opens the chooser directly,
                // and a null one lets submitItinerary(true, null) fetch the templates and then
                // show the chooser.
                UpdateItineraryTemplateResponse itineraryTemplateResponse = SettingCache.getItineraryTemplateResponse();
                if (itineraryTemplateResponse != null) {
                    showTemplateChooser(itineraryTemplateResponse, orderNo);
                } else {
                    submitItinerary(true, null);
                }
            }
        });
        loadMoreContainer.addHeaderView(header);

        // The first page is requested here, because shouldLoadOnStart returns false.
        listLoader.requestItineraryList();
    }

    @Override
    protected void onDestroy() {
        itineraryManager.removeListener(itineraryCallback);
        super.onDestroy();
    }

    @Override
    public boolean shouldLoadOnStart() {
        // Returning false leaves the first list request to initViews.
        return false;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        adapter = new ItineraryListAdapter(this);
        adapter.setClickListener(new ItineraryListAdapter.OnItineraryClickListener() {
            @Override
            public void onItinerarySelected(OrderItinerary itinerary) {
                // Sends only the id. The data comes back through
                // itineraryCallback.onItineraryDataLoaded, which then opens the booking form.
                itineraryManager.requestItinerary(itinerary.id);//会回调itineraryCallback.onItineraryDataLoaded
            }
        });
        return adapter;
    }

    @Override
    protected void loadData() {
        // The requester tracks which page is being loaded, and the callbacks read it back through
        // getPage.
        listLoader.requestItineraryList();
    }

    @Override
    protected BaseHandler createPresenter() {
        listLoader = new ItineraryListRequester();
        return listLoader;
    }

    @Override
    protected BaseView createModel() {
        listCallback = new ItineraryListCallback() {

            @Override
            public void onRequestStart(Cmd cmdReq, Message cmdResByCmdReq) {
                // Only the first page covers the screen with the loading view. Later pages show
                // their progress in the load-more footer.
                if (listLoader.getPage() == 1) {
                    showLoadingView();
                }
            }

            @Override
            public void onItineraryListLoaded(ItineraryListResponse response) {
                hideLoadingView();
                hideError();
                // A null response still hides the loading and error views, but it leaves the list
                // and the footer unchanged.
                if (response != null) {
                    // hasNext tells the load-more container whether scrolling further should
                    // request another page.
                    getLoadMoreContainer().loadMoreFinish(false, response.hasNext);
                    // The first page starts the list afresh; later pages are appended to the
                    // items already loaded.
                    if (listLoader.getPage() == 1) {
                        loadedItineraries.clear();
                    }
                    // For example, page 1 with 3 items and then page 2 with 2 items give 5 items.
                    // A later page-1 load resets the list to that page's items alone.
                    loadedItineraries.addAll(response.itineraryList);
                    // The adapter gets a new list, so it never holds the same list object as
                    // loadedItineraries.
                    adapter.replaceAll(new ArrayList<>(loadedItineraries));
                    refresh();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failure on the first page replaces the screen with the error page. A failure
                // on a later page only marks the footer, so the items already shown stay.
                if (listLoader.getPage() == 1) {
                    showErrorPage(code, msg);
                } else {
                    getLoadMoreContainer().loadMoreError();
                }
            }

        };
        return listCallback;
    }

    /**
     * 展示列表选择对话框
     *
     * @param response 行程模板列表
     * @param orderNo  订单号
     */
    private void showTemplateChooser(UpdateItineraryTemplateResponse response, String orderNo) {
        // Adds one button per template in response order. Each click reads the template at the
        // same index in response.itineraryTemplates.
        final ActionSheetDialog dialog = new ActionSheetDialog(this);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < response.itineraryTemplates.size(); i++) {
            names.add(response.itineraryTemplates.get(i).name);
        }

        for (int i = 0; i < names.size(); i++) {
            // A final copy of the loop index is needed because the click listener captures it.
            final int index = i;
            dialog.addButton(names.get(i), 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ItineraryTemplate itineraryTemplate = response.itineraryTemplates.get(index); //点击了哪个行程单
                    // 去生成新的行程单
                    Navigator.openCreateItinerary(ItineraryListActivity.this, itineraryTemplate, orderNo);
                }
            });
        }

        dialog.show();
    }

    /**
     * Fetches the template list through a new ItineraryTemplateApi on each call. On success it
     * shows the chooser when openCreate is true, and opens the booking form when itineraryData is
     * non-null. Each call replaces the callback held in templateCallback.
     */
    private void submitItinerary(boolean openCreate, ItineraryData itineraryData) {
        final ItineraryTemplateApi itineraryTemplateManager = new ItineraryTemplateApi();
        itineraryTemplateManager.addListener(templateCallback = new ItineraryTemplateCallback() {

            @Override
            public void onRequestStart(Cmd request, Message response) {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(final UpdateItineraryTemplateResponse response) {
                itineraryTemplateManager.removeListener(this);
                hideLoadingDialog();
                itineraryTemplateManager.removeListener(this);

                if (openCreate) {
                    showTemplateChooser(response, orderNo);
                }

                if (itineraryData != null) {
                    InputTypeUtils.openBookOrder(ItineraryListActivity.this, orderNo, response, itineraryData);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // The listener is removed on success and on failure alike, so the one-off
                // requester does not call this screen back again.
                itineraryTemplateManager.removeListener(this);
                hideLoadingDialog();
                ToastUtils.showToast(ItineraryListActivity.this, msg);
            }
        });
        itineraryTemplateManager.requestItineraryTemplate("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 208 with RESULT_OK is handled. It passes RESULT_OK to this
            // screen's caller and closes this screen, and other results are ignored.
            if (requestCode == 208) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

}
