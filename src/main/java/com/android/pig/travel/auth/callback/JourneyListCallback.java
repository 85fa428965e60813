/*
 * Extends BaseView with one hook that receives a JourneyListResponse as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.JourneyListResponse;

public interface JourneyListCallback extends BaseView {
    void onJourneyListResponse(JourneyListResponse responses);
}
