/*
 * Removes a day from a plan. deleteDay sends the day id with a position, and onResponse signals
 * success to each RequestCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DeleteJourneyScheduleDayRequest;
import com.squareup.wire.Message;

/**
 * 删除计划中的day
 */
public final class DeleteDayPresenter extends BaseHandler<RequestCallback> {
    public DeleteDayPresenter() {

    }


    public final void deleteDay(int dayId, long pos) {
        // pos is sent as given alongside dayId, and nothing here checks either value.
        DeleteJourneyScheduleDayRequest request = new DeleteJourneyScheduleDayRequest(dayId, pos);
        send(Cmd.DeleteDay, request);
    }

    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        // Neither cmd nor the response is inspected before onSuccess is called.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback o) {
                o.onSuccess();
            }
        });

    }
}
