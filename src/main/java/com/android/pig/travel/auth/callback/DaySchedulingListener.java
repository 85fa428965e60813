/*
 * Callback that receives one DayScheduling message through a method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.DayScheduling;

/**
 * DaySchedulingLoader 的回调.
 */
public interface DaySchedulingListener extends BaseView {
    void onDaySchedulingLoaded(DayScheduling daySchedule);
}
