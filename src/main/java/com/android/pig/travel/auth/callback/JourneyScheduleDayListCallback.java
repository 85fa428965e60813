/*
 * Extends BaseView with one hook that receives a JourneyScheduleDayListResponse as its only
 * argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.JourneyScheduleDayListResponse;

public interface JourneyScheduleDayListCallback extends BaseView {
    void onJourneyScheduleDayListLoaded(JourneyScheduleDayListResponse response);
}
