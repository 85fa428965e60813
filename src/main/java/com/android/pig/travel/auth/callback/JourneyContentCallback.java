/*
 * Extends BaseView with one hook that receives a JourneyContentResponse as its argument.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.JourneyContentResponse;

public interface JourneyContentCallback extends BaseView {
    void onJourneyContentLoaded(JourneyContentResponse response);
}
