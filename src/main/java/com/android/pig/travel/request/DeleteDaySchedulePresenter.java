/*
 * Deletes one schedule entry of a day. deleteDaySchedule sends the schedule id and day id, and
 * onResponse signals success to each RequestCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DaySchedulingRequest;
import com.squareup.wire.Message;

/**
 * 删除計畫中的一段行程schedule
 */
public final class DeleteDaySchedulePresenter extends BaseHandler<RequestCallback> {
    public DeleteDaySchedulePresenter() {

    }


    public final void deleteDaySchedule(int scheduleId, int dayId) {
        // The schedule id comes first in the request and the day id second, matching the parameter
        // order.
        DaySchedulingRequest request = new DaySchedulingRequest(scheduleId, dayId);
        send(Cmd.DeleteDaySchedule, request);
    }

    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        // The response content is not read; reaching onResponse is treated as success.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback o) {
                o.onSuccess();
            }
        });

    }
}
