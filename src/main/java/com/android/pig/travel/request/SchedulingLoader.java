/*
 * Loads one scheduling by id with a GetSchedule command. The response is cast to Scheduling and
 * passed to onSchedulingLoaded on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.SchedulingCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Scheduling;
import com.obririx.api.business.protobuf.SchedulingRequest;
import com.squareup.wire.Message;

public final class SchedulingLoader extends BaseHandler<SchedulingCallback> {
    public final void loadScheduling(int schedulingId) {
        send(Cmd.GetSchedule, new SchedulingRequest(schedulingId));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // Null is passed through as null; any other message type makes this cast throw
        // ClassCastException.
        final Scheduling scheduling = (Scheduling)response;

        notifyListeners(new CallbackAction<SchedulingCallback>() {
            @Override
            public void invoke(SchedulingCallback callback) {
                callback.onSchedulingLoaded(scheduling);
            }
        });
    }
}
