/*
 * Extends BaseView with one hook that receives a JourneyPriceListResponse as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.JourneyPriceListResponse;

public interface JourneyPriceListCallback extends BaseView {
    void onJourneyPriceListLoaded(JourneyPriceListResponse response);
}
