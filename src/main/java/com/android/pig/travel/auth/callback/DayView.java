/*
 * Callback that receives one JourneyScheduleDay message through a method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.JourneyScheduleDay;

/**
 * CreateDayPresenter 的回调.
 */
public interface DayView extends BaseView {
    void onDayLoaded(JourneyScheduleDay journeyScheduleDay);
}
