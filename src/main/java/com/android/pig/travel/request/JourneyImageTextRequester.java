/*
 * Requests the image-and-text introduction list of a journey and passes the
 * GetJourneyImageTextIntroListResponse to JourneyImageTextIntroListCallback listeners.
 * requestJourneyImageTextList sends a GetJourneyImageTextIntroListRequest under
 * Cmd.JourneyImageTextList. onResponse forwards the reply only when it is of that response type.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.JourneyImageTextIntroListCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetJourneyImageTextIntroListRequest;
import com.obririx.api.business.protobuf.GetJourneyImageTextIntroListResponse;
import com.squareup.wire.Message;

public final class JourneyImageTextRequester extends BaseHandler<JourneyImageTextIntroListCallback> {
    public final void requestJourneyImageTextList(long journeyId) {
        GetJourneyImageTextIntroListRequest request = new GetJourneyImageTextIntroListRequest(journeyId);
        send(Cmd.JourneyImageTextList, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // A null reply or a message of another type is dropped, and no listener is called.
        if (response != null && response instanceof GetJourneyImageTextIntroListResponse) {
            final GetJourneyImageTextIntroListResponse r = (GetJourneyImageTextIntroListResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object o) {
                    JourneyImageTextIntroListCallback callback = (JourneyImageTextIntroListCallback) o;
                    callback.onJourneyImageTextIntroListLoaded(r);
                }
            });
        }
    }
}
