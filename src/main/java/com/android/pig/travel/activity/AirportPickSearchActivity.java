/*
 * A search form for airport transfers. The user picks pickup or drop-off with the tabs, a city and
 * an airport from a three-column destination picker, and a passenger count, then
 * AirportJourneyListActivity opens with a RouteFilter built from them. The destination tree is
 * fetched through the shared DestinationPresenter the first time a picker is needed. The callback
 * flattens it into parallel name lists for the picker and into destinationLists, which maps the
 * chosen indices back to Destination objects. pickerTarget records which row opened the picker.
 * The callback is registered in initViews and removed in onDestroy.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.AllDestinationsCallback;
import com.android.pig.travel.module.DestinationList;
import com.android.pig.travel.module.RouteFilter;
import com.android.pig.travel.request.DestinationPresenter;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.CommonListItem;
import com.android.pig.travel.view.CommonNumberView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.obririx.api.business.protobuf.AllDestinations;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationCategory;
import com.obririx.api.business.protobuf.DestinationSection;
import com.obririx.api.business.protobuf.Sort;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 机场接机搜索活动
 * <p/>
 */
public class AirportPickSearchActivity extends ToolbarActivity implements View.OnClickListener {

    // 交通类型：接机、送机
    int trafficType = 2;
    // 目标修改
    int pickerTarget = 1;
    // 城市选择
    CommonListItem cityView;
    // 机场选择
    CommonListItem airportView;
    // 人数选择
    private CommonNumberView numberView;

    private Button searchButton;

    private OptionsPickerView pickerView;
    /**
     * These three lists run parallel to destinationLists: categoryNames[i] is a category,
     * sectionNames[i][j] is the j-th destination of that category, and childNameGroups[i][j][k] is
     * that destination's k-th child. The picker's indices only map back correctly while the four
     * stay in step.
     */
    private List<String> categoryNames = new ArrayList<>();
    private List<List<String>> sectionNames = new ArrayList<>();
    private List<List<List<String>>> childNameGroups = new ArrayList<>();

    /**
     * A shared instance that outlives this screen, which is why the callback must be removed in
     * onDestroy.
     */
    private DestinationPresenter destinationPresenter = DestinationPresenter.getInstance();
    List<DestinationList> destinationLists;

    // 城市
    Destination cityDestination;

    // 机场
    Destination airportDestination;


    private AllDestinationsCallback destinationCallback = new AllDestinationsCallback() {
        @Override
        public void onAllDestinationsLoaded(AllDestinations allDestinations) {
            hideLoadingDialog();
            if (allDestinations != null) {
                // Every list is rebuilt from scratch on each load, so a second load replaces the
                // old entries instead of adding to them.
                destinationLists = new ArrayList<>();
                categoryNames.clear();
                sectionNames.clear();
                childNameGroups.clear();
                for (DestinationCategory category : allDestinations.categories) {
                    DestinationList destinationList = new DestinationList();
                    List<Destination> destinations = new ArrayList<>();

                    categoryNames.add(category.name);

                    List<String> sectionName = new ArrayList<>();
                    List<List<String>> childNames = new ArrayList<>();

                    // Sections are flattened, so the second column lists each category's
                    // destinations across all its sections in order. For example, sections [A, B]
                    // and [C] give names [A, B, C] and destinations [A, B, C], so index 2 picks C.
                    for (DestinationSection section : category.sections) {
                        for (Destination destination : section.destinations) {
                            destinations.add(destination);

                            sectionName.add(destination.nameCn);

                            List<String> names = new ArrayList<>();
                            for (Destination child : destination.children) {
                                names.add(child.nameCn);
                            }
                            childNames.add(names);
                        }
                    }

                    destinationList.destinations = destinations;
                    destinationLists.add(destinationList);

                    sectionNames.add(sectionName);
                    childNameGroups.add(childNames);

                }
            }

            // The picker opens as soon as the data arrives, so the first tap both loads the data
            // and shows the picker.
            pickerView.setPicker(categoryNames, sectionNames, childNameGroups);

            pickerView.show();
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
    };

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_airport_pick_search;
    }

