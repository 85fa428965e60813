/*
 * Cancels an itinerary template by id and reports success to listeners whenever a response comes
 * back, ignoring its content.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.SetItineraryTemplateRequest;
import com.squareup.wire.Message;

public final class CancelTemplateRequester extends BaseHandler<RequestCallback> {

    public final void cancelItineraryTemplate(int itineraryId) {
        // Only the CancelTemplate command marks this as a cancel; the message holds just the
        // itinerary id.
        SetItineraryTemplateRequest req = new SetItineraryTemplateRequest(itineraryId);
        send(Cmd.CancelTemplate, req);
    }

    @Override public final void onResponse(int cmd, Message request, Message response) {
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override public void invoke(Object listener) {
                ((RequestCallback) listener).onSuccess();
            }
        });
    }
}
