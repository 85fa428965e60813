/*
 * Extends BaseView with one hook that receives an ItineraryListResponse as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.ItineraryListResponse;

public interface ItineraryListCallback extends BaseView {
    void onItineraryListLoaded(ItineraryListResponse response);
}
