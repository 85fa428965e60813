/*
 * Loads airport journeys between two timestamps, ten per page. queryAirportJourneys sends the
 * current pageIndex, and each matching response advances it, so repeated calls walk forward
 * through the pages until resetPage returns to page 1.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.JourneyListCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyListResponse;
import com.obririx.api.business.protobuf.Sort;
import com.obririx.api.business.protobuf.TrafficJourneyListRequest;
import com.squareup.wire.Message;

public final class AirportJourneyRequester extends BaseHandler<JourneyListCallback> {

    public final void queryAirportJourneys(long starTimeStamp, long endTimeStamp, int requestType,
            Sort sort) {
        TrafficJourneyListRequest req = new TrafficJourneyListRequest(starTimeStamp, endTimeStamp,
                requestType, pageIndex, 10, sort);
        send(Cmd.AirportJourney, req);
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        // A null or differently typed response notifies nobody and leaves pageIndex unchanged.
        if (response != null && response instanceof JourneyListResponse) {
            final JourneyListResponse journeyList = (JourneyListResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                // Makes the page move forward once per response even if invoke runs for several
                // listeners; without it two listeners would skip a page.
                private boolean advanced = false;

                @Override public void invoke(Object listener) {
                    ((JourneyListCallback) listener).onJourneyListResponse(journeyList);
                    if (!advanced) {
                        advanced = true;
                        pageIndex++;
                    }
                }
            });
        }
    }

    /**
     * Starts at 1; e.g. the first query asks for page 1, its response raises this to 2, and
     * isFirstPage then returns false.
     */
    private int pageIndex = 1;

    public final boolean isFirstPage() {
        return pageIndex == 1;
    }

    public final void resetPage() {
        pageIndex = 1;
    }
}
