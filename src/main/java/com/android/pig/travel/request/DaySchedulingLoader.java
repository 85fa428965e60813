/*
 * Requests one day of a schedule with a ScheduleDayDetail command built from an id and a day
 * number. The response is then passed to onDaySchedulingLoaded on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.DaySchedulingListener;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DayScheduling;
import com.obririx.api.business.protobuf.DaySchedulingRequest;
import com.squareup.wire.Message;

public final class DaySchedulingLoader extends BaseHandler<DaySchedulingListener> {
    public final void loadDaySchedule(int autoId, int dayNum) {
        send(Cmd.ScheduleDayDetail, new DaySchedulingRequest(autoId, dayNum));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // Assumes the response is a DayScheduling. A null response is passed on as null, and any
        // other type throws ClassCastException here.
        final DayScheduling scheduling = (DayScheduling)response;

        notifyListeners(new CallbackAction<DaySchedulingListener>() {
            @Override
            public final void invoke(DaySchedulingListener callback) {
                callback.onDaySchedulingLoaded(scheduling);
            }
        });
    }
}
