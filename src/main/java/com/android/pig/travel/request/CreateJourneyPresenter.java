/*
 * Creates a journey of a given JourneyType. createJourney sends the request, and onResponse
 * forwards the CreateJourneyResponse to each CreateJourneyCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.CreateJourneyCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateJourneyRequest;
import com.obririx.api.business.protobuf.CreateJourneyResponse;
import com.obririx.api.business.protobuf.JourneyType;
import com.squareup.wire.Message;

public final class CreateJourneyPresenter extends BaseHandler<CreateJourneyCallback> {
    public CreateJourneyPresenter() {

    }


    /**
     * The type is the only field sent. The result comes back through onResponse rather than as a
     * return value.
     */
    public final void createJourney(JourneyType type) {
        CreateJourneyRequest request = new CreateJourneyRequest(type);
        send(Cmd.CreateJourney, request);
    }

    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        // Only a non-null CreateJourneyResponse reaches listeners; any other reply is ignored.
        if (response != null && (response instanceof CreateJourneyResponse)) {
            final CreateJourneyResponse journey = (CreateJourneyResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction<CreateJourneyCallback>() {
                @Override
                public void invoke(CreateJourneyCallback o) {
                    o.onJourneyCreated(journey);
                }
            });
        }

    }
}
