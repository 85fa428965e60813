/*
 * Handles the public-transit button in the traffic-mode sheet. It closes the sheet and looks up
 * the place ids of the rows around the tapped row. It then requests transit info from the earlier
 * place to the later one, with a callback bound to the tapped position. That callback swaps the
 * row for the returned route.
 */
package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.view.ActionSheetDialog;
import com.obririx.api.business.protobuf.PoiTrafficType;

class TransitClickListener implements View.OnClickListener {
    private final ScheduleDayActivity activity;
    private final ActionSheetDialog dialog;
    private final int position;

    TransitClickListener(ScheduleDayActivity activity, ActionSheetDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        String departureId = activity.scheduleAdapter.getItems().get(position - 1).getPlaceId();
        String destinationId = activity.scheduleAdapter.getItems().get(position + 1).getPlaceId();

        TrafficInfoRequestCallback callback = new TrafficInfoRequestCallback(activity, position);
        // Held on the activity so the callback stays referenced for the length of the request.
        activity.trafficCallback = callback;
        activity.trafficInfoRequest.addListener(callback);
        activity.trafficInfoRequest.requestTrafficInfo(departureId, destinationId, PoiTrafficType.TYPE_TRANSIT);
    }
}
