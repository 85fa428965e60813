/*
 * Sends a request to add a named airport to a city and passes the server's reply to
 * AirportCallback listeners. addAirport builds an AddAirportRequest and hands it to send under
 * Cmd.AddAirport. onResponse treats the reply as an Airport and reports it through
 * notifyListeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.AirportCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.AddAirportRequest;
import com.obririx.api.business.protobuf.Airport;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class AirportAddRequester extends BaseHandler<AirportCallback> {
    public final void addAirport(long cityId, String airportName) {
        AddAirportRequest request = new AddAirportRequest(cityId, airportName);
        send(Cmd.AddAirport, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // Cast once, outside the action, so the final local can be captured by the anonymous
        // action; a null reply passes the cast and reaches listeners as null.
        final Airport airport = (Airport) response;
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object o) {
                AirportCallback callback = (AirportCallback) o;
                callback.onAirportLoaded(airport);
            }
        });
    }
}
