/*
 * Shows a paged list of journeys whose destination, sort order and journey-type filter can be
 * changed, each change re-requesting from page one. initViews builds the starting filter condition
 * from the intent, wires the tab views and popups, and sends the first request only after the
 * first layout pass. JourneyListRequester carries paging, destination, sort and filter state and
 * sends requests; its replies reach onJourneyListLoaded, onRequestStart and onError because
 * createModel returns this activity. A separate DestinationListPresenter loads the continent and
 * destination tree for the three-column destination popup. reloadFlag, headerAdded and
 * pullHeaderFlag are shared between the click handlers, the popups and the result handler, and
 * decide how each page is placed into the adapter.
 */
package com.android.pig.travel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.listview.JourneyListAdapter;
import com.android.pig.travel.auth.callback.AllDestinationsView;
import com.android.pig.travel.auth.callback.JourneyDestinationCallback;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.module.CodeLabel;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.request.DestinationListPresenter;
import com.android.pig.travel.request.JourneyListRequester;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.util.TravelSettings;
import com.android.pig.travel.view.JourneyListCountryHeader;
import com.android.pig.travel.view.JourneyListFakeTabView;
import com.android.pig.travel.view.popupwindow.ChooseDestinationWindow;
import com.android.pig.travel.view.popupwindow.FilterPopupWindow;
import com.android.pig.travel.view.popupwindow.JourneySortPopupWindow;
import com.obririx.api.business.protobuf.AllContinentsDestinations;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationInfo;
import com.obririx.api.business.protobuf.FilterCondition;
import com.obririx.api.business.protobuf.FilterItem;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.JourneyListRequest;
import com.obririx.api.business.protobuf.Sort;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JourneyListActivity extends BaseListViewActivity implements View.OnClickListener, JourneyDestinationCallback {

    /**
     * Built lazily by showSortPopup from the labels of sortOptions; a tapped position indexes
     * straight back into sortOptions.
     */
    private JourneySortPopupWindow sortPopup;

    /**
     * The same popup class used as a single-choice list of journey types; built lazily by
     * showFilterPopup, and its positions index filterOptions.
     */
    private JourneySortPopupWindow filterPopup;

    private List<CodeLabel> sortOptions;

    private List<CodeLabel> filterOptions;

    /**
     * Loads the continent and destination tree for the destination popup. journeyCallback is
     * registered in initViews and removed in onDestroy.
     */
    private DestinationListPresenter journeyService;

    /**
     * Created in createPresenter; it holds the page number, destination, sort, filter condition,
     * filter items and keyword that each journey list request sends.
     */
    private JourneyListRequester journeyListRequester;

    private JourneyListAdapter journeyListAdapter;

    /**
     * Set when a destination in the second column is tapped, and sent when the third column's
     * leading "全部" entry is chosen.
     */
    private long selectedDestinationId;

    /**
     * Column data for the destination popup: continents fill the first column, destinations holds
     * the current continent's list and children holds the current destination's sub-destinations.
     */
    private List<ContinentDestinations> continents;

    private List<Destination> destinations;

    private List<Destination> children;

    private String selectedDestinationName;

    /**
     * Position in filterOptions whose code matched the intent's destination_type; -1 when none
     * matched, and the filter popup then keeps its default selection.
     */
    private int selectedFilterIndex = -1;

    private ChooseDestinationWindow destinationPopup;

    private View destinationView;

    private View sortView;

    private View filterView;

    private View filterView2;

    /**
     * Either pinned under the toolbar by showStickyFilter, or shown and hidden by the scroll
     * listener once the country header has scrolled far enough.
     */
    View stickyFilterLayout;

    /**
     * Created only when a response carries destinationInfo; while it is null the scroll listener
     * changes nothing.
     */
    JourneyListCountryHeader countryHeader;

    private JourneyListFakeTabView fakeTabView;

    /**
     * Computed once, after the first layout, and handed to the adapter through setStatus when
     * headers are present and page one has zero or one journey.
     */
    private int listHeaderOffset;

    private FilterCondition filterCondition;

    private TextView destinationTitleView;

    private TextView sortTitleView;

    private TextView filterTitleView;

    /**
     * Consumed in onJourneyListLoaded: when set, the page is appended with addJourneys and the
     * flag is cleared; otherwise setJourneys replaces the list.
     */
    private boolean reloadFlag = false;   // reload指的是选择新的排序，筛选，目的地后，需要从第一页重新加载

    /**
     * Becomes true once the country header and fake tab header are added; after that the "全部玩法"
     * title is not set and short first pages are padded instead of showing an empty state.
     */
    private boolean headerAdded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_journey_list_new;
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        // Defaults to 0; this code both seeds the filter condition and picks which filter label
        // starts selected.
        int destinationType = getIntentIntOr("destination_type", 0);

        // createPresenter passes filterCondition to the requester, so it has to be assigned before
        // that method runs.
        filterCondition = CommonUtils.createFilterCondition(destinationType, TravelSettings.getJourneyTypes());

        super.initViews(savedInstanceState);

        journeyService = new DestinationListPresenter();
        journeyService.addListener(journeyCallback);

        sortOptions = TravelSettings.getJourneySortTypes();
        filterOptions = TravelSettings.getJourneyTypes();

        stickyFilterLayout = findViewById(R.id.journey_list_sticky_filter_layout);

        // 初始化排序筛选
        destinationView = findViewById(R.id.journey_list_destination);
        destinationView.setOnClickListener(this);
        sortView = findViewById(R.id.journey_list_sort);
        sortView.setOnClickListener(this);
        filterView = findViewById(R.id.journey_list_filter);
        filterView.setOnClickListener(this);
        filterView2 = findViewById(R.id.journey_list_filter_2);
        filterView2.setOnClickListener(this);


        destinationTitleView = findViewById(R.id.journey_list_destination_title);
        sortTitleView = findViewById(R.id.journey_list_sort_title);
        filterTitleView = findViewById(R.id.journey_list_filter_title);

        String destinationName = getIntentStringOr("destinationName", "");
        if (!TextUtils.isEmpty(destinationName)) {
            setDestinationTitle(destinationName);
        }

        // Fades the toolbar and toggles the sticky filter from the country header's position.
        // Example: header height 600 px and toolbar 150 px, so the sticky bar appears once the
        // header's top is at -450 or lower.
        getLoadMoreContainer().setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (countryHeader != null) {
                    headerHeight = countryHeader.getHeight();

                    int top = countryHeader.getTop();

                    // A negative top means the header is partly above the list's top edge, so the
                    // toolbar turns opaque and shows the destination name.
                    if (top < 0) {
                        setToolbarBackgroundColor(Color.WHITE);

                        showBackButton();
                        setToolbarTitle(currentDestinationName);
                    } else {
                        setToolbarBackgroundColor(Color.TRANSPARENT);
                        hideBackButton();
                        setToolbarTitle("");
                    }

                    if (Math.abs(top) >= headerHeight - getToolbarView().getHeight()) {
                        stickyFilterLayout.setVisibility(View.VISIBLE);
                    } else {
                        stickyFilterLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The first option whose code equals destinationType wins. Index 0 is passed as
        // unfiltered, so its label is set without the highlight colour; a match at index 2
        // highlights the label and stores 2.
        for (int i = 0; i < filterOptions.size(); i++) {
            final CodeLabel option = filterOptions.get(i);
            if (option.getCode() == destinationType) {
                setFilterTitle(option.getLabel(), i != 0);

                this.selectedFilterIndex = i;

                break;
            }

        }

        // In pull-header mode the requester's filter flag is set and the sticky bar stays hidden
        // until the first response shows whether a country header exists.
        pullHeaderFlag = getIntentBooleanOr("key_destination_pull_header", false);
        if (pullHeaderFlag) {
            this.journeyListRequester.setFilterFlag(true);

        } else {

            // Without a pulled header there is no country header to scroll past, so the filter bar
            // is pinned under the toolbar right away.
            showStickyFilter();
            setToolbarTitle("全部玩法");
        }

        final View rootView = findViewById(R.id.root_view);
        // The first request waits for layout because listHeaderOffset needs measured heights;
        // shouldLoadOnStart returns false so the base class does not load earlier.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener at once makes it run a single time; otherwise
                        // every later layout pass would send another request.
                        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        // Space left under the toolbar and a 41 dp strip. Example: root 1800 px,
                        // toolbar 150 px, 41 dp at density 3 is 123 px, giving 1527.
                        listHeaderOffset = rootView.getHeight() - getToolbarView().getHeight() - ScreenUtils.dp2px(41);

                        journeyListRequester.requestJourneyListByDestination();
                    }
                }
        );

        // A second filter popup anchored to sortView. On confirm it resets paging, stores the
        // chosen filter items, marks a reload and requests again; its own request callbacks drive
        // the loading dialog.
        filterTabPopup = new FilterPopupWindow(this, sortView, 2, 0L);
        filterTabPopup.setListener(new FilterPopupWindow.FilterListener() {
            @Override
            public void onFilterConfirmed(List<FilterItem> filters) {
                journeyListRequester.resetPage();

                journeyListRequester.setFilterItems(filters);

                reloadFlag = true;

                journeyListRequester.requestJourneyListByDestination();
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
        });
    }

    private boolean pullHeaderFlag;

    int headerHeight;

    private void showStickyFilter() {
        // Adding a BELOW rule places the list under the sticky bar so the bar no longer covers the
        // first rows; the toolbar is made opaque to match.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLoadMoreContainer().getLayoutParams();
        lp.addRule(RelativeLayout.BELOW, R.id.journey_list_sticky_filter_layout);

        setToolbarBackgroundColor(Color.WHITE);

        showBackButton();

        stickyFilterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The destination title uses the same highlight colour as a selected sort or filter.
     */
    private void setDestinationTitle(String name) {
        destinationTitleView.setText(name);
        destinationTitleView.setTextColor(Color.parseColor("#ff5a5f"));
    }

    /**
     * The colour is only ever set, never reset, so a title highlighted earlier keeps its colour
     * after an unfiltered label is shown.
     */
    private void setFilterTitle(String label, boolean filtered) {
        filterTitleView.setText(label);
        if (filtered) {
            filterTitleView.setTextColor(Color.parseColor("#ff5a5f"));
        }
    }

    String currentDestinationName;

    @Override
    public void onJourneyListLoaded(int pageNum, List<Journey> journeys, boolean more, DestinationInfo destinationInfo) {
        hideLoadingView();
        hideError();

        // A response for one destination locks the destination tab and greys it out, because the
        // header shows that destination.
        if (destinationInfo != null) {
            currentDestinationName = destinationInfo.destination.nameCn;

            // 禁用目的地筛选
            destinationView.setEnabled(false);

            destinationTitleView.setTextColor(Color.parseColor("#999999"));

            // Later requests go out with the filter flag cleared.
            journeyListRequester.setFilterFlag(false);

            countryHeader = new JourneyListCountryHeader(this);
            countryHeader.setHeaderInfo(destinationInfo.destination.imgUrl,
                    destinationInfo.destination.nameCn,
                    destinationInfo.destination.nameEn,
                    destinationInfo.guideCountAndJourneyCount
            );

            countryHeader.setCategories(destinationInfo.journeyTypeInfo, destinationInfo.destination);
            countryHeader.setHotCities(destinationInfo.destination.children);

            // The country header is list position 0 and the fake tab row position 1, which the tab
            // click handlers scroll to.
            getListView().addHeaderView(countryHeader);

            // 假Header，显示在listview顶部
            fakeTabView = new JourneyListFakeTabView(this);
            fakeTabView.setDestinationTitle(currentDestinationName);

            fakeTabView.setTabClickListener(new JourneyListFakeTabView.OnTabClickListener() {
                @Override
                public void onSortClick() {
                    // Brings the fake tab row to just under the toolbar, 3 px higher, and waits
                    // 300 ms so the smooth scroll can run before the popup is anchored.
                    getListView().smoothScrollToPositionFromTop(1, getToolbarView().getHeight() - 3);

                    SystemUtils.postToMainThreadDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                showSortPopup();
                                                            }
                                                        },
                            300
                    );

                }

                @Override
                public void onFilterClick() {
                    getListView().smoothScrollToPositionFromTop(1, getToolbarView().getHeight() - 3);

                    SystemUtils.postToMainThreadDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                showFilterPopup();
                                                            }
                                                        },
                            300
                    );

                }
            });
            getListView().addHeaderView(fakeTabView);

            headerAdded = true;

        } else if (pullHeaderFlag && !headerAdded) {
            showStickyFilter();
            pullHeaderFlag = false;

        }

        if (!headerAdded) {
            setToolbarTitle("全部玩法");
        }

        // An empty page one with headers clears the adapter and pads it with listHeaderOffset so
        // the headers stay in view. Without headers, an empty state is shown that depends on
        // whether a filter condition exists. An empty later page ends paging.
        if (ListUtils.isListEmpty(journeys)) {
            if (pageNum == 1) {
                if (headerAdded) {
                    journeyListAdapter.setHasMore(true);
                    journeyListAdapter.setStatus(listHeaderOffset);
                    journeyListAdapter.clearJourneys();
                    refresh();
                } else {

                    if (filterCondition != null) {
                        showError(EmptyState.journeyFilterEmpty);
                    } else {
                        showError(EmptyState.journeyNotFound);
                    }
                }


            } else {
                getLoadMoreContainer().loadMoreFinish(false, false);
            }
        } else {
            // A single journey on page one with headers gets the same padding so the short list
            // can still scroll the headers away.
            if (journeys.size() == 1 && headerAdded && pageNum == 1) {
                journeyListAdapter.setHasMore(true);
                journeyListAdapter.setStatus(listHeaderOffset);
                journeyListAdapter.addJourneys(journeys);
                refresh();
                getLoadMoreContainer().loadMoreFinish(false, more);
            } else {
                // Normal pages drop the padding. loadMoreFinish receives whether this page is
                // empty and the server's more flag.
                journeyListAdapter.setHasMore(false);
                getLoadMoreContainer().loadMoreFinish(journeys.size() == 0, more);
                if (reloadFlag) {
                    journeyListAdapter.addJourneys(journeys);
                } else {
                    journeyListAdapter.setJourneys(journeys);
                }
                reloadFlag = false;

                refresh();
            }
        }
    }

    /**
     * Listener for the destination tree only. On success it keeps the continents and opens the
     * popup; on error it just hides the dialog.
     */
    private AllDestinationsView journeyCallback = new AllDestinationsView() {

        @Override
        public void onRequestStart(Cmd cmd, Message requestData) {
            showLoadingDialog();
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            hideLoadingDialog();
        }

        @Override
        public void onDestinationsLoaded(AllContinentsDestinations response) {
            hideLoadingDialog();

            continents = response.continentDestList;
            showDestinationPopup();
        }
    };

    @Override
    public void onRequestStart(Cmd cmd, Message requestData) {
        // Only page one shows the full loading view; later pages rely on the load-more footer.
        if (requestData instanceof JourneyListRequest) {
            int pageNum = ((JourneyListRequest) requestData).pageNo;
            if (pageNum == 1) {
                showLoadingView();
            }
        }

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        hideLoadingView();

        // When journeys are already listed, the failure is shown on the load-more footer so the
        // list stays; otherwise the error state replaces it.
        if (journeyListAdapter.getCount() > 0) {
            getLoadMoreContainer().loadMoreError();
        } else {
            showError(EmptyState.getDataError);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initViews so the presenter no longer calls back into this
        // activity.
        journeyService.removeListener(journeyCallback);
    }

    @Override
    protected BaseAdapter createAdapter() {
        journeyListAdapter = new JourneyListAdapter(this);
        return journeyListAdapter;
    }

    @Override
    protected void loadData() {
        // Clears the filter flag before requesting, as the result handler does once a destination
        // header arrives.
        journeyListRequester.setFilterFlag(false);
        journeyListRequester.requestJourneyListByDestination();
    }

    @Override
    protected BaseHandler createPresenter() {
        journeyListRequester = new JourneyListRequester();
        journeyListRequester.setDestinationId(getDestinationId());
        journeyListRequester.setFilterCondition(filterCondition);
        journeyListRequester.setFilterFlag(false);

        String keyword = getIntentString("key_search_key_word");
        if (!TextUtils.isEmpty(keyword)) {
            journeyListRequester.setKeyword(keyword);
        }

        return journeyListRequester;
    }

    @Override
    protected BaseView createModel() {
        return this;
    }

    @Override
    protected boolean shouldLoadOnStart() {
        // The first load is sent from the global layout listener in initViews instead.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retry(final ClearHistoryEvent event) {
        journeyListRequester.resetPage();
        reloadFlag = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.journey_list_destination:
            dismissSortPopup();
            dismissFilterPopup();
            dismissFilterTabPopup();
            if (destinationPopup != null && destinationPopup.isShowing()) {
                destinationPopup.dismiss();
            } else {
                // Destinations come from the field first, then SettingCache, then the network; the
                // network path opens the popup from journeyCallback.
                if (continents == null) {
                    continents = SettingCache.getDestinationList();
                    if (continents == null) {
                        journeyService.loadDestinationList();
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
            dismissFilterTabPopup();
            if (sortPopup != null && sortPopup.isShowing()) {
                sortPopup.dismiss();
            } else {
                showSortPopup();
            }
            break;
            case R.id.journey_list_filter:
            dismissDestinationPopup();
            dismissSortPopup();
            dismissFilterTabPopup();
            if (filterPopup != null && filterPopup.isShowing()) {
                filterPopup.dismiss();
            } else {
                showFilterPopup();
            }
            break;
            case R.id.journey_list_filter_2:
            dismissDestinationPopup();
            dismissSortPopup();
            dismissFilterPopup();
            // 切换显示
            filterTabPopup.toggle();
            break;
        }
    }


    /**
     * Built once and reused. It expects continents to hold at least one entry because the first
     * continent is preselected.
     */
    private void showDestinationPopup() {
        if (destinationPopup == null) {
            destinationPopup = new ChooseDestinationWindow(this);
            destinationPopup.getDestinationView().getFirstColumn().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // continent changed
                    destinationPopup.getDestinationView().selectFirstColumn(position);
                    // Replacing destinations keeps later second-column positions pointing into the
                    // chosen continent's list.
                    destinations = continents.get(position).destinationList;
                    destinationPopup.getDestinationView().setSecondColumnData(toNameList(destinations));
                }
            });

            destinationPopup.getDestinationView().getSecondColumn().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // destination changed
                    destinationPopup.getDestinationView().selectSecondColumn(position);
                    children = destinations.get(position).children;

                    List<String> displayList = toNameList(children);
                    // With "全部" placed first, third-column position i maps to children.get(i - 1);
                    // for example position 3 picks the third child.
                    displayList.add(0, "全部");
                    destinationPopup.getDestinationView().setThirdColumnData(displayList);
                    selectedDestinationName = destinations.get(position).nameCn;
                    selectedDestinationId = destinations.get(position).id;
                }
            });

            destinationPopup.getDestinationView().getThirdColumn().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    destinationPopup.getDestinationView().selectThirdColumn(position);
                    dismissDestinationPopup();


                    // Position 0 picks the destination chosen in the second column; any other
                    // position picks that sub-destination. Both set reloadFlag before the
                    // destination changes.
                    if (position == 0) {
                        // 点击的是父目的地，即全部
                        setDestinationTitle(selectedDestinationName);
                        reloadFlag = true;
                        journeyListRequester.changeDestination(selectedDestinationId);

                    } else {
                        setDestinationTitle(children.get(position - 1).nameCn);
                        reloadFlag = true;
                        journeyListRequester.changeDestination(children.get(position - 1).id);
                    }
                }
            });

            List<String> continentNames = new ArrayList<>();
            for (int i = 0; i < continents.size(); i++) {
                continentNames.add(StringUtils.continentName(continents.get(i).continent));
            }
            destinationPopup.getDestinationView().setFirstColumnData(continentNames);
            destinationPopup.getDestinationView().selectFirstColumn(0);

            destinations = continents.get(0).destinationList;
            destinationPopup.getDestinationView().setSecondColumnData(toNameList(destinations));

        }

        destinationPopup.showAsDropDown(destinationView, 0, ScreenUtils.dp2px(1));

    }


    /**
     * Built lazily with the first sort option preselected, and reused on later opens.
     */
    final void showSortPopup() {
        if (sortPopup == null) {
            sortPopup = new JourneySortPopupWindow(this);
            List<String> items = new ArrayList<String>();
            for (CodeLabel sortOption : sortOptions) {
                items.add(sortOption.getLabel());
            }
            sortPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismissSortPopup();

                    sortPopup.selectPosition(position);
                    int code = sortOptions.get(position).getCode();

                    sortTitleView.setText(sortOptions.get(position).getLabel());
                    sortTitleView.setTextColor(Color.parseColor("#ff5a5f"));

                    if (fakeTabView != null) {
                        fakeTabView.setSortTitle(sortOptions.get(position).getLabel());
                        if (fakeTabView != null) {
                            fakeTabView.highlightSort();
                        }
                    }

                    // The option's code is converted to the Sort value sent with the request,
                    // after paging is reset so results start at page one.
                    Sort sort = Sort.fromValue(code);

                    journeyListRequester.resetPage();
                    journeyListRequester.setSort(sort);
                    reloadFlag = true;
                    journeyListRequester.requestJourneyListByDestination();
                }
            });

            sortPopup.setItems(items);
            sortPopup.selectPosition(0);
        }
        sortPopup.showAsDropDown(sortView, 0, ScreenUtils.dp2px(1));
    }

    /**
     * Built lazily, preselecting the option found in initViews. A pick rebuilds filterCondition
     * from its code and always highlights the title, including index 0.
     */
    final void showFilterPopup() {
        if (filterPopup == null) {
            filterPopup = new JourneySortPopupWindow(this);
            List<String> labels = new ArrayList<String>();
            for (int i = 0; i < filterOptions.size(); i++) {
                labels.add(filterOptions.get(i).getLabel());
            }
            filterPopup.setItems(labels);
            filterPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dismissFilterPopup();
                    filterPopup.selectPosition(position);

                    // The same builder as in initViews, here given the tapped option's code and
                    // the whole option list.
                    filterCondition = CommonUtils.createFilterCondition(filterOptions.get(position).getCode(), filterOptions);

                    setFilterTitle(filterOptions.get(position).getLabel(), true);

                    if (fakeTabView != null) {
                        fakeTabView.setFilterTitle(filterOptions.get(position).getLabel());
                        if (fakeTabView != null) {
                            fakeTabView.highlightFilter();
                        }
                    }

                    journeyListRequester.resetPage();
                    journeyListRequester.setFilterCondition(filterCondition);
                    reloadFlag = true;
                    journeyListRequester.requestJourneyListByDestination();


                }
            });

            if (selectedFilterIndex != -1) {
                filterPopup.selectPosition(selectedFilterIndex);
            }
        }
        filterPopup.showAsDropDown(filterView, 0, ScreenUtils.dp2px(1));
    }

    /**
     * Created in initViews without a null guard elsewhere, so dismissFilterTabPopup and onClick
     * depend on initViews having run.
     */
    private FilterPopupWindow filterTabPopup;

    private void dismissDestinationPopup() {
        if (destinationPopup != null && destinationPopup.isShowing()) {
            destinationPopup.dismiss();
        }
    }

    private void dismissSortPopup() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
    }

    private void dismissFilterPopup() {
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }
    }

    private void dismissFilterTabPopup() {
        // No null check, unlike the other dismiss helpers, since this popup exists from initViews
        // on.
        if (filterTabPopup.isShowing()) {
            filterTabPopup.dismiss();
        }
    }

    /**
     * Keeps the input order, so a column position maps back to the same index in the source list.
     */
    private static List<String> toNameList(List<Destination> destinations) {
        List<String> names = new ArrayList<String>();
        for (final Destination dest : destinations) {
            names.add(dest.nameCn);
        }
        return names;
    }

}
