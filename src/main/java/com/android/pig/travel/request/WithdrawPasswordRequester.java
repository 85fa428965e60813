/*
 * Sets the withdrawal password and reports success to listeners on any response, without reading
 * it.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.CryptoUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.WithdrawPasswordRequest;
import com.squareup.wire.Message;

public final class WithdrawPasswordRequester extends BaseHandler<RequestCallback> {

    public final void setWithdrawPassword(String password) {
        // The password passes through CryptoUtils.encrypt and only the result goes into the
        // request, so the plain text is not part of the sent message.
        WithdrawPasswordRequest req = new WithdrawPasswordRequest(CryptoUtils.encrypt(password));
        send(Cmd.AddWithdrawPwd, req);
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override public void invoke(Object listener) {
                ((RequestCallback) listener).onSuccess();
            }
        });
    }
}
