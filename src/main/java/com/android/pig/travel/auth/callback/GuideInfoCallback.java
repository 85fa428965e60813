/*
 * Callback that receives one GuideInfo message, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.GuideInfo;

/**
 * GuideInfoDataRequester 的回调.
 */
public interface GuideInfoCallback extends BaseView {
    void onGuideInfoLoaded(GuideInfo guideInfo);
}
