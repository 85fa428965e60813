/*
 * Screen for editing one day of a journey. It loads the day's schedule, shows its cities, and
 * lists place and traffic rows that the user can extend, reorder, delete and give traffic modes
 * before saving. Small listener classes in this package handle the clicks and requests, reaching
 * into package-private fields such as the adapter, the current DayScheduling and the request
 * objects. The loaded schedule lives in daySchedule and is replaced by rebuilt copies when cities
 * or items change. The adapter's item list is the working copy of the rows.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.DragSortCallback;
import com.android.pig.travel.adapter.recyclerview.ScheduleAdapter;
import com.android.pig.travel.auth.callback.DaySchedulingListener;
import com.android.pig.travel.manager.PositionGuard;
import com.android.pig.travel.module.DestinationListExtra;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.module.PlaceItem;
import com.android.pig.travel.module.PlaceholderItem;
import com.android.pig.travel.module.ScheduleItem;
import com.android.pig.travel.module.TrafficItem;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.monitor.event.AddDayScheduleEvent;
import com.android.pig.travel.request.DaySchedulingLoader;
import com.android.pig.travel.request.DaySchedulingSaver;
import com.android.pig.travel.request.TrafficInfoPresenter;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.NetErrorView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DayScheduling;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.MapAddressItem;
import com.obririx.api.business.protobuf.SchedulingItem;
import com.obririx.api.business.protobuf.SchedulingItemType;
import com.obririx.api.business.protobuf.TrafficInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleDayActivity extends ToolbarActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    Object saveCallback, trafficCallback;
    /**
     * This is the last loaded or rebuilt schedule, and it is null until the load succeeds. The
     * city result handler, the place picker and the submit listener all check it before use.
     */
    DayScheduling daySchedule;
    /**
     * Day number from the intent, defaulting to 1. It is used in the title, in the load request
     * and as the saved dayNo.
     */
    int dayIndex;
    /**
     * Journey the day belongs to, defaulting to 0 when the intent has no id. It is used for both
     * loading and saving.
     */
    int journeyScheduleId;

    private TextView descText;
    private TextView tipsText;
    private RecyclerView recyclerView;
    private NetErrorView emptyView;

    /**
     * Holds the row list that the listeners read and change by position.
     */
    ScheduleAdapter scheduleAdapter;
    /**
     * Attached in initViews. The long-press listener calls it to drag place rows.
     */
    ItemTouchHelper itemTouchHelper;

    /**
     * The traffic and save requesters get a fresh callback for each call, which removes itself
     * when done. The load requester keeps one callback for the activity's whole life.
     */
    TrafficInfoPresenter trafficInfoRequest = new TrafficInfoPresenter();
    private DaySchedulingLoader scheduleRequest = new DaySchedulingLoader();
    DaySchedulingSaver scheduleSaveRequest = new DaySchedulingSaver();


    // ================================================================================================================ initViews
    @Override
    protected final int getLayoutId() {
        return R.layout.activity_schedule_day;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        dayIndex = getIntent().getIntExtra("day_index", 1);
        journeyScheduleId = getIntent().getIntExtra("journey_schedule_id", 0);
        // Registered before loadDaySchedule is called at the end of this method, and removed in
        // onDestroy.
        scheduleRequest.addListener(scheduleCallback);

        // The title string takes the day number as its format argument.
        setToolbarTitle(getResources().getString(R.string.schedule_day_title, dayIndex));

        findViewById(R.id.schedule_layout).setOnClickListener(new OpenCityListener(this));

        descText = findViewById(R.id.tv_desc);
        tipsText = findViewById(R.id.tv_tips);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        scheduleAdapter = new ScheduleAdapter(this);
        recyclerView.setAdapter(scheduleAdapter);

        // Inflated with the list as parent but not attached, so the adapter can hold it as its
        // footer row.
        View footer = LayoutInflater.from(ScheduleDayActivity.this).inflate(R.layout.layout_service_area_footer, recyclerView, false);
        Button addBtn = footer.findViewById(R.id.btn_add);
        addBtn.setText("添加行程点");
        addBtn.setOnClickListener(new AddPoiClickListener(this));
        scheduleAdapter.setFooterView(footer);

        // The guard wraps the adapter and reports matched positions to the delete listener. The
        // drag callback is built on top of it.
        PositionGuard positionGuard = new PositionGuard(scheduleAdapter);
        positionGuard.setOnPositionMatchListener(new DeletePositionListener(this));

        DragSortCallback sortCallback = new DragSortCallback(positionGuard);
        sortCallback.pinLastItem();
        sortCallback.resetFirstPosition();

        // The touch helper performs drag sorting, while DayItemTouchListener decides when a drag
        // may start and handles taps.
        itemTouchHelper = new ItemTouchHelper(sortCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new DayItemTouchListener(this, recyclerView));

        emptyView = findViewById(R.id.empty_schedule_view);
        findViewById(R.id.btn_summit).setOnClickListener(new SubmitClickListener(this));

        // The load starts last, once every view and listener it updates exists.
        scheduleRequest.loadDaySchedule(dayIndex, journeyScheduleId);
    }
    @Override
    protected void onDestroy() {
        // This mirrors the addListener in initViews. The traffic and save callbacks detach
        // themselves instead.
        scheduleRequest.removeListener(scheduleCallback);
        super.onDestroy();
    }

    /**
     * Load callback. It shows a loading view while the request runs and an error page on failure.
     * On success it fills the cities and the list.
     */
    private DaySchedulingListener scheduleCallback = new DaySchedulingListener() {
        @Override
        public void onRequestStart(Cmd cmd, Message response) {
            showLoadingView();
        }
        @Override
        public void onError(int code, String message) {
            hideLoadingView();
            showErrorPage(code, message);
        }
        @Override
        public void onDaySchedulingLoaded(final DayScheduling daySchedule) {
            hideLoadingView();
            hideError();

            // Stored before the empty check, so city picking, adding places and submit also work
            // for a day that has no items yet.
            ScheduleDayActivity.this.daySchedule = daySchedule;

            List<Destination> destinations = daySchedule.destinations;
            showDestinations(destinations);

            List<SchedulingItem> items = daySchedule.schedulingItems;
            // With no items, the empty view replaces the tips and the list, and the adapter is
            // left unchanged.
            if (ListUtils.isListEmpty(items)) {
                tipsText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.showError(EmptyState.emptyDaySchedule);
                return;
            }
            emptyView.setVisibility(View.GONE);
            tipsText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            // Each server item is decoded into a row, and items that fail to decode or have
            // another type are dropped. Example: a place item, a traffic item and an unknown item
            // give two rows.
            List<ScheduleItem> temp = new ArrayList<>();
            for (SchedulingItem item : items) {
                ScheduleItem vhItem = toScheduleItem(item);
                if (vhItem != null) temp.add(vhItem);
            }
            // The delete listener calls the same method again after removing a row.
            scheduleAdapter.arrangeSchedule(temp);
        }

    };

    /**
     * Joins the cities' nameCn values with "、". For example, cities A and B give "A、B". An empty
     * list shows the empty-city string instead.
     */
    private void showDestinations(List<Destination> destinationList) {
        if (!ListUtils.isListEmpty(destinationList)) {
            StringBuffer sb = new StringBuffer();
            for (Destination destination : destinationList) {
                // The separator goes only between names: the buffer is still empty before the
                // first one.
                if (!TextUtils.isEmpty(sb)) sb.append("、");
                sb.append(destination.nameCn);
            }
            descText.setText(sb.toString());
        }  else {
            descText.setText(R.string.empty_city_text);
        }
    }

    /**
     * Decodes the item's bytes with the Wire adapter that matches its type. A place becomes a
     * PlaceItem and traffic becomes a TrafficItem. Any other type, or a decode exception, returns
     * null, which the caller skips.
     */
    private static ScheduleItem toScheduleItem(SchedulingItem item) {
        try {
            if (item.schedulingItemType == SchedulingItemType.SCHEDULING_ITEM_TYPE_PLACE) {
                MapAddressItem place = MapAddressItem.ADAPTER.decode(item.itemData);
                return new PlaceItem(place);
            }
            if (item.schedulingItemType == SchedulingItemType.SCHEDULING_ITEM_TYPE_TRAFFIC) {
                TrafficInfo trafficInfo = TrafficInfo.ADAPTER.decode(item.itemData);
                return new TrafficItem(trafficInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // ================================================================================================================ footer view

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDaySchedule(AddDayScheduleEvent event) {
        // EventBus delivers this on the main thread, and it takes the same path as the footer's
        // add button.
        openPoiList();
    }

    /**
     * Opens the place picker with the day's cities. Without a loaded schedule, or with no cities,
     * it only shows a toast asking for cities first.
     */
    final void openPoiList() {
        // Read before the check, but only used after the check has passed.
        List<Destination> destinationList = daySchedule != null ? daySchedule.destinations : null;
        if (daySchedule == null || ListUtils.isListEmpty(daySchedule.destinations)) {
            ToastUtils.showAppToast("请先选择途径城市");
            return;
        }
        Intent intent = new Intent(ScheduleDayActivity.this, PoiResultListActivity.class);
        intent.putExtra("value", new DestinationListExtra(destinationList));
        // 239: POI picker result
        startActivityForResult(intent, 239);
    }
    /**
     * Reloads the same day and journey, so the load callback runs again and redraws the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetry(ClearHistoryEvent event) {
        scheduleRequest.loadDaySchedule(dayIndex, journeyScheduleId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result other than OK, such as a cancelled picker, leaves the screen as it is, and
        // super is still called.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // city picker result
                case 238: {
                    // The city picker returns its list in the same extra type it was given.
                    DestinationListExtra destinationParcel = (DestinationListExtra) intent.getSerializableExtra("value");
                    List<Destination> destinationList = destinationParcel.getDestinations();
                    // The new cities are dropped if the schedule never loaded, because there is no
                    // schedule to rebuild.
                    if (destinationList != null && daySchedule != null) {
                        List<Destination> list = new ArrayList<>();
                        list.addAll(destinationList);
                        // Wire messages are immutable, so a builder copy with only the
                        // destinations changed replaces the old schedule.
                        daySchedule = daySchedule.newBuilder().destinations(list).build();
                        showDestinations(list);
                    }
                    break;
                }
                // POI picker result
                case 239:
                    // The place picker returns a single place under the same "value" key.
                    MapAddressItem value = (MapAddressItem) intent.getSerializableExtra("value");
                    if (value != null) {
                        // While the list is empty the empty view stands in for the recycler, so
                        // the two are swapped before the first item is added. The adapter's count
                        // holds its footer, so the items are counted.
                        if (scheduleAdapter.getItems().isEmpty()) {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Every place after the first gets a placeholder row before it, which is
                        // where a traffic mode can later be chosen. For example, adding B to [A]
                        // gives [A, placeholder, B].
                        if (!scheduleAdapter.getItems().isEmpty()) {
                            scheduleAdapter.add(new PlaceholderItem());
                        }
                        scheduleAdapter.add(new PlaceItem(value));

                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


}
