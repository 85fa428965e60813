/*
 * Deletes a journey price by sending the JourneyPrice message itself. Once a response arrives, it
 * signals success to each RequestCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyPrice;
import com.squareup.wire.Message;

public final class DeletePricePresenter extends BaseHandler<RequestCallback> {
    public DeletePricePresenter() {

    }


    public final void deletePrice(JourneyPrice price) {
        // The whole price message is the payload, not only its id.
        send(Cmd.DeletePrice, price);
    }

    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        // The response body is not checked.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback o) {
                o.onSuccess();
            }
        });

    }
}
