/*
 * Callback that receives a ScheduleReceptionResponse through a single method added to the BaseView
 * contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.ScheduleReceptionResponse;

/**
 * ScheduleReceptionLoader 的回调.
 */
public interface ScheduleReceptionListener extends BaseView {
    void onScheduleReceptionLoaded(ScheduleReceptionResponse scheduleReceptionResponse);
}
