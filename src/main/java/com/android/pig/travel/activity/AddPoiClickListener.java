/*
 * Sends a click on the footer's add button to the activity, which opens the place picker for this
 * day.
 */
package com.android.pig.travel.activity;

import android.view.View;

class AddPoiClickListener implements View.OnClickListener {
    private final ScheduleDayActivity activity;
    AddPoiClickListener(ScheduleDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openPoiList();
    }
}
