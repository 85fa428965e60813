/*
 * Queries the result of an identity certification by its request id and passes the
 * IdCertifyResultResponse to IdCertifyResultCallback listeners. requestIdCertifyResult sends an
 * IdCertifyResultRequest under Cmd.IdCertifyResult. onResponse casts the reply without checking
 * its type and notifies through notifyListeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.IdCertifyResultCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.IdCertifyResultRequest;
import com.obririx.api.business.protobuf.IdCertifyResultResponse;
import com.squareup.wire.Message;

public final class IdCertifyResultRequester extends BaseHandler<IdCertifyResultCallback> {
    public final void requestIdCertifyResult(String requestId) {
        IdCertifyResultRequest request = new IdCertifyResultRequest(requestId);
        send(Cmd.IdCertifyResult, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // A null reply passes the cast and is delivered as null; a reply of another type throws
        // ClassCastException before any listener is called.
        final IdCertifyResultResponse idCertifyResultResponse = (IdCertifyResultResponse) response;
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object o) {
                IdCertifyResultCallback callback = (IdCertifyResultCallback) o;
                callback.onIdCertifyResult(idCertifyResultResponse);
            }
        });
    }
}
