/*
 * Asks the server to register the user as a guide of the given registration type and reports
 * success to listeners whenever a response arrives, without reading it.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideRegisterType;
import com.squareup.wire.Message;

public final class BecomeGuideRequester extends BaseHandler<RequestCallback> {

    public final void becomeGuide(GuideRegisterType registerType) {
        // The GuideRegisterType value itself is the request body; no wrapper message is built.
        send(Cmd.BecomeGuide, registerType);
    }

    @Override public final void onResponse(int cmd, Message request, Message response) {
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override public void invoke(Object listener) {
                ((RequestCallback) listener).onSuccess();
            }
        });
    }
}
