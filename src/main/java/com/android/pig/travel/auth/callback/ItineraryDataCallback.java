/*
 * Extends BaseView with one hook that receives an ItineraryData message.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.ItineraryData;

public interface ItineraryDataCallback extends BaseView {
    void onItineraryDataLoaded(ItineraryData data);
}
