/*
 * Callback that receives one Scheduling message, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Scheduling;

/**
 * SchedulingLoader 的回调.
 */
public interface SchedulingCallback extends BaseView {
    void onSchedulingLoaded(Scheduling scheduling);
}
