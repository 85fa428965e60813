/*
 * Saves a reception entry as a SaveScheduleReception command, made of an auto id, a guide id and a
 * scheduling name. For any response, onSuccess is then called on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.SaveScheduleReceptionRequest;
import com.squareup.wire.Message;

public final class ScheduleReceptionSaver extends BaseHandler<RequestCallback> {
    public final void saveScheduleReception(int autoId, long guideId, String schedulingName) {
        send(Cmd.SaveScheduleReception, new SaveScheduleReceptionRequest(autoId, guideId, schedulingName));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // onSuccess does not depend on the response code or body, so it is the only outcome
        // listeners see.
        notifyListeners(new CallbackAction<RequestCallback>() {
            @Override
            public final void invoke(RequestCallback callback) {
                callback.onSuccess();
            }
        });
    }
}
