/*
 * Saves one day's scheduling for a journey as a SaveDayScheduling command. When any response
 * arrives, onSuccess is called on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DayScheduling;
import com.obririx.api.business.protobuf.SaveDaySchedulingRequest;
import com.squareup.wire.Message;

public final class DaySchedulingSaver extends BaseHandler<RequestCallback> {
    public final void saveDayScheduling(int journeyId, DayScheduling daySchedule) {
        send(Cmd.SaveDayScheduling, new SaveDaySchedulingRequest(journeyId, daySchedule));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // The response code and body are not checked, so onSuccess fires for every response that
        // reaches onResponse.
        notifyListeners(new CallbackAction<RequestCallback>() {
            @Override
            public final void invoke(RequestCallback requestCallback) {
                requestCallback.onSuccess();
            }
        });
    }
}
