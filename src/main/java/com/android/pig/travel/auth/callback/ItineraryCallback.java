/*
 * Extends BaseView with one hook that receives an Itinerary.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Itinerary;

public interface ItineraryCallback extends BaseView {
    void onItineraryLoaded(Itinerary itinerary);
}
