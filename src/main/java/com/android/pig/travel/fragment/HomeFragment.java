/*
 * Shows the home screen: a search bar and scan button above a RecyclerView of home sections, whose
 * header holds banners and journey types. onCreateView registers the fragment with a
 * HomeDataRequester, wires up the views and calls requestHome. The requester then calls back
 * onRequestStart, onHomeDataLoaded or onError, which switch the loading and error views and pass
 * data to renderHomeData. When a request fails and SettingCache holds home data, that data is
 * rendered instead of the error. Scrolling fades the search bar from transparent to white over the
 * first 60 dp, and a ClearHistoryEvent starts a new request.
 */
package com.android.pig.travel.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.CaptureActivityAnyOrientation;
import com.android.pig.travel.adapter.recyclerview.BottomMarginItemDecoration;
import com.android.pig.travel.adapter.recyclerview.HomeSectionAdapter;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.request.HomeDataRequester;
import com.android.pig.travel.auth.callback.HomeView;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.view.ErrorView;
import com.android.pig.travel.view.HomeHeaderView;
import com.android.pig.travel.view.LoadingView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.HomeData;
import com.obririx.api.business.protobuf.HomeItem;
import com.obririx.api.business.protobuf.HomeJourneyType;
import com.squareup.wire.Message;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements HomeView {

    private RecyclerView recyclerView;
    private HomeSectionAdapter homeAdapter;
    /**
     * Wraps homeAdapter so a header view can sit above the sections. This wrapper is the adapter
     * set on the RecyclerView, while the section data itself goes to homeAdapter.
     */
    private com.colin.library.loadmore.LoadMoreAdapter loadMoreAdapter;


    /**
     * The listener is added in onCreateView and removed in onDestroy, so callbacks reach this
     * fragment from its first request until it is destroyed.
     */
    private HomeDataRequester homePresenter = new HomeDataRequester();

    @Override protected final boolean isMonitored() {
        return true;
    }

    @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Both views are looked up in onCreateView and are then recoloured or shown and hidden by the
     * scroll listener.
     */
    View searchBar;
    View searchDivider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // Registered before requestHome runs at the end of this method, so callbacks from that
        // first request reach this fragment.
        homePresenter.addListener(this);

        searchBar = view.findViewById(R.id.home_search_bar);
        searchDivider =  view.findViewById(R.id.home_search_divider);

        view.findViewById(R.id.home_search_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Navigator.openSearch(getActivity());
                // Double-brace initialisation: an anonymous HashMap subclass fills in the page and
                // area names for the event in its instance initializer.
                AnalyticsTracker.trackEvent(getActivity(), new HashMap<String, String>(){{
                    put("page_name", "首页");
                    put("area_name", "搜索");

                }});
            }
        });

        final ImageView scanButton = view.findViewById(R.id.home_scan_btn);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                // Starts a ZXing barcode scan with the custom capture activity and orientation
                // unlocked. The scan result is delivered to the hosting activity's
                // onActivityResult, not to this listener.
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setCaptureActivity(CaptureActivityAnyOrientation.class);
                integrator.setOrientationLocked(false);
                integrator.initiateScan();

            }
        });
        recyclerView = view.findViewById(R.id.home_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new BottomMarginItemDecoration());
        homeAdapter = new HomeSectionAdapter(getActivity());
        loadMoreAdapter = new com.colin.library.loadmore.LoadMoreAdapter(homeAdapter);
        recyclerView.setAdapter(loadMoreAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            }

            // RecyclerView passes the horizontal delta first and the vertical delta second, so the
            // parameter named dx here receives the vertical change. scrollOffset is the running
            // sum of those changes, which tracks how far the list has moved from its top.
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dy, final int dx) {

                // fade the search bar in while scrolling up to the threshold
                scrollOffset += dx;
                // At or below the threshold the bar stays translucent and the divider hidden. For
                // example, with a 180 px threshold and a 90 px offset, alpha is 90 / 180 × 255 =
                // 127.5, cast to 127, which is about half-opaque white. Past the threshold the bar
                // is solid white and the divider shows.
                if (scrollOffset <= scrollThreshold) {
                    scanButton.setSelected(true);
                    searchDivider.setVisibility(View.GONE);


                    // Multiplying by 1f forces float division. Integer division would give 0 for
                    // every offset below the threshold.
                    float alpha = scrollOffset / (scrollThreshold * 1f) * 255;
                    searchBar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

                } else {
                    scanButton.setSelected(false);
                    searchBar.setBackgroundColor(Color.WHITE);
                    searchDivider.setVisibility(View.VISIBLE);

                }
            }
        });

        setErrorView((ErrorView) view.findViewById(R.id.error_view));
        setLoadingView((LoadingView) view.findViewById(R.id.loading_view));
        homePresenter.requestHome();

        return view;
    }

    /**
     * Pixel value of 60 dp, computed once when the class is initialised. scrollOffset belongs to
     * each instance and starts at 0, which matches a list at its top.
     */
    static final int scrollThreshold = ScreenUtils.dp2px(60);
    int scrollOffset = 0;
    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onStop() {
        super.onStop();


    }

    @Override public void onDestroy() {
        super.onDestroy();
        homePresenter.removeListener(this);
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        hideLoading();

        AppSettingStore.saveLong("last_request_home_data_ts_v2", 0L);
        boolean isOfflineDataShown = false;
        // fall back to cached home data
        HomeData data = SettingCache.getHomeData();
        // Cached data takes the place of the error page, so the error is shown only when
        // SettingCache returns nothing to render.
        if (data != null) {
            renderHomeData(data);
            isOfflineDataShown = true;
        }
        if (!isOfflineDataShown) {
            showNormalError(errorCode, errorMessage);
        }
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onHomeDataLoaded(final HomeData data) {
        hideLoading();
        hideError();
        renderHomeData(data);
    }

    @Override
    public final void onRequestStart(final Cmd cmd, final Message message) {
        showLoading();
    }

    /**
     * Rebuilds the list header and sections from one HomeData. It returns early and keeps the
     * current content when homeSections is null.
     */
    private void renderHomeData(HomeData data) {
        if (data.homeSections == null || data.homeSections.size() < 0) {
            return;
        }

        // The old header is removed before a new one is added, so each render replaces the header
        // instead of adding another, for example when cached data is rendered and a later load
        // succeeds.
        loadMoreAdapter.removeHeaderView();
        List<HomeItem> banners = data.banners;
        List<HomeJourneyType> homeJourneyTypes = data.homeJourneyTypes;
        HomeHeaderView homeHeaderView = new HomeHeaderView(getActivity());
        homeHeaderView.setData(banners, homeJourneyTypes);
        loadMoreAdapter.addHeaderView(homeHeaderView);
        homeAdapter.setSections(data.homeSections);

    }

    /**
     * With ThreadMode.ASYNC, EventBus runs this on a background thread. It only reruns
     * requestHome, so the results come back through the same listener callbacks.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retry(ClearHistoryEvent clearHistoryEvent) {
        homePresenter.requestHome();
    }

}
