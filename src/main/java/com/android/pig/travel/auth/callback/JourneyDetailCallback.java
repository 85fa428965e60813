/*
 * Extends BaseView with one hook that receives a JourneyDetail.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.JourneyDetail;

public interface JourneyDetailCallback extends BaseView {
    void onJourneyDetailLoaded(JourneyDetail detail);
}
