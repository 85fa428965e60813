/*
 * Loads the reception data of one schedule by id through a ScheduleReception command. The response
 * is passed to onScheduleReceptionLoaded on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.ScheduleReceptionListener;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ScheduleReceptionRequest;
import com.obririx.api.business.protobuf.ScheduleReceptionResponse;
import com.squareup.wire.Message;

public final class ScheduleReceptionLoader extends BaseHandler<ScheduleReceptionListener> {
    public final void loadScheduleReception(int scheduleId) {
        send(Cmd.ScheduleReception, new ScheduleReceptionRequest(scheduleId));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // No type check comes before this cast. A null response reaches listeners as null, and a
        // different message type throws ClassCastException.
        final ScheduleReceptionResponse reception = (ScheduleReceptionResponse)response;

        notifyListeners(new CallbackAction<ScheduleReceptionListener>() {
            @Override
            public void invoke(ScheduleReceptionListener callback) {
                callback.onScheduleReceptionLoaded(reception);
            }
        });
    }
}
