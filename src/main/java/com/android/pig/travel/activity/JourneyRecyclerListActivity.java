/*
 * Shows a paged list of journeys under three header controls that choose a destination, a sort
 * order and a journey-type filter. The JourneyListRequester built in createPresenter fetches
 * pages, and results return through onJourneyListLoaded, which appends to the adapter or, when
 * reloadPending is set, replaces its contents. Each header choice updates the requester's
 * criteria, sets reloadPending and starts a new request, so the list is rebuilt under the new
 * criteria. Destination data for the three-column picker comes from memory, then SettingCache,
 * then DestinationListPresenter, whose replies reach the journeyCallback listener registered in
 * initViews and removed in onDestroy. Each header click first dismisses the other two popups.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.JourneyListAdapter;
import com.android.pig.travel.module.CodeLabel;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.DestinationListPresenter;
import com.android.pig.travel.request.JourneyListRequester;
import com.android.pig.travel.auth.callback.AllDestinationsView;
import com.android.pig.travel.auth.callback.JourneyDestinationCallback;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.TravelSettings;
import com.android.pig.travel.view.popupwindow.ChooseDestinationWindow;
import com.android.pig.travel.view.popupwindow.JourneySortPopupWindow;
import com.obririx.api.business.protobuf.AllContinentsDestinations;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationInfo;
import com.obririx.api.business.protobuf.FilterCondition;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.JourneyListRequest;
import com.obririx.api.business.protobuf.Sort;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JourneyRecyclerListActivity extends BaseRecyclerActivity implements View.OnClickListener, JourneyDestinationCallback {

    // When set, the next loaded page replaces the list instead of being appended
    boolean reloadPending = false;
    /**
     * Built from the "destination_type" intent extra at startup and rebuilt on every filter
     * choice; whether it is null decides which empty-state message an empty first page shows.
     */
    private FilterCondition filterCondition;
    private List<CodeLabel> filterOptions;
    private JourneyListAdapter journeyAdapter;
    private View destinationView, sortView, filterView;
    private TextView destinationTitle, filterTitle;
    TextView sortTitle;
    private DestinationListPresenter listService;
    private ChooseDestinationWindow destinationPopup;
    private JourneySortPopupWindow sortPopup, filterPopup;
    /**
     * Continent groups for the first picker column; stays null until filled from SettingCache or
     * from a destination-list reply.
     */
    private List<ContinentDestinations> continentDestinations;
    List<CodeLabel> sortOptionList;
    /**
     * Name and id of the destination last tapped in the second column, used when the third
     * column's position-0 "all" entry is chosen.
     */
    private String selectedDestinationName;
    private long selectedDestinationId;
    /**
     * Children of the second-column choice; third-column position n maps to index n-1 because an
     * extra entry is inserted at position 0.
     */
    private List<Destination> childDestinations;
    /**
     * Destinations of the selected continent; second-column positions index directly into this
     * list.
     */
    private List<Destination> destinationList;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent, and the same value picks the initial filter
        // title below.
        int destinationType = getIntentIntOr("destination_type", 0);
        // Combines the requested type with the full list of journey types from TravelSettings.
        filterCondition = CommonUtils.createFilterCondition(destinationType, TravelSettings.getJourneyTypes());
        super.initViews(savedInstanceState);
        listService = new DestinationListPresenter();
        // Paired with removeListener in onDestroy, so destination replies stop reaching this
        // activity once it is destroyed.
        listService.addListener(journeyCallback);

        setToolbarTitle(getResources().getString(R.string.title_activity_journey_list));

        sortOptionList = TravelSettings.getJourneySortTypes();
        filterOptions = TravelSettings.getJourneyTypes();
        destinationView = findViewById(R.id.journey_list_destination);
        destinationView.setOnClickListener(this);
        sortView = findViewById(R.id.journey_list_sort);
        sortView.setOnClickListener(this);
        filterView = findViewById(R.id.journey_list_filter);
        filterView.setOnClickListener(this);

        destinationTitle = (TextView) findViewById(R.id.journey_list_destination_title);
        sortTitle = (TextView) findViewById(R.id.journey_list_sort_title);
        filterTitle = (TextView) findViewById(R.id.journey_list_filter_title);

        // Falls back to the fixed label "目的地" when the intent carries no destinationName.
        setDestinationTitle(getIntentStringOr("destinationName", "目的地"));
        // Shows the label of the first option whose code equals the intent type; if no code
        // matches, the filter title keeps the text from the layout.
        for (CodeLabel item : filterOptions) {
            if (item.getCode() == destinationType) {
                setFilterTitle(item.getLabel());
                break;
            }
        }
    }

    private void setDestinationTitle(String destinationName) {
        destinationTitle.setText(destinationName);
    }

    private void setFilterTitle(String title) {
        filterTitle.setText(title);
    }

    @Override
    public final void onJourneyListLoaded(int pageNo, List<Journey> datas, boolean isGlobal, DestinationInfo destinationInfo) {

        hideLoadingView();
        hideError();
        if (ListUtils.isListEmpty(datas)) {
            // Only an empty first page shows an empty state. A non-null filterCondition selects
            // the filter-specific message. Every empty page marks the load-more footer as fully loaded.
            if (pageNo == 1) {
                if (filterCondition != null) {
                    showError(EmptyState.journeyFilterEmpty);
                } else {
                    showError(EmptyState.journeyNotFound);
                }
            }
            getLoadMoreContainer().loadMoreFinish(true, isGlobal);
            return;
        }
        boolean isLoadAll = false;
        if(datas.size() == 0) {
            isLoadAll = true;
        }
        getLoadMoreContainer().loadMoreFinish(isLoadAll, isGlobal);

        // Cleared after every non-empty page, so only the first page after a criteria change
        // replaces the list and later pages append. An empty page returns above and leaves the
        // flag as it was.
        if (reloadPending) {
            journeyAdapter.replaceAll(datas);
        } else {
            journeyAdapter.addAll(datas);
        }
        reloadPending = false;
        refresh();
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message request) {
        // Only a first-page journey request shows the full loading view; later pages rely on the
        // load-more footer instead.
        if (request instanceof JourneyListRequest) {
            JourneyListRequest req = (JourneyListRequest) request;
            if (req.pageNo == 1) {
                showLoadingView();
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        hideLoadingView();
        // With rows already shown, the error goes to the footer and the list stays visible; with
        // none, a full-screen error state replaces it.
        if (journeyAdapter.getItemCount() > 0) {
            getLoadMoreContainer().loadMoreError();
        } else {
            showError(EmptyState.getDataError);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        listService.removeListener(journeyCallback);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_journey_list;
    }

    @Override
    protected final boolean shouldPauseOnScroll() {
        return true;
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        journeyAdapter = new JourneyListAdapter(this);
        return journeyAdapter;
    }

    @Override
    protected final void loadData() {
        // The requester holds the destination, filter, sort, keyword and page state, so this call
        // needs no arguments.
        journeyPresenter.requestJourneyListByDestination();
    }

    JourneyListRequester journeyPresenter;
    @Override
    protected final BaseHandler createPresenter() {
        // Configured with the destination id and the filter condition built in initViews; the
        // keyword is only set when the search extra is non-empty.
        journeyPresenter = new JourneyListRequester();
        journeyPresenter.setDestinationId(getDestinationId());
        journeyPresenter.setFilterCondition(filterCondition);
        journeyPresenter.setFilterFlag(true);
        String key = getIntentString("key_search_key_word");
        if (!TextUtils.isEmpty(key)) {
            journeyPresenter.setKeyword(key);
        }
        return journeyPresenter;
    }

    @Override
    protected final BaseView createModel() {
        // The activity itself receives journey results through its BaseView methods.
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retry(ClearHistoryEvent event) {
        journeyPresenter.resetPage();
        reloadPending = true;
    }

    /**
     * Handles only destination-list requests and uses a modal loading dialog rather than the
     * list's loading view.
     */
    private AllDestinationsView journeyCallback = new AllDestinationsView() {

        @Override
        public final void onRequestStart(Cmd cmd,
                Message request) {
            showLoadingDialog();
        }

        @Override
        public final void onError(int code, String message) {
            hideLoadingDialog();
        }

        @Override
        public final void onDestinationsLoaded(AllContinentsDestinations destinations) {
            hideLoadingDialog();
            // Keeps the loaded continents so later taps reuse them without another request, then
            // opens the picker the user asked for.
            continentDestinations = destinations.continentDestList;
            showDestinationPopup();
        }

    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.journey_list_destination:
                dismissSortPopup();
                dismissFilterPopup();
                // A second tap on an open destination header closes it instead of reopening it.
                if (destinationPopup != null && destinationPopup.isShowing()) {
                    destinationPopup.dismiss();
                } else {
                    // Looks in memory, then SettingCache, then the network; on the network path
                    // the popup is opened later by journeyCallback.onDestinationsLoaded.
                    if (continentDestinations == null) {
                        continentDestinations = SettingCache.getDestinationList();
                        if (continentDestinations == null) {
                            listService.loadDestinationList();
                        } else {
                            showDestinationPopup();
                        }
                    } else {
                        showDestinationPopup();
                    }
                }
                break;
            case R.id.journey_list_sort:

                dismissDestinationPopup();
                dismissFilterPopup();
                if (sortPopup != null && sortPopup.isShowing()) {
                    sortPopup.dismiss();
                } else {
                    // Built once on first use; labels are copied from sortOptionList at that
                    // point, in the same order, so a list position is also an index into
                    // sortOptionList.
                    if (sortPopup == null) {
                        sortPopup = new JourneySortPopupWindow(this);
                        List<String> sortOptions = new ArrayList<String>();
                        for (CodeLabel item : sortOptionList) {
                            sortOptions.add(item.getLabel());
                        }
                        sortPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                                dismissSortPopup();
                                int type = sortOptionList.get(position).getCode();
                                sortTitle.setText(sortOptionList.get(position).getLabel());
                                Sort sort = Sort.fromValue(type);
                                // Paging is reset before the new sort is set and the request sent,
                                // so results start over; reloadPending makes that first reply
                                // replace the old rows.
                                journeyPresenter.resetPage();
                                journeyPresenter.setSort(sort);
                                reloadPending = true;
                                journeyPresenter.requestJourneyListByDestination();
                            }
                        });
                        sortPopup.setItems(sortOptions);
                    }
                    sortPopup.showAsDropDown(sortView, 0, ScreenUtils.dpToPx(1.0f));
                }
                break;
            case R.id.journey_list_filter:
                dismissDestinationPopup();
                dismissSortPopup();

                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                } else {
                    showFilterPopup();
                }
                break;
        }
    }

    private void showDestinationPopup() {
        // Listeners and the first two columns are set up only when the window is created; later
        // opens reuse the same window and its current selections.
        if (destinationPopup == null) {
            destinationPopup = new ChooseDestinationWindow(this);

            destinationPopup.getDestinationView().getFirstColumn()
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
                            // Tapping a continent refills the second column with that continent's
                            // destinations and swaps destinationList to match.
                            destinationPopup.getDestinationView().selectFirstColumn(position);
                            destinationList = continentDestinations.get(position).destinationList;
                            destinationPopup.getDestinationView().setSecondColumnData(
                                    toNameList(destinationList));
                        }
                    });
            destinationPopup.getDestinationView().getSecondColumn()
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
                            destinationPopup.getDestinationView().selectSecondColumn(position);
                            // Tapping a destination fills the third column with its children, with
                            // "全部" prepended at position 0, and remembers the destination for that
                            // entry.
                            childDestinations = destinationList.get(position).children;
                            List<String> items = toNameList(childDestinations);
                            items.add(0, "全部");
                            destinationPopup.getDestinationView().setThirdColumnData(items);
                            selectedDestinationName = destinationList.get(position).nameCn;
                            selectedDestinationId = destinationList.get(position).id;
                        }
                    });
            destinationPopup.getDestinationView().getThirdColumn()
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
                            destinationPopup.getDestinationView().selectThirdColumn(position);
                            dismissDestinationPopup();

                            // Position 0 is the "all" entry, which selects the parent destination
                            if (position == 0) {
                                setDestinationTitle(selectedDestinationName);
                                reloadPending = true;
                                // reloadPending is set before the request so the reply replaces
                                // the list rather than appending to it.
                                journeyPresenter.changeDestination(selectedDestinationId);
                            } else {
                                // Skips the inserted entry at position 0; for example position 2
                                // selects childDestinations[1].
                                setDestinationTitle(childDestinations.get(position-1).nameCn);
                                reloadPending = true;
                                journeyPresenter.changeDestination(childDestinations.get(position-1).id);
                            }
                        }
                    });

            // Continent codes are turned into display names through StringUtils.continentName.
            List<String> continentNames = new ArrayList<String>();
            for (int i = 0; i < continentDestinations.size(); i++) {
                continentNames.add(StringUtils.continentName(continentDestinations.get(i).continent));
            }
            destinationPopup.getDestinationView().setFirstColumnData(continentNames);
            // The picker opens with the first continent selected and its destinations already
            // shown in the second column.
            destinationPopup.getDestinationView().selectFirstColumn(0);
            destinationList = continentDestinations.get(0).destinationList;
            destinationPopup.getDestinationView().setSecondColumnData(toNameList(destinationList));

        }

        destinationPopup.showAsDropDown(destinationView, 0, ScreenUtils.dpToPx(1.0f));
    }

    private void showFilterPopup() {
        // Created once with labels from filterOptions, in the same order, so a tap position
        // indexes straight back into filterOptions.
        if (filterPopup == null) {
            filterPopup = new JourneySortPopupWindow(this);

            List<String> items = new ArrayList<String>();
            for (int i = 0; i < filterOptions.size(); i++) {
                items.add(filterOptions.get(i).getLabel());
            }
            filterPopup.setItems(items);
            filterPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    dismissFilterPopup();
                    // Rebuilds the condition from the tapped option's code and passes it to the
                    // requester after resetting paging, then reloads with the reply replacing the
                    // list.
                    filterCondition = CommonUtils.createFilterCondition(filterOptions.get(position).getCode(), filterOptions);
                    setFilterTitle(filterOptions.get(position).getLabel());
                    journeyPresenter.resetPage();
                    journeyPresenter.setFilterCondition(filterCondition);
                    reloadPending = true;
                    journeyPresenter.requestJourneyListByDestination();
                }
            });
        }

        filterPopup.showAsDropDown(filterView, 0, ScreenUtils.dpToPx(1.0f));
    }

    /**
     * Each dismiss helper does nothing when its popup was never created or is already hidden.
     */
    private void dismissDestinationPopup() {
        if (destinationPopup != null && destinationPopup.isShowing()) {
            destinationPopup.dismiss();
        };
    }

    final void dismissSortPopup() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        };
    }

    private void dismissFilterPopup() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        };
    }

    /**
     * Returns a new mutable list of the nameCn values in source order, so callers can insert
     * entries such as the "all" item at position 0.
     */
    private static List<String> toNameList(List<Destination> src) {
        List<String> removeNameList = new ArrayList<>();
        for (Destination destination : src) {
            removeNameList.add(destination.nameCn);
        }
        return removeNameList;
    }
}
