/*
 * Sends a share-order acceptance for the Android client and tells listeners it succeeded once a
 * response for it arrives. acceptShareOrder packs the accepting contact details and the share
 * state into one save request, and onResponse ignores the response body.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.ClientType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.OrderShareInfoState;
import com.obririx.api.business.protobuf.SaveOrderShareInfoRequest;
import com.squareup.wire.Message;

/**
 * 代付接受付款
 */

public final class AcceptShareOrderRequester extends BaseHandler<RequestCallback> {

    public final void acceptShareOrder(String acceptPhoneNo, int region,String acceptContact,
            String acceptNickName, OrderShareInfoState keshare){
        SaveOrderShareInfoRequest req =
                new SaveOrderShareInfoRequest(acceptPhoneNo,region,acceptContact,acceptNickName, ClientType.ANDROID,keshare);
        send(Cmd.AcceptShareOrder, req);
    }

    @Override
    public final void onResponse(int cmd, Message request, Message response) {
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object listener) {
               ((RequestCallback) listener).onSuccess();
            }
        });
    }
}
