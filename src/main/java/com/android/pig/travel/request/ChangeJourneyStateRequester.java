/*
 * Changes a guide journey's state and reports success to listeners on any response. One overload
 * sends a caller-built GuideJourney; the other builds one from the journey id, new state and guide
 * id.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideJourney;
import com.obririx.api.business.protobuf.JourneyState;
import com.squareup.wire.Message;

public final class ChangeJourneyStateRequester extends BaseHandler<RequestCallback> {

    public final void changeJourneyState(GuideJourney journey) {
        send(Cmd.ChangeJourneyState, journey);
    }

    public final void changeJourneyState(long journeyId, JourneyState journeyState, int guideId) {
        // The three string fields are empty strings, so only the ids and the state carry data in
        // this request.
        GuideJourney guideJourney =
                new GuideJourney(journeyId, "", "", "", journeyState, guideId);
        send(Cmd.ChangeJourneyState, guideJourney);
    }

    @Override public final void onResponse(int cmd, Message request, Message response) {
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override public void invoke(Object listener) {
                ((RequestCallback) listener).onSuccess();
            }
        });
    }
}
