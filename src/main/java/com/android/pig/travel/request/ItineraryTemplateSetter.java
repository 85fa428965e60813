/*
 * Selects an itinerary template by id with a SetTemplate command. Once a response arrives,
 * onSuccess is called on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.SetItineraryTemplateRequest;
import com.squareup.wire.Message;

public final class ItineraryTemplateSetter extends BaseHandler<RequestCallback> {
    public final void setItineraryTemplate(int templateId) {
        send(Cmd.SetTemplate, new SetItineraryTemplateRequest(templateId));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // Any response, whatever its code, leads to onSuccess; nothing from the response is passed
        // on.
        notifyListeners(new CallbackAction<RequestCallback>() {
            @Override
            public final void invoke(RequestCallback requestCallback) {
                requestCallback.onSuccess();
            }
        });
    }
}
