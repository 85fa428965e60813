/*
 * Callback that receives a CreateJourneyResponse in one call, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.CreateJourneyResponse;

/**
 * CreateJourneyPresenter 的回调.
 */
public interface CreateJourneyCallback extends BaseView {
    void onJourneyCreated(CreateJourneyResponse response);
}
