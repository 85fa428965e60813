/*
 * Callback that receives a CreateSchedulingResponse through a single method added to the BaseView
 * contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.CreateSchedulingResponse;

/**
 * CreateSchedulingPresenter 的回调.
 */
public interface CreateSchedulingCallback extends BaseView {
    void onSchedulingCreated(CreateSchedulingResponse createSchedulingResponse);
}
