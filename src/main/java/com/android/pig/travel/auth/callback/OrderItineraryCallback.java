/*
 * Extends BaseView with one hook that receives an OrderItinerary message.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.OrderItinerary;

public interface OrderItineraryCallback extends BaseView {
    void onOrderItineraryLoaded(OrderItinerary itinerary);
}
