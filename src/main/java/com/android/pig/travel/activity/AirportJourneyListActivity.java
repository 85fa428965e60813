/*
 * Shows airport pickup or drop-off journeys for the RouteFilter passed in the intent, loaded page
 * by page, and opens a booking dialog for a journey tapped by a logged-in user. The parent class's
 * hooks divide the work: createPresenter builds the AirportJourneyRequester, createModel builds
 * the list callback that fills the adapter, createAdapter builds the JourneyAdapter and loadData
 * starts the query. A sort menu restarts the list from the first page with a new order. Dates
 * picked on another screen (result 202) are passed into the open booking dialog.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.listview.TextListAdapter;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.JourneyAdapter;
import com.android.pig.travel.auth.callback.JourneyDetailCallback;
import com.android.pig.travel.auth.callback.JourneyListCallback;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.CodeLabel;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.module.RouteFilter;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.request.AirportJourneyRequester;
import com.android.pig.travel.request.JourneyDetailRequester;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.util.TravelSettings;
import com.android.pig.travel.view.RightMenuPopup;
import com.android.pig.travel.view.dialog.BookDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.obririx.api.business.protobuf.JourneyListResponse;
import com.obririx.api.business.protobuf.Sort;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 机场接送活动
 * <p/>
 */
public class AirportJourneyListActivity extends BaseRecyclerActivity {

    /**
     * Created in createPresenter and shared by loadData, the sort menu and the list callback,
     * whose first-page checks read its paging state.
     */
    private AirportJourneyRequester requester;
    private JourneyListCallback listCallback;
    private JourneyAdapter journeyAdapter;
    BookDialog bookDialog;
    private RouteFilter routeFilter;
    private long originId, destinationId;

    private RightMenuPopup sortMenu;
    private List<CodeLabel> sortOptions;

    String airportLabel;
    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    private JourneyDetailCallback detailCallback;

