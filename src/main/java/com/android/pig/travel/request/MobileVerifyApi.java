/*
 * Sends a phone verification code to the server, either with an explicit country code and number
 * or with the code alone. MobileVerifyCallback listeners are told of any reply.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.MobileVerifyCallback;
import com.android.pig.travel.util.StringUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.MobileVerificationRequest;
import com.squareup.wire.Message;

/**
 * 手机验证
 */
public final class MobileVerifyApi extends BaseHandler<MobileVerifyCallback> {

    public final void verifyMobile(String countryCode, String phone, String verifyCode) {
        // The country code and phone number are merged into the request's single phone field by
        // StringUtils.joinWithDash.
        MobileVerificationRequest request = new MobileVerificationRequest(StringUtils.joinWithDash(countryCode, phone), verifyCode);
        send(Cmd.MobileVerify, request);
    }

    public final void verifyMobile(String verifyCode) {
        // The phone field is left empty, so only the code is sent.
        MobileVerificationRequest request = new MobileVerificationRequest("", verifyCode);
        send(Cmd.MobileVerify, request);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // The response is not read, so every reply signals success.
        notifyListeners(new WeakCallbackList.CallbackAction<MobileVerifyCallback>() {
            @Override
            public void invoke(MobileVerifyCallback listener) {
                listener.onSuccess();
            }
        });
    }
}
