/*
 * Callback that receives a GuideInfoTypeResponse through a single method added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.GuideInfoTypeResponse;

/**
 * GuideTypeListRequester 的回调.
 */
public interface GuideInfoTypeCallback extends BaseView {
    void onGuideInfoTypeLoaded(GuideInfoTypeResponse guideInfoTypeResponse);
}
