/*
 * Callback that delivers a whole AirportListResponse in one call; the implementer reads the list
 * from it.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.AirportListResponse;

/**
 * AirportListRequester 的回调.
 */
public interface AirportListCallback extends BaseView {
    void onAirportListLoaded(AirportListResponse airportListResponse);
}
