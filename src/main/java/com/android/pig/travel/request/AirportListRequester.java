/*
 * Requests the airports of one city and passes a matching AirportListResponse to listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.AirportListCallback;
import com.obririx.api.business.protobuf.AirportListRequest;
import com.obririx.api.business.protobuf.AirportListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class AirportListRequester extends BaseHandler<AirportListCallback> {

    public final void queryAirportList(long cityId) {
        send(Cmd.AirportList, new AirportListRequest(cityId));
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        // A null or differently typed response notifies no listener, so code waiting on
        // onAirportListLoaded gets no failure signal from this class.
        if (response != null && response instanceof AirportListResponse) {
            final AirportListResponse airportList = (AirportListResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override public void invoke(Object listener) {
                    ((AirportListCallback) listener).onAirportListLoaded(airportList);
                }
            });
        }
    }
}
