/*
 * Extends BaseView with one hook that receives a JourneyScheduleListResponse as its only argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.JourneyScheduleListResponse;

public interface JourneyScheduleListCallback extends BaseView {
    void onJourneyScheduleListLoaded(JourneyScheduleListResponse response);
}
