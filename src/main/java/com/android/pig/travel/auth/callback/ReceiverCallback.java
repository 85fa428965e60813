/*
 * Callback that receives one ScheduleReceiver message, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.ScheduleReceiver;

/**
 * AddScheduleReceiverRequester 的回调.
 */
public interface ReceiverCallback extends BaseView {
    void onReceiverAdded(ScheduleReceiver receiver);
}
