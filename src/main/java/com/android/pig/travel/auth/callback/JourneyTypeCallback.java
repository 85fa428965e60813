/*
 * Callback whose onSuccess receives a TemplateJourneyTypeList message, extending the BaseView
 * contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.TemplateJourneyTypeList;

/**
 * JourneyTypeListApi 的回调.
 */
public interface JourneyTypeCallback extends BaseView {
    void onSuccess(TemplateJourneyTypeList templateJourneyTypeList);
}
