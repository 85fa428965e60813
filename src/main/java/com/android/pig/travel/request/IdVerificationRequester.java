/*
 * Submits picture URLs for identity verification and calls onSuccess on RequestCallback listeners
 * whenever onResponse runs. The reply's content is never read, so any response, including null,
 * counts as success.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.IdVerificationRequest;
import com.squareup.wire.Message;

import java.util.List;

public final class IdVerificationRequester extends BaseHandler<RequestCallback> {
    /**
     * The list goes straight into the request message; an empty list is still sent.
     */
    public final void requestIdVerification(List<String> pictureUrls) {
        IdVerificationRequest request = new IdVerificationRequest(pictureUrls);
        send(Cmd.IdentifyVerification, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object o) {
                RequestCallback callback = (RequestCallback) o;
                callback.onSuccess();
            }
        });
    }
}
