/*
 * Extends BaseView with one hook taking a page number, a list of journeys, a more flag and a
 * DestinationInfo.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.DestinationInfo;
import com.obririx.api.business.protobuf.Journey;

import java.util.List;

public interface JourneyDestinationCallback extends BaseView {
    void onJourneyListLoaded(int page,List<Journey> journeys, boolean more, DestinationInfo destInfo);
}
