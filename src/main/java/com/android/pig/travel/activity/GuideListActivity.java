/*
 * Shows a paged list of guides that the user narrows with a three-item filter menu: a destination
 * picker, a sort list and a multi-item filter popup. Each popup's selection listener stores its
 * choice in a field (destinationId, cityId or selectedFilters), resets the requester to the first
 * page and calls loadData, which sends all three values together. The requester from
 * createPresenter and the callback from createModel share the page state: first-page responses and
 * errors take over the whole screen, while later pages report only through the load-more footer.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.GuideListAdapter;
import com.android.pig.travel.auth.callback.GuideListCallback;
import com.android.pig.travel.manager.SortWindowManager;
import com.android.pig.travel.module.CodeLabel;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.GuideListRequester;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.util.TravelSettings;
import com.android.pig.travel.view.custom.FilterMenuView;
import com.android.pig.travel.view.popupwindow.DestinationWindow;
import com.android.pig.travel.view.popupwindow.FilterPopupWindow;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.FilterItem;
import com.obririx.api.business.protobuf.GuideListResponse;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 导游列表页面
 *
 */
public class GuideListActivity extends BaseRecyclerActivity {


    private GuideListRequester guideListRequester;

    SortWindowManager cityFilterHelper;
    FilterPopupWindow sortFilterHelper;
    DestinationWindow destinationFilterHelper;

    private long destinationId;
    private int cityId = 0;
    private List<FilterItem> selectedFilters = new ArrayList<>();
    private FilterPopupWindow.FilterListener sortFilterListener;

    private GuideListAdapter guideAdapter;
    private FilterMenuView filterMenu;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // The destination id from the launching intent is the starting filter and is also passed
        // to the filter popup built further down.
        destinationId = getIntentLong("destinationId");
        super.initViews(savedInstanceState);

