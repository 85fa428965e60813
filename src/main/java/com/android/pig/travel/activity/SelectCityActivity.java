/*
 * Shows a continent, province and city picker and returns the chosen destination pair to the
 * caller. The destination tree comes from SettingCache when it is cached, or else from
 * AllDestinationRequester, whose callbacks switch the loading and error views. Either way the tree
 * passes through FilterCitiesTask, which folds user-added cached cities into it on a worker thread
 * and then builds the three-level CityTree for SelectCityView. The destinations field holds the
 * current tree, and both selection paths read it. Picking an existing city finishes at once; the
 * add button opens AddCityActivity, whose result is written into the city cache before finishing.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.AllDestinationsView;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.request.AllDestinationRequester;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.view.selectcityview.CityItem;
import com.android.pig.travel.view.selectcityview.CityTree;
import com.android.pig.travel.view.selectcityview.ContinentItem;
import com.android.pig.travel.view.selectcityview.DestinationCityItem;
import com.android.pig.travel.view.selectcityview.SelectCityView;
import com.obririx.api.business.protobuf.AllContinentsDestinations;
import com.obririx.api.business.protobuf.CityCache;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.Destination;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCityActivity extends ToolbarActivity {

    private SelectCityView cityView;
    private CityTree cityData;
    private AllDestinationRequester cityDataManager = new AllDestinationRequester();
    /**
     * Current destination tree. It is set from the cache in initViews and replaced by each
     * FilterCitiesTask result, and it is read when a city is picked or an added city's country is
     * resolved.
     */
    AllContinentsDestinations destinations;
    /**
     * Network callbacks: a request start hides the picker behind a loading dialog, success hands
     * the tree to the merge task, and an error shows the error page.
     */
    private final AllDestinationsView dataListener = new AllDestinationsView() {
        @Override
        public final void onDestinationsLoaded(AllContinentsDestinations destinations) {
            hideLoadingDialog();
            hideError();
            // The tree goes through the merge task instead of straight to the view, so user-added
            // cities also appear when the data was loaded remotely.
            filterDestinations(destinations);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message data) {
            // The picker stays hidden until onPostExecute makes it visible again with the built
            // tree.
            cityView.setVisibility(View.GONE);
            showLoadingDialogWithText("");
        }

        @Override
        public final void onError(int errorNo, String errorMsg) {
            hideLoadingDialog();
            showErrorPage(errorNo, errorMsg);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistered here because initViews registered it, so the requester no longer calls back
        // into a destroyed activity.
        cityDataManager.removeListener(dataListener);
        super.onDestroy();
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        cityDataManager.addListener(dataListener);

        // Defaults to true, so the add-city button shows unless the caller passes false.
        final boolean showAddCity = getIntent().getBooleanExtra("custom_city", true);
        cityView = findViewById(R.id.select_city_view);
        cityView.setButtonVisible(showAddCity);
        cityView.setSelectionListener(new SelectCityView.SelectionListener() {
            @Override
            public final void onItemSelected(CityItem city) {
                // The parent and the city itself are both looked up by the item's id in the
                // current tree, so a merged cached city resolves like any other.
                Destination parentDestination = CommonUtils.findParentDestination(destinations.continentDestList, city.getId());
                final Destination destinationById = CommonUtils.findChildDestination(destinations.continentDestList, city.getId());
                SelectCityActivity.this.finishWithResult(parentDestination, destinationById);
            }

            @Override
            public final void onIdSelected(long id) {
                // The id goes to AddCityActivity as the "value" extra, and its result comes back
                // through onActivityResult.
                gotoAddCityActivity(id);
            }
        });

        // A cached tree skips the network request; without one, the requester callbacks drive
        // loading and then the merge task.
        destinations = SettingCache.getAllDestinations();
        if (destinations != null) {
            filterDestinations(SettingCache.getAllDestinations());
        } else {
            cityDataManager.queryAllDestinations();
        }
    }

    /**
     * Each call starts a new task, and its result replaces destinations and the view data on the
     * main thread in onPostExecute.
     */
    public final void filterDestinations(AllContinentsDestinations des) {
        FilterCitiesTask filterCitiesTask = new FilterCitiesTask();
        filterCitiesTask.execute(new AllContinentsDestinations[]{des});
    }

    private void gotoAddCityActivity(long sc) {
        Intent intent = new Intent(SelectCityActivity.this, AddCityActivity.class);
        intent.putExtra("value", sc);
        // 234 must match the check in onActivityResult, or the added city is neither stored nor
        // returned.
        startActivityForResult(intent, 234);

    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_select_city;
    }

    /**
     * Raw AsyncTask that takes one AllContinentsDestinations and returns the merged tree; the pre
     * and post steps run on the main thread around the loading dialog.
     */
    private final class FilterCitiesTask extends AsyncTask {
        @Override
        protected final void onPreExecute() {
            showLoadingDialog();
        }

        // Merges the locally cached cities into the destination tree under their parent.
        @Override
        protected final Object doInBackground(Object[] params) {
            AllContinentsDestinations destinations = ((AllContinentsDestinations[]) params)[0];
            AllContinentsDestinations result = destinations;
            CityCache cityCache = SettingCache.getCityCache();
            // With no cached cities, the input tree is returned unchanged.
            if (cityCache == null || ListUtils.isListEmpty(cityCache.destinations)) {
                return result;
            } else {
                Iterator iterator = cityCache.destinations.iterator();

                while(iterator.hasNext()) {
                    Destination city = (Destination)iterator.next();
                    // A cached city without a parentId uses -1, so it is placed only under a
                    // province whose id is -1.
                    long parentId = -1L;
                    if (city.parentId != null) {
                        parentId = city.parentId;
                    }

                    // The whole tree is rebuilt for each cached city because the Wire messages are
                    // changed only through newBuilder; result carries the earlier cities' changes
                    // into the next pass.
                    List continentDestinationsArray = new ArrayList();

                    for(int i = 0; i < result.continentDestList.size(); ++i) {
                        List provinceDestinationArray = new ArrayList();

                        for(int j = 0; j < result.continentDestList.get(i).destinationList.size(); ++j) {
                            Destination province = result.continentDestList.get(i).destinationList.get(j);
                            Destination newProvince = province;
                            // Every province with a matching id, in any continent, receives the
                            // city.
                            if (parentId == province.id) {
                                List cityArray = new ArrayList();
                                boolean isContain = false;

                                // Copies the province's children and swaps the entry with the same
                                // id for the cached version in place: children [A,B,C] with a
                                // cached B' give [A,B',C], and the contains check keeps B' from
                                // being added twice.
                                for(int k = 0; k < province.children.size(); ++k) {
                                    Destination cityItem = province.children.get(k);
                                    if (cityItem.id.equals(city.id)) {
                                        isContain = true;
                                        if (!cityArray.contains(city)) {
                                            cityArray.add(city);
                                        }
                                    } else {
                                        cityArray.add(cityItem);
                                    }
                                }

                                // If the city was not found among the children, it is appended:
                                // [A,B] plus a cached D gives [A,B,D].
                                if (!isContain) {
                                    cityArray.add(city);
                                }

                                newProvince = province.newBuilder().children(cityArray).build();
                            }

                            provinceDestinationArray.add(newProvince);
                        }

                        continentDestinationsArray.add(result.continentDestList.get(i).newBuilder().destinationList(provinceDestinationArray).build());
                    }

                    result = result.newBuilder().continentDestList(continentDestinationsArray).build();
                }

                return result;
            }
        }

        @Override
        protected final void onPostExecute(Object src) {
            AllContinentsDestinations d = (AllContinentsDestinations) src;
            hideLoadingDialog();
            cityView.setVisibility(View.VISIBLE);
            // A null result leaves the previous tree and view data in place.
            if (d != null) {
                destinations = d;
                CityTree cityTree = null;
                List<ContinentDestinations> sourceData = d.continentDestList;
                if (sourceData != null) {
                    List<CityItem> continents = new ArrayList<>();
                    List<List<CityItem>> provinces = new ArrayList<>();
                    List<List<List<CityItem>>> cities = new ArrayList<>();
                    // Builds three parallel lists indexed alike: continents[i], provinces[i][j]
                    // and cities[i][j][k]. Provinces with no children are left out, and so are
                    // continents with no remaining provinces, so the indexes stay aligned.
                    for (ContinentDestinations continent : sourceData) {
                        List<List<CityItem>> citiesInProvince = new ArrayList<>();
                        List<CityItem> provincesInContinent = new ArrayList<>();

                        for (Destination province : continent.destinationList) {
                            List<CityItem> citiesInContinent = new ArrayList<>();
                            for (Destination ct : province.children) {
                                CityItem cityItem = new DestinationCityItem(ct);
                                citiesInContinent.add(cityItem);
                            }
                            if (citiesInContinent.size() > 0) {
                                citiesInProvince.add(citiesInContinent);
                                provincesInContinent.add(new DestinationCityItem(province));
                            }
                        }
                        if (citiesInProvince.size() > 0) {
                            cities.add(citiesInProvince);
                        }
                        if (provincesInContinent.size() > 0) {
                            provinces.add(provincesInContinent);
                            continents.add(new ContinentItem(continent.continent));
                        }
                    }
                    cityTree = new CityTree(continents, provinces, cities);
                }
                cityData = cityTree;
                // The view receives the three lists exactly as built, so its indexes map straight
                // back to this tree.
                cityView.setData(cityData.continents, cityData.provinces, cityData.cities);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 234 is handled here; every call still reaches
        // the superclass.
        if (resultCode == RESULT_OK) {
            Destination selectedCity = null;
            Destination selectedCountry = null;
            if (requestCode == 234) {
                // AddCityActivity returns the city in "value" and the chosen country id in
                // "country", which defaults to 0 when absent.
                selectedCity = (Destination) data.getSerializableExtra("value");
                long countryId = data.getLongExtra("country", 0L);
                // The stored copy carries the country id as its parentId, and the merge task uses
                // that id to place the city under that province.
                Destination cachedCity = selectedCity.newBuilder().parentId(countryId).build();

                CityCache remoteDestinations = SettingCache.getCityCache();
                CityCache newDestinations = null;
                if (remoteDestinations != null) {
                    final List<Destination> destinations = new ArrayList<>();
                    boolean isContain = false;
                    // Replaces the entry with the same id in place, or appends the city if none
                    // matches, in the same way as the merge in doInBackground.
                    for (Destination city : remoteDestinations.destinations) {
                        if (city.id.equals(cachedCity.id)) {
                            if (!destinations.contains(cachedCity)) {
                                destinations.add(cachedCity);
                            }
                            isContain = true;
                        } else {
                            destinations.add(city);
                        }
                    }

                    if (!isContain) {
                        destinations.add(cachedCity);
                    }

                    newDestinations = remoteDestinations.newBuilder().destinations(destinations).build();
                } else {
                    List<Destination> destinations = new ArrayList<>();
                    destinations.add(cachedCity);
                    newDestinations = new CityCache(destinations);
                }

                // The cache is persisted under "city_cache" as Base64 of the Wire-encoded
                // CityCache, which SettingCache.getCityCache reads back on later merges.
                AppSettingStore.saveString("city_cache", Base64.encodeToString(CityCache.ADAPTER.encode(newDestinations), Base64.DEFAULT));

                // The country is resolved in the tree held now, and the returned city is the one
                // from AddCityActivity, not the copy that carries the parentId.
                selectedCountry = CommonUtils.findDestinationById(destinations.continentDestList, countryId);
                finishWithResult(selectedCountry, selectedCity);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Callers read the city from "value" and its parent from "country", both as Destination
     * extras.
     */
    private void finishWithResult(Destination parent, Destination child) {
        Intent result = new Intent();
        result.putExtra("value", child);
        result.putExtra("country", parent);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retry(ClearHistoryEvent event) {
        cityDataManager.queryAllDestinations();
    }
}
