/*
 * Handles the edit button. If the itinerary data is already loaded it opens the editor directly;
 * otherwise it requests the data by the order itinerary's id, and itineraryCallback opens the
 * editor when the data arrives.
 */
package com.android.pig.travel.activity;

import android.view.View;

class ItineraryReloadClickListener implements View.OnClickListener {

    final ItineraryDetailActivity activity;

    ItineraryReloadClickListener(ItineraryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.itineraryData != null) {
            activity.showItinerary(activity.itineraryData);
        } else {
            activity.itineraryLoader.requestItinerary(activity.orderItinerary.id);
        }
    }
}