    @Override
    protected final void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.destinationPresenter.addListener(destinationCallback);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is pickup (type 1); any other tab is drop-off (type 2), and the airport
                // row's title changes to match.
                if (tab.getPosition() == 0) {
                    trafficType = 1;
                    airportView.setTitle(getResources().getString(R.string.label_airport_name));
                } else {
                    trafficType = 2;
                    airportView.setTitle(getResources().getString(R.string.label_drop_off_airport_name));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        cityView = findViewById(R.id.choose_city_view);
        airportView = findViewById(R.id.airport_name_view);
        numberView = findViewById(R.id.number_view);
        searchButton = findViewById(R.id.btn_search);
        cityView.setOnClickListener(this);
        airportView.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        // 读取搜索数据
        Destination destination = (Destination) getIntent().getSerializableExtra("destination");
        if (destination != null) {
            cityView.setContent(destination.nameCn);
            airportView.setContent(destination.nameCn);
            cityDestination = destination;
            airportDestination = destination;
        }
        pickerView = new OptionsPickerView.Builder(AirportPickSearchActivity.this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int categoryIndex, int destinationIndex, int childIndex) {
                        // Before the first load there is nothing to map, so a selection is
                        // ignored.
                        if (destinationLists != null) {
                            // The third column's child is the value taken; the first two indices
                            // only lead to it through destinationLists.
                            Destination destination = destinationLists.get(categoryIndex).destinations.get(destinationIndex).children.get(childIndex);
                            if (destination != null) {
                                // Choosing for one row also fills the other row if it is still
                                // empty. For example, picking a city with no airport set fills
                                // both rows with that city.
                                if (pickerTarget == 1) {
                                    cityView.setContent(destination.nameCn);
                                    cityDestination = destination;
                                    if (airportDestination == null) {
                                        airportView.setContent(destination.nameCn);
                                        airportDestination = destination;
                                    }
                                } else if (pickerTarget == 2) {
                                    airportView.setContent(destination.nameCn);
                                    airportDestination = destination;
                                    if (cityDestination == null) {
                                        cityView.setContent(destination.nameCn);
                                        cityDestination = destination;
                                    }
                                }
                            }
                        }
                    }
                }).setTitleText("选择城市").
        build();
    }

    @Override
    protected void onDestroy() {
        this.destinationPresenter.removeListener(destinationCallback);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_city_view:
                showPicker(1);
                break;
            case R.id.airport_name_view:
                showPicker(2);
                break;
            case R.id.btn_search:
                if (trafficType == 0) {
                    ToastUtils.showToastRes(AirportPickSearchActivity.this,
                            R.string.choose_traffic_type_toast);
                } else if (cityDestination == null) {
                    ToastUtils.showToastRes(AirportPickSearchActivity.this,
                            R.string.choose_airport_city_toast);
                } else {
                    // 数据处理
                    RouteFilter filter = new RouteFilter();
                    // The city becomes the origin and the airport the destination; the list screen
                    // sends their ids as originId and destinationId.
                    filter.origin = cityDestination;
                    filter.destination = airportDestination;
                    filter.passengers = numberView.getNumber();
                    filter.sortOrder = Sort.COMPREHENSIVE;
                    filter.type = trafficType;

                    Intent intent = new Intent(AirportPickSearchActivity.this,
                            AirportJourneyListActivity.class);
                    // The key has to match the one AirportJourneyListActivity reads its filter
                    // from.
                    intent.putExtra("airport_journey_data", filter);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The target is stored before any request, so a picker opened later by the load callback still
     * fills the row that was tapped. Each tap before the data has arrived sends another request.
     */
    private void showPicker(int target) {
        pickerTarget = target;
        if (destinationLists != null) {
            pickerView.show();
        } else {
            destinationPresenter.requestDestinations();
        }
    }

}
