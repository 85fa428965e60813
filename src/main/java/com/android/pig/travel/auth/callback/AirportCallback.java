/*
 * Callback that delivers one Airport message to the implementer, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Airport;

/**
 * AirportAddRequester 的回调.
 */
public interface AirportCallback extends BaseView {
    void onAirportLoaded(Airport airport);
}
