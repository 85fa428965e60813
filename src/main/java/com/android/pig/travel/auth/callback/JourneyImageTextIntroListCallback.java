/*
 * Extends BaseView with one hook that receives a GetJourneyImageTextIntroListResponse as its only
 * argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.GetJourneyImageTextIntroListResponse;

public interface JourneyImageTextIntroListCallback extends BaseView {
    void onJourneyImageTextIntroListLoaded(GetJourneyImageTextIntroListResponse response);
}
