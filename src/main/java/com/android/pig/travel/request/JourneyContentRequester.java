/*
 * Requests a journey's content for a channel type and duration and passes the
 * JourneyContentResponse to JourneyContentCallback listeners. requestJourneyContent sends a
 * GetJourneyContentDataRequest under Cmd.JourneyData. onResponse forwards the reply only when it
 * is a JourneyContentResponse.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.JourneyContentCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetJourneyContentDataRequest;
import com.obririx.api.business.protobuf.JourneyContentResponse;
import com.squareup.wire.Message;

public final class JourneyContentRequester extends BaseHandler<JourneyContentCallback> {

    public final void requestJourneyContent(long journeyId, int channelType, int duration) {
        // The three arguments go into the message in this positional order, so the argument order
        // must match the message constructor's order.
        GetJourneyContentDataRequest request = new GetJourneyContentDataRequest(journeyId, channelType, duration);
        send(Cmd.JourneyData, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // A null reply or one of another type is dropped without calling any listener.
        if (response != null && response instanceof JourneyContentResponse) {
            final JourneyContentResponse jcr = (JourneyContentResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object o) {
                    JourneyContentCallback callback = (JourneyContentCallback) o;
                    callback.onJourneyContentLoaded(jcr);
                }
            });
        }
    }
}
