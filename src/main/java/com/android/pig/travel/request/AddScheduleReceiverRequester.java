/*
 * Submits a schedule receiver and hands the receiver the server returns to listeners.
 * addScheduleReceiver sends the caller's message as the request body unchanged.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.ReceiverCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ScheduleReceiver;
import com.squareup.wire.Message;

public final class AddScheduleReceiverRequester extends BaseHandler<ReceiverCallback> {

    public final void addScheduleReceiver(ScheduleReceiver receiver) {
        send(Cmd.AddScheduleReceiver, receiver);
    }

    @Override public final void onResponse(final int cmd, final Message request,
            final Message response) {
        // The cast has no type check, so the response for this command must be a ScheduleReceiver;
        // a null response reaches listeners as null.
        final ScheduleReceiver receiver = (ScheduleReceiver) response;
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override public void invoke(Object listener) {
                ((ReceiverCallback) listener).onReceiverAdded(receiver);
            }
        });
    }
}
