/*
 * Deletes an image-and-text intro from a plan. The intro message itself is sent as the request,
 * and onResponse signals success to each RequestCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyImageTextIntro;
import com.squareup.wire.Message;

/**
 * 删除计划中的图文介绍
 */
public final class DeleteJourneyImageTextPresenter extends BaseHandler<RequestCallback> {
    public DeleteJourneyImageTextPresenter() {

    }


    public final void deleteJourneyImageText(JourneyImageTextIntro journeyImageTextIntro) {
        // No separate request type is built; the whole JourneyImageTextIntro is the payload.
        send(Cmd.DeleteJourneyImageText, journeyImageTextIntro);
    }

    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        // The response is not read before onSuccess is called.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback o) {
                o.onSuccess();
            }
        });

    }
}
