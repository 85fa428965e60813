/*
 * Callback whose onSuccess receives an UpdateItineraryTemplateResponse, extending the BaseView
 * contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateResponse;

/**
 * ItineraryTemplateApi 的回调.
 */
public interface ItineraryTemplateCallback extends BaseView {
    void onSuccess(UpdateItineraryTemplateResponse response);
}
