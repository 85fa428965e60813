/*
 * Callback that receives a ScheduleReceiverListResponse through a single method added to the
 * BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.ScheduleReceiverListResponse;

/**
 * ScheduleReceiverListLoader 的回调.
 */
public interface ScheduleReceiverListListener extends BaseView {
    void onReceiverListLoaded(ScheduleReceiverListResponse response);
}
