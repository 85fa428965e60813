/*
 * Saves a scheduling as a SaveScheduling command, made of an auto id, a status value and its
 * itinerary items. When any response arrives, onSuccess is called on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.SaveSchedulingRequest;
import com.squareup.wire.Message;

import java.util.List;

public final class SchedulingSaver extends BaseHandler<RequestCallback> {
    public final void saveScheduling(int autoId, int schedulingStatus, List<ItineraryDataItem> itineraryData) {
        send(Cmd.SaveScheduling, new SaveSchedulingRequest(autoId, schedulingStatus, itineraryData));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // The result is not inspected, so onSuccess is the only signal listeners get from this
        // handler.
        notifyListeners(new CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback requestCallback) {
                requestCallback.onSuccess();
            }
        });
    }
}
