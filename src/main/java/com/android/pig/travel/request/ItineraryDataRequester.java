/*
 * Loads one itinerary's data by integer id and hands the ItineraryData reply to
 * ItineraryDataCallback listeners. requestItinerary sends a GetItineraryDataRequest under
 * Cmd.GetItinerary. onResponse notifies only when the reply is an ItineraryData, so a null or
 * unexpected message reaches no listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.ItineraryDataCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetItineraryDataRequest;
import com.obririx.api.business.protobuf.ItineraryData;
import com.squareup.wire.Message;

public final class ItineraryDataRequester extends BaseHandler<ItineraryDataCallback> {

    public final void requestItinerary(int itineraryId) {
        GetItineraryDataRequest request = new GetItineraryDataRequest(itineraryId);
        send(Cmd.GetItinerary, request);
    }


    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        if (response != null && response instanceof ItineraryData) {
            // Cast once into a final local so the anonymous action can capture it and every
            // listener receives the same object.
            final ItineraryData itineraryData = (ItineraryData) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object o) {
                    ItineraryDataCallback callback = (ItineraryDataCallback) o;
                    callback.onItineraryDataLoaded(itineraryData);
                }
            });
        }
    }

}
