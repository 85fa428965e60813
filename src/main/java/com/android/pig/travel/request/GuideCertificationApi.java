/*
 * Submits a real-name certification request and passes the server's GuideCertificationResponse to
 * each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.GuideCertificationCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideCertificationRequest;
import com.obririx.api.business.protobuf.GuideCertificationResponse;
import com.squareup.wire.Message;

public final class GuideCertificationApi extends BaseHandler<GuideCertificationCallback> {

    /**
     * 请求验证
     */
    public final void zmCertify(String name, String username) {
        // The request takes username first and name second, which is the reverse of this method's
        // parameter order.
        GuideCertificationRequest request = new GuideCertificationRequest(username, name);
        send(Cmd.ZMCertification, request);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // The cast is not checked, so a null response reaches listeners as null, and any other
        // type would throw before a listener runs.
        final GuideCertificationResponse result = (GuideCertificationResponse) response;
        notifyListeners(new WeakCallbackList.CallbackAction<GuideCertificationCallback>() {
            @Override
            public void invoke(GuideCertificationCallback listener) {
                listener.onSuccess(result);
            }
        });
    }
}
