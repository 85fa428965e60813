/*
 * Sends a guide-info submission command with no request body and signals RequestCallback listeners
 * when the reply comes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class GuideInfoApi extends BaseHandler<RequestCallback> {


    public final void requestGuideInfo() {
        send(Cmd.SummitGuideInfo);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // The reply content is not examined, so listeners treat every reply as success.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback listener) {
                listener.onSuccess();

            }
        });
    }
}
