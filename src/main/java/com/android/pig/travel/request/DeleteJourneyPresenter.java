/*
 * Deletes a plan by sending the GuideJourney message itself under DeleteJourney. onResponse then
 * signals success to each RequestCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideJourney;
import com.squareup.wire.Message;

/**
 * 删除计划
 */
public final class DeleteJourneyPresenter extends BaseHandler<RequestCallback> {
    public DeleteJourneyPresenter() {

    }


    public final void deleteJourney(GuideJourney guideJourney) {
        // The full journey message is the payload, not just an id.
        send(Cmd.DeleteJourney, guideJourney);
    }

    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        // cmd and the response are ignored, and onSuccess is called for any reply.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback o) {
                o.onSuccess();
            }
        });

    }
}
