/*
 * Deletes a schedule from a plan by sending the JourneySchedule message itself. onResponse then
 * signals success to each RequestCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneySchedule;
import com.squareup.wire.Message;

/**
 * 删除计划中的Schedule
 */
public final class DeleteSchedulePresenter extends BaseHandler<RequestCallback> {
    public DeleteSchedulePresenter() {

    }


    public final void deleteSchedule(JourneySchedule journeySchedule) {
        // No wrapper request is built; the schedule message is passed to send as it is.
        send(Cmd.DeleteSchedule, journeySchedule);
    }

    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        // Any reply, whatever its content, counts as success.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback callback) {
                callback.onSuccess();
            }
        });

    }
}
