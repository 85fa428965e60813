/*
 * Creates a scheduling entry for a day. createScheduling sends the day id, and onResponse hands
 * the CreateSchedulingResponse to each CreateSchedulingCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.CreateSchedulingCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateSchedulingRequest;
import com.obririx.api.business.protobuf.CreateSchedulingResponse;
import com.squareup.wire.Message;

public final class CreateSchedulingPresenter extends BaseHandler<CreateSchedulingCallback> {
    public CreateSchedulingPresenter() {

    }


    /**
     * dayId is the only field of the request.
     */
    public final void createScheduling(int dayId) {
        CreateSchedulingRequest request = new CreateSchedulingRequest(dayId);
        send(Cmd.CreateScheduling, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // Neither cmd nor the type is checked. The cast runs before notifying and lets null
        // through, so callbacks may receive null.
        final CreateSchedulingResponse detail = (CreateSchedulingResponse) response;
        notifyListeners(new WeakCallbackList.CallbackAction<CreateSchedulingCallback>() {
            @Override
            public void invoke(CreateSchedulingCallback callback) {
                callback.onSchedulingCreated(detail);
            }
        });

    }
}
