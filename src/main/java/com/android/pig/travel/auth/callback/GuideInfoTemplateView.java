/*
 * Callback that receives a GuideInfoTemplateResponse through a single method added to the BaseView
 * contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.GuideInfoTemplateResponse;

/**
 * GuideInfoTemplateRequester 的回调.
 */
public interface GuideInfoTemplateView extends BaseView {
    void onGuideInfoTemplateLoaded(GuideInfoTemplateResponse guideInfoTemplateResponse);
}