    @Override
    protected final void initViews(@Nullable Bundle savedInstanceState) {
        // The filter and both ids are read before super.initViews, so any parent hook run during
        // setup already has them.
        routeFilter = (RouteFilter) getIntent().getSerializableExtra("airport_journey_data");
        originId = routeFilter.origin.id;
        Destination destination = routeFilter.destination;
        // With no destination, 0 is sent as the destination id.
        destinationId = destination != null ? destination.id : 0;
        super.initViews(savedInstanceState);
        // Type 1 means pickup; any other value gets the drop-off label, which also becomes the
        // booking dialog's remark.
        airportLabel = routeFilter.type == 1 ?
                getResources().getString(R.string.label_airport_pickup) :
                getResources().getString(R.string.label_airport_drop_off);
        setRightTextRes(R.string.label_sort);
        bookDialog = new BookDialog(this);
        sortOptions = TravelSettings.getJourneySortTypes();
        // On selection, an unknown code falls back to COMPREHENSIVE. The page is reset and the
        // adapter cleared before querying, so the new order starts from page one. The old rows are
        // not mixed with it.
        AdapterView.OnItemClickListener sortItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                sortMenu.dismiss();
                Sort order = Sort.fromValue(sortOptions.get(i).getCode());
                if (order == null) {
                    order = Sort.COMPREHENSIVE;
                }
                requester.resetPage();
                journeyAdapter.clear();
                requester.queryAirportJourneys(originId, destinationId, routeFilter.passengers, order);
            }
        };
        RightMenuPopup popup = new RightMenuPopup(this);
        List<String> labels = new ArrayList<>();
        // The menu labels follow sortOptions' order, so the clicked position indexes straight back
        // into sortOptions.
        for (CodeLabel option : sortOptions) {
            labels.add(option.getLabel());
        }
        popup.setMenuAdapter(new TextListAdapter(this, labels));
        popup.setOnMenuItemClickListener(sortItemClickListener);
        sortMenu = popup;
        if (routeFilter != null) {
            setToolbarTitle(getResources().getString(R.string.activity_airport_list_title,
                    routeFilter.origin.nameCn));
        }
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu drops down from the clicked view, shifted up by 1dp.
                sortMenu.showAsDropDown(view, 0, -ScreenUtils.dpToPx(1.0F));
            }
        });
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        journeyAdapter = new JourneyAdapter(this);
        journeyAdapter.setListener(new JourneyAdapter.JourneySelectListener() {
            @Override
            public void onJourneySelected(final Journey journey) {
                // Guests are sent to login and no detail request is made.
                if (!UserSession.getInstance().isLoggedIn()) {
                    Navigator.openLogin(AirportJourneyListActivity.this);
                    return;
                }
                // A new detail requester for each tap; only the latest callback is kept in
                // detailCallback.
                JourneyDetailRequester requester = new JourneyDetailRequester();
                requester.addListener(detailCallback = new JourneyDetailCallback() {
                    @Override
                    public void onJourneyDetailLoaded(JourneyDetail journeyDetail) {
                        hideLoadingDialog();
                        // The dialog is reset and given fresh Options each time, so nothing from a
                        // previously booked journey carries over. The price comes from the list's
                        // journey, not from the loaded detail.
                        bookDialog.reset();
                        bookDialog.setOptions(new BookDialog.Options());
                        bookDialog.bindJourney(journey, journeyDetail);
                        bookDialog.showPrice(journey.price.floatValue());
                        bookDialog.setRemark(airportLabel);
                        bookDialog.show();
                    }

                    @Override
                    public void onRequestStart(Cmd cmd, Message request) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onError(int status, String message) {
                        hideLoadingDialog();
                        ToastUtils.showAppToast(message);
                    }
                });
                requester.requestSimpleJourneyDetail(journey.id);
            }
        });
        return journeyAdapter;
    }

    @Override
    protected final void loadData() {
        if (routeFilter != null) {
            requester.queryAirportJourneys(originId, destinationId, routeFilter.passengers, routeFilter.sortOrder);
        }
    }

    @Override
    protected final BaseHandler createPresenter() {
        requester = new AirportJourneyRequester();
        return requester;
    }

    @Override
    protected final BaseView createModel() {
        listCallback = new JourneyListCallback() {
            @Override
            public void onJourneyListResponse(JourneyListResponse response) {
                // Only the first page replaces the full-screen loading and error views; later
                // pages load through the footer.
                if (requester.isFirstPage()) {
                    hideLoadingView();
                    hideError();
                }
                // An empty first page shows the "no pickup service" state. loadMoreFinish is still
                // called with hasNext, so the footer stops loading in both branches.
                if (requester.isFirstPage() && ListUtils.isListEmpty(response.journeyList)) {
                    showError(EmptyState.noPickupService);
                    getLoadMoreContainer().loadMoreFinish(false, response.hasNext);
                } else {
                    getLoadMoreContainer().loadMoreFinish(false, response.hasNext);
                    // Results are appended, so clearing the adapter on a sort change is what keeps
                    // the pages from mixing.
                    journeyAdapter.addAll(response.journeyList);
                    refresh();
                }
            }

            @Override
            public void onRequestStart(Cmd cmd, Message msg) {
                // Later pages show no full-screen loader, only the load-more footer.
                if (requester.isFirstPage()) {
                    showLoadingView();
                }
            }

            @Override
            public void onError(int status, String message) {
                // A first-page failure shows the error page in place of the list. A later page
                // only marks the footer as failed, and the rows already loaded stay visible.
                if (requester.isFirstPage()) {
                    hideLoadingView();
                    showErrorPage(status, message);
                } else {
                    getLoadMoreContainer().loadMoreError();
                }
            }
        };
        return listCallback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Result 202 carries the chosen departure and return times. A missing extra becomes 0
            // and is passed to the dialog as it is.
            if (requestCode == 202) {
                long departureTime = data.getLongExtra(
                        "key_start_time", 0);
                long backTime = data.getLongExtra(
                        "key_end_time", 0);
                if (bookDialog != null) {
                    bookDialog.setDateRange(departureTime, backTime);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
