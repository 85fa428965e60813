/*
 * Opens the city picker, passing the day's current cities inside the list extra. The chosen cities
 * come back to the activity's onActivityResult under the city request code.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.view.View;

import com.android.pig.travel.module.DestinationListExtra;
import com.obririx.api.business.protobuf.Destination;

import java.util.List;

class OpenCityListener implements View.OnClickListener {
    private final ScheduleDayActivity activity;
    OpenCityListener(ScheduleDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This stays null until the day schedule has loaded, and the extra then wraps a null list.
        List<Destination> destinations = activity.daySchedule != null ? activity.daySchedule.destinations : null;

        Intent intent = new Intent(activity, ScheduleCityActivity.class);
        intent.putExtra("value", new DestinationListExtra(destinations));
        // 238: city picker result
        activity.startActivityForResult(intent, 238);
    }
}
