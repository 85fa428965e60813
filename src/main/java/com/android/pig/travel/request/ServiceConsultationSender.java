/*
 * Sends a service consultation for a chat as a ServiceConsultation command. When a response
 * arrives, onSuccess is called on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ServiceConsultationReq;
import com.squareup.wire.Message;

public final class ServiceConsultationSender extends BaseHandler<RequestCallback> {
    public final void sendServiceConsultation(String chatId) {
        // chatId must be a decimal integer string such as "123"; otherwise Integer.valueOf throws
        // NumberFormatException and nothing is sent.
        send(Cmd.ServiceConsultation, new ServiceConsultationReq(Integer.valueOf(chatId)));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        notifyListeners(new CallbackAction<RequestCallback>() {
            @Override
            public final void invoke(RequestCallback callback) {
                callback.onSuccess();
            }
        });
    }
}
