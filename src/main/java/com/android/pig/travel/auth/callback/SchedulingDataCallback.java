/*
 * Callback that receives one SchedulingData message, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.SchedulingData;

/**
 * SchedulingDataLoader 的回调.
 */
public interface SchedulingDataCallback extends BaseView {
    void onSchedulingDataLoaded(SchedulingData schedulingData);
}
