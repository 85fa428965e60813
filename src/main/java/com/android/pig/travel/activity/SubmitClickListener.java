/*
 * Saves the day. It turns the adapter rows back into encoded scheduling items, rebuilds the
 * activity's schedule with those items and the day number, and sends it through the saver. It also
 * builds a small JSON summary of city names and place names, which the save callback hands back to
 * the calling screen on success. Nothing is sent until the schedule has loaded with at least one
 * city.
 */
package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.module.ScheduleItem;
import com.android.pig.travel.module.json.ScheduleValue;
import com.android.pig.travel.util.ToastUtils;
import com.google.gson.Gson;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.MapAddressItem;
import com.obririx.api.business.protobuf.SchedulingItem;
import com.obririx.api.business.protobuf.SchedulingItemType;
import com.obririx.api.business.protobuf.TrafficInfo;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

class SubmitClickListener implements View.OnClickListener {
    private final ScheduleDayActivity activity;
    SubmitClickListener(ScheduleDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // A null schedule or an empty city list stops here with a toast, before anything is built.
        if (activity.daySchedule == null || activity.daySchedule.destinations.size() == 0) {
            ToastUtils.showAppToast("请选择途经城市");
            return;
        }

        StringBuilder addressBuilder = new StringBuilder();
        List<SchedulingItem> itemList = new ArrayList<>();

        List<ScheduleItem> items = activity.scheduleAdapter.getItems();
        // Rows keep their list order, and rows of any type other than the two below are not sent.
        for (ScheduleItem item : items) {
            // item type 1: place
            if (item.getItemType() == 1) {
                MapAddressItem address = (MapAddressItem) item.getData();
                // Re-encoded with the same Wire adapter that decoded it on load.
                byte[] arr = MapAddressItem.ADAPTER.encode(address);

                SchedulingItem sItem = new SchedulingItem(SchedulingItemType.SCHEDULING_ITEM_TYPE_PLACE, ByteString.of(arr));
                itemList.add(sItem);
                // Place names use the same separator as the city names, so places A and B give
                // "A、B".
                if (addressBuilder.length() > 0) addressBuilder.append("、");
                addressBuilder.append(address.name);
            // item type 2: traffic
            } else if (item.getItemType() == 2) {
                TrafficInfo traffic = (TrafficInfo) item.getData();
                // A traffic row without data is left out of the saved items.
                if (traffic != null) {
                    byte[] arr = TrafficInfo.ADAPTER.encode(traffic);
                    SchedulingItem sItem = new SchedulingItem(SchedulingItemType.SCHEDULING_ITEM_TYPE_TRAFFIC, ByteString.of(arr));
                    itemList.add(sItem);
                }
            }
        }

        // The rebuilt schedule replaces the activity's copy before the request, so this copy is
        // what gets saved.
        activity.daySchedule = activity.daySchedule.newBuilder().schedulingItems(itemList).dayNo(activity.dayIndex).build();
        StringBuilder cityBuilder = new StringBuilder();
        for (Destination destination : activity.daySchedule.destinations) {
            if (cityBuilder.length() > 0) cityBuilder.append("、");
            cityBuilder.append(destination.nameCn);
        }
        // The summary carries the cities string first and the places string second. Gson turns it
        // into the JSON string.
        ScheduleValue dayPlan = new ScheduleValue(cityBuilder.toString(), addressBuilder.toString());
        Gson gson = new Gson();
        String json = gson.toJson(dayPlan);

        SaveDayScheduleCallback callback = new SaveDayScheduleCallback(activity, json);
        activity.saveCallback = callback;
        // The listener is added before the call, and the callback removes itself on error or
        // success.
        activity.scheduleSaveRequest.addListener(callback);
        activity.scheduleSaveRequest.saveDayScheduling(activity.journeyScheduleId, activity.daySchedule);
    }
}
