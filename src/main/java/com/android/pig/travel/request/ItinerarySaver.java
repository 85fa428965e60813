/*
 * Sends an itinerary save as a SaveItinerary command carrying the at string, a journey id and the
 * itinerary items. When any response arrives, onSuccess is called on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.SaveItineraryRequest;
import com.squareup.wire.Message;

import java.util.List;

public final class ItinerarySaver extends BaseHandler<RequestCallback> {
    public final void saveItinerary(String at, int journeyId, List<ItineraryDataItem> itineraryData) {
        send(Cmd.SaveItinerary, new SaveItineraryRequest(at, journeyId, itineraryData));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // Success is signalled without looking at the code or the response, so a listener cannot
        // tell what the server returned.
        notifyListeners(new CallbackAction<RequestCallback>() {
            @Override
            public final void invoke(RequestCallback requestCallback) {
                requestCallback.onSuccess();
            }
        });
    }
}
