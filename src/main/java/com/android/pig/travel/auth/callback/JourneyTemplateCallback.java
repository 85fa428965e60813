/*
 * Callback whose onSuccess receives an UpdateJourneyTemplateResponse, extending the BaseView
 * contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.UpdateJourneyTemplateResponse;

/**
 * UpdateJourneyTemplateApi 的回调.
 */
public interface JourneyTemplateCallback extends BaseView {
    void onSuccess(UpdateJourneyTemplateResponse updateJourneyTemplateResponse);
}
