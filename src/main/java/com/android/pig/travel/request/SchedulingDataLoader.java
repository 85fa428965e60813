/*
 * Fetches scheduling data with a GetSchedulingData command. The response is cast to SchedulingData
 * and passed to onSchedulingDataLoaded on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.SchedulingDataCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetSchedulingDataRequest;
import com.obririx.api.business.protobuf.SchedulingData;
import com.squareup.wire.Message;

public final class SchedulingDataLoader extends BaseHandler<SchedulingDataCallback> {

    /**
     * Requests the saved data of a scheduling; GetSchedulingDataRequest takes (templateId, schedulingId).
     */
    public final void loadSchedulingData(int autoId, int dayNum) {
        // autoId and dayNum fill the request's two constructor arguments in that order.
        send(Cmd.GetSchedulingData, new GetSchedulingDataRequest(autoId, dayNum));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // A null response is passed on as null. A response of another type throws
        // ClassCastException before any listener is called.
        final SchedulingData scheduling = (SchedulingData)response;

        notifyListeners(new CallbackAction<SchedulingDataCallback>() {
            @Override
            public final void invoke(SchedulingDataCallback callback) {
                callback.onSchedulingDataLoaded(scheduling);
            }
        });
    }
}
