/*
 * Deletes one scheduling entry. deleteScheduling wraps the id in a DeleteSchedulingRequest and
 * sends it, and onResponse signals success to each RequestCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DeleteSchedulingRequest;
import com.squareup.wire.Message;

public final class DeleteSchedulingPresenter extends BaseHandler<RequestCallback> {
    public DeleteSchedulingPresenter() {

    }


    public final void deleteScheduling(int schedulingId) {
        // schedulingId is the only field of the request.
        DeleteSchedulingRequest request = new DeleteSchedulingRequest(schedulingId);
        send(Cmd.DeleteScheduling, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // The response is not read, and onSuccess follows any reply.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback callback) {
                callback.onSuccess();
            }
        });

    }
}
