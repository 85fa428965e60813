/*
 * Asks for the receiver list with a ScheduleReceiverList command that carries no request body. The
 * response is then cast to ScheduleReceiverListResponse and passed to onReceiverListLoaded on each
 * listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.ScheduleReceiverListListener;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ScheduleReceiverListResponse;
import com.squareup.wire.Message;

public final class ScheduleReceiverListLoader extends BaseHandler<ScheduleReceiverListListener> {
    public final void loadReceiverList() {
        send(Cmd.ScheduleReceiverList);
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // The cast passes null through unchanged. A response of another type throws
        // ClassCastException before any listener runs.
        final ScheduleReceiverListResponse list = (ScheduleReceiverListResponse)response;

        notifyListeners(new CallbackAction<ScheduleReceiverListListener>() {
            @Override
            public void invoke(ScheduleReceiverListListener callback) {
                callback.onReceiverListLoaded(list);
            }
        });
    }
}
