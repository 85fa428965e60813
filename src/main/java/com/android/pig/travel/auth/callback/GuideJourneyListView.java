/*
 * Callback that receives a GuideJourneyListResponse through a single method added to the BaseView
 * contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.GuideJourneyListResponse;

/**
 * GuideJourneyListRequester 的回调.
 */
public interface GuideJourneyListView extends BaseView {
    void onGuideJourneyListLoaded(GuideJourneyListResponse guideJourneyListResponse);
}
