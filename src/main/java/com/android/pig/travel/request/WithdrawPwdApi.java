/*
 * Checks a withdrawal password with the server and passes the ValidWithdrawPwdResponse to
 * listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.ValidWithdrawPwdCallback;
import com.android.pig.travel.util.CryptoUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ValidWithdrawPwdResponse;
import com.obririx.api.business.protobuf.WithdrawPasswordRequest;
import com.squareup.wire.Message;

/**
 * 校验提现密码
 */
public final class WithdrawPwdApi extends BaseHandler<ValidWithdrawPwdCallback> {

    public final void validateWithdrawPwd(String pwd) {
        // The password is run through CryptoUtils.encrypt before it is sent; unlike in LoginApi,
        // the result is not lower-cased.
        WithdrawPasswordRequest request = new WithdrawPasswordRequest(CryptoUtils.encrypt(pwd));
        send(Cmd.ValidateWithdrawPwd, request);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // The cast is not checked and is done once, before notifying, so a null response reaches
        // listeners as null.
        final ValidWithdrawPwdResponse result=(ValidWithdrawPwdResponse) response;
        notifyListeners(new WeakCallbackList.CallbackAction<ValidWithdrawPwdCallback>() {
            @Override
            public void invoke(ValidWithdrawPwdCallback listener) {
                listener.onSuccess(result);
            }
        });
    }
}