        filterMenu = findViewById(R.id.filter_menu);
        filterMenu.addItem("城市");
        filterMenu.addItem("默认排序");
        filterMenu.addItem("筛选");
        // Menu positions map to popups by index: 0 opens the destination window, 1 the sort list
        // and 2 the filter popup. The helpers are only created further down, but this listener
        // dereferences them only when an item is tapped, after initViews has finished.
        filterMenu.setOnMenuItemClickListener(new FilterMenuView.OnMenuItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                switch (position) {
                    case 0:
                        destinationFilterHelper.toggle();
                        break;
                    case 1:
                        cityFilterHelper.toggle();
                        break;
                    case 2:
                        sortFilterHelper.toggle();
                        break;
                }
            }
        });

        // set city
        String city = getIntentString("destinationName");
        // When the caller passed a destination name, the first menu item is marked selected and
        // titled with it, so the menu matches the destinationId read above.
        if (!TextUtils.isEmpty(city)) {
            filterMenu.selectItem(0);
            filterMenu.setItemTitle(0, city);
        }

        cityFilterHelper = new SortWindowManager(this, filterMenu);
        cityFilterHelper.setItems(TravelSettings.getGuideSortTypes());
        // Choosing a sort entry stores its code in cityId, not in a separate sort field. Resetting
        // to the first page before loadData makes the response callback clear the adapter instead
        // of appending to the old results.
        cityFilterHelper.setOnItemSelectedListener(new SortWindowManager.ItemSelectListener() {
            @Override
            public void onItemSelected(CodeLabel item) {
                filterMenu.selectItem(1);
                filterMenu.setItemTitle(1, item.getLabel());
                cityId = item.getCode();
                guideListRequester.resetPage();
                loadData();
            }
        });

        destinationFilterHelper = new DestinationWindow(this, filterMenu);
        destinationFilterHelper.setSelectListener(new DestinationWindow.SelectListener() {
            @Override
            public void onDestinationSelected(Destination destination) {
                // sortFilterHelper receives destinationId by value at construction, so it is
                // rebuilt here with the new id.
                destinationId = destination.id;
                sortFilterHelper = new FilterPopupWindow(GuideListActivity.this, filterMenu, 1, destinationId);
                sortFilterHelper.setListener(sortFilterListener);
                filterMenu.selectItem(0);
                filterMenu.setItemTitle(0, destination.nameCn);
                guideListRequester.resetPage();
                loadData();
            }
        });
        destinationFilterHelper.setStateListener(new DestinationWindow.StateListener() {
            @Override
            public void onRequestStart() {
                showLoadingDialog();
            }

            @Override
            public void onRequestSuccess() {
                hideLoadingDialog();
            }

            @Override
            public void onRequestError(String msg) {
                hideLoadingDialog();
                ToastUtils.showAppToast(msg);
            }
        });

        // 筛选
        sortFilterHelper = new FilterPopupWindow(this, filterMenu, 1, destinationId);
        // The listener is kept in a field so that onDestinationSelected can attach the same
        // instance to the FilterPopupWindow it rebuilds.
        sortFilterListener = new FilterPopupWindow.FilterListener() {
            @Override
            public void onFilterConfirmed(List<FilterItem> selectedItems) {
                // The confirmed items are copied into this activity's own list rather than kept by
                // reference, so later changes to the popup's list do not alter the request
                // parameters.
                selectedFilters.clear();
                selectedFilters.addAll(selectedItems);
                guideListRequester.resetPage();
                loadData();
            }

            @Override
            public void onRequestStart() {
                showLoadingDialog();
            }

            @Override
            public void onRequestSuccess() {
                hideLoadingDialog();
            }

            @Override
            public void onRequestError(String msg) {
                hideLoadingDialog();
                ToastUtils.showAppToast(msg);
            }
        };
        // The listener is attached only after it is assigned above, so the popup built at
        // construction never holds a null listener.
        sortFilterHelper.setListener(sortFilterListener);
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        guideAdapter = new GuideListAdapter(this);
        return guideAdapter;
    }

    @Override
    protected final void loadData() {
        // All three filters are sent on every request, whichever menu item changed, so a new
        // choice keeps the earlier ones in force.
        guideListRequester.requestGuideList(destinationId, cityId, selectedFilters);
    }

    @Override
    protected final BaseHandler createPresenter() {
        // loadData and the response callback both call guideListRequester, so they need this
        // method to have run first.
        guideListRequester = new GuideListRequester();
        return guideListRequester;
    }

    @Override
    protected final BaseView createModel() {
        return new GuideListCallback() {
            @Override
            public void onGuideListLoaded(GuideListResponse response) {
                // A first-page result replaces the list: the loading and error views are hidden
                // and the adapter is cleared before new guides are added.
                if (guideListRequester.isFirstPage()) {
                    hideLoadingView();
                    hideError();
                    guideAdapter.clear();
                }

                // The footer is updated before the empty check, so even an empty first page stops
                // the load-more spinner and records whether more pages exist.
                getLoadMoreContainer().loadMoreFinish(false, response.hasNext);
                // An empty result shows the not-found state only on the first page. An empty later
                // page just adds nothing and refreshes.
                if (ListUtils.isListEmpty(response.guides) && guideListRequester.isFirstPage()) {
                    showError(EmptyState.guideNotFound);
                    return;
                }
                guideAdapter.addAll(response.guides);
                refresh();

            }

            @Override
            public void onRequestStart(Cmd cmd, Message req) {
                // Only the first page shows the full-screen loading view; later pages rely on the
                // load-more footer.
                if (guideListRequester.isFirstPage()) {
                    showLoadingView();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A first-page failure replaces the content with an error page. A later-page
                // failure marks only the footer as failed and keeps the guides already shown.
                if (guideListRequester.isFirstPage()) {
                    hideLoadingView();
                    showErrorPage(code, msg);
                } else {
                    getLoadMoreContainer().loadMoreError();
                }
            }
        };
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_guide_list;
    }

}
