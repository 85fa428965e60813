/*
 * Shows travel destinations as two linked lists: continents on one side and the selected
 * continent's country sections on the other, plus a cover image and a search entry. The shared
 * DestinationPresenter singleton delivers results through destinationCallback. That callback fills
 * the category list and both adapters from a fresh response, or from stored data when the request
 * fails. The first continent can get an extra leading section of recently visited destinations,
 * built by buildSections from DestinationTable. A ClearHistoryEvent triggers a new request, which
 * rebuilds the lists from scratch.
 */
package com.android.pig.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.SearchCountryAdapter;
import com.android.pig.travel.adapter.listview.ContinentTextAdapter;
import com.android.pig.travel.db.DestinationTable;
import com.android.pig.travel.manager.cache.CacheManager;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.request.DestinationPresenter;
import com.android.pig.travel.auth.callback.AllDestinationsCallback;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.view.ErrorView;
import com.android.pig.travel.view.LoadingView;
import com.obririx.api.business.protobuf.AllDestinations;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationCategory;
import com.obririx.api.business.protobuf.DestinationSection;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DestinationFragment extends BaseFragment {
    private ListView continentListView;
    private ListView countryListView;
    private View searchAreaView;

    private ImageView coverImage;

    /**
     * Holds categories in the same order as the continent adapter's items, so a click position
     * indexes both. It starts empty and is replaced only when loaded or stored data has at least
     * one category.
     */
    List<DestinationCategory> categories = new ArrayList<>();
    ContinentTextAdapter continentAdapter;
    SearchCountryAdapter countryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before onCreateView sends the request, lets the start, loaded and
        // error callbacks reach this fragment. The matching removal in onDestroy stops the
        // singleton presenter from calling back into a destroyed fragment.
        DestinationPresenter.getInstance().addListener(destinationCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_destination, container, false);

        setErrorView((ErrorView) view.findViewById(R.id.error_view));
        setLoadingView((LoadingView) view.findViewById(R.id.loading_view));

        continentListView = view.findViewById(R.id.search_continent_list_view);
        countryListView = view.findViewById(R.id.search_country_list_view);

        continentAdapter = new ContinentTextAdapter(getActivity());
        continentListView.setAdapter(continentAdapter);
        continentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is given both the selected position and the continent name as the
                // page tab before the sections change, so the highlight, the tab and the country
                // list stay in step.
                continentAdapter.setSelectedPosition(position);
                countryAdapter.setPageTab((String) continentAdapter.getItem(position));
                // Only the first continent gets the recent-visits section, and only when the cache
                // count is above zero. For example, with a count of 2 and a first category of 3
                // sections, the country adapter receives 4 sections.
                if (position == 0) {
                    if (CacheManager.getInstance().getCachedCount() > 0) {
                        List<DestinationSection> destinationSections = buildSections(categories.get(position).sections);
                        countryAdapter.setSections(destinationSections);
                    } else {
                        countryAdapter.setSections(categories.get(position).sections);
                    }
                } else {
                    countryAdapter.setSections(categories.get(position).sections);
                }
            }
        });
        countryAdapter = new SearchCountryAdapter(getActivity());
        countryListView.setAdapter(countryAdapter);

        searchAreaView = view.findViewById(R.id.search_area_layout);
        searchAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search first, then records a tracking event with fixed page and area
                // labels.
                Navigator.openSearch((Context) getActivity());
                FragmentActivity activity = getActivity();
                Map<String, String> map = new HashMap<>();
                map.put("page_name", "目的地");
                map.put("area_name", "搜索");
                AnalyticsTracker.trackEvent(activity, map);
            }
        });

        coverImage = view.findViewById(R.id.fragment_destination_cover);
        ImageUtils.displayImage(coverImage, "http://pic.travel.example/dest/destination_header.jpg");

        // Each newly created view sends a request, and its results arrive asynchronously through
        // destinationCallback.
        DestinationPresenter.getInstance().requestDestinations();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DestinationPresenter.getInstance().removeListener(destinationCallback);
    }

    /**
     * Every handler rebuilds the screen from index 0, so any earlier continent selection is lost
     * whenever data arrives.
     */
    private AllDestinationsCallback destinationCallback = new AllDestinationsCallback() {
        @Override
        public void onRequestStart(Cmd cmd, Message message) {
            showLoading();
        }

        @Override
        public void onAllDestinationsLoaded(AllDestinations allDestinations) {
            hideLoading();
            hideError();
            // Only a non-empty category list replaces the screen. An empty or missing one leaves
            // the previous content in place, although loading and error views are still hidden.
            // For example, categories Asia and Europe give the continent list ["Asia", "Europe"],
            // the tab "Asia", and Asia's sections.
            if (allDestinations != null && allDestinations.categories != null && allDestinations.categories.size() > 0) {
                if (!TextUtils.isEmpty(allDestinations.destinationHeader)) {
                    ImageUtils.displayImage(coverImage, allDestinations.destinationHeader);
                }
                categories = allDestinations.categories;
                List<String> continents = new ArrayList<>();
                for (DestinationCategory category : allDestinations.categories) {
                    continents.add(category.name);
                }
                continentAdapter.setItems(continents);
                continentAdapter.setSelectedPosition(0);
                if (continents.size() > 0) {
                    countryAdapter.setPageTab(continents.get(0));
                }
                if (CacheManager.getInstance().getCachedCount() > 0) {
                    List<DestinationSection> destinationSections = buildSections(categories.get(0).sections);
                    countryAdapter.setSections(destinationSections);
                } else {
                    countryAdapter.setSections(categories.get(0).sections);
                }
            }
            // Any non-null response is saved, even one with no categories. It is encoded with the
            // Wire adapter and then Base64, so it fits in a string setting.
            if (allDestinations != null) {
                AppSettingStore.saveString("destination_data_2",
                        Base64.encodeToString(AllDestinations.ADAPTER.encode(allDestinations), Base64.DEFAULT));
            }
        }

        @Override
        public void onError(int code, String errorMessage) {
            hideLoading();
            // On failure the stored destinations from SettingCache are used instead, and the error
            // view appears only when none exist. Stored data without categories shows neither
            // content nor an error.
            AllDestinations allDestinations = SettingCache.getDestinations();
            if (allDestinations != null) {
                if (allDestinations.categories != null && allDestinations.categories.size() > 0) {
                    if (!TextUtils.isEmpty(allDestinations.destinationHeader)) {
                        ImageUtils.displayImage(coverImage, allDestinations.destinationHeader);
                    }
                    categories = allDestinations.categories;
                    List<String> continents = new ArrayList<>();
                    for (DestinationCategory category : allDestinations.categories) {
                        continents.add(category.name);
                    }
                    continentAdapter.setItems(continents);
                    continentAdapter.setSelectedPosition(0);
                    if (continents.size() > 0) {
                        countryAdapter.setPageTab(continents.get(0));
                    }
                    if (CacheManager.getInstance().getCachedCount() > 0) {
                        List<DestinationSection> destinationSections = buildSections(categories.get(0).sections);
                        countryAdapter.setSections(destinationSections);
                    } else {
                        countryAdapter.setSections(categories.get(0).sections);
                    }
                }
            } else {
                showNormalError(code, errorMessage);
            }
        }
    };

    /**
     * Returns a new list whose first section holds the rows from DestinationTable under a fixed
     * label, followed by the given sections in their original order. The input list is not
     * modified, and the first section is added even when the query returns no rows.
     */
    private static List<DestinationSection> buildSections(List<DestinationSection> sections) {
        List<DestinationSection> destinationSections = new ArrayList<>();
        CacheManager.getInstance();
        List<Destination> cached = DestinationTable.queryDestinations();
        destinationSections.add(new DestinationSection.Builder().destinations(cached).name("最近访问").build());
        destinationSections.addAll(sections);
        return destinationSections;
    }

    /**
     * Runs on an async EventBus thread and only re-requests the data. The rebuilt lists, including
     * a refreshed recent-visits section, come back through destinationCallback.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retry(ClearHistoryEvent event) {
        DestinationPresenter.getInstance().requestDestinations();
    }

    @Override
    protected final boolean isMonitored() {
        return true;
    }
}
