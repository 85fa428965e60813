/*
 * Sends a set-template request when the itinerary is not a template, and a cancel request when it
 * is, both by the order itinerary's id. isTemplate changes only in the success callbacks, so a
 * second tap before the reply sends the same request again.
 */
package com.android.pig.travel.activity;

import android.view.View;

class TemplateToggleClickListener implements View.OnClickListener {

    final ItineraryDetailActivity activity;

    TemplateToggleClickListener(ItineraryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isTemplate) {
            activity.setTemplateRequest.setItineraryTemplate(activity.orderItinerary.id);
        } else {
            activity.cancelTemplateRequest.cancelItineraryTemplate(activity.orderItinerary.id);
        }
    }
}
