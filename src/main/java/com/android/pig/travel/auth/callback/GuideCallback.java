/*
 * Callback that receives one Guide message, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Guide;

/**
 * GuideDetailRequester 的回调.
 */
public interface GuideCallback extends BaseView {
    void onGuideLoaded(Guide guide);
}
