/*
 * Fetches journey details in two forms and delivers either reply to JourneyDetailCallback
 * listeners as a JourneyDetail. The full form goes under Cmd.GetJourneyDetail and the simple form
 * under Cmd.GetSimpleJourneyDetail. Both send the same JourneyDetailRequest, and onResponse
 * ignores cmd, so a listener cannot tell from the callback which form arrived.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.JourneyDetailCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.obririx.api.business.protobuf.JourneyDetailRequest;
import com.squareup.wire.Message;

public final class JourneyDetailRequester extends BaseHandler<JourneyDetailCallback> {

    private static JourneyDetailRequester instance;

    private static Object lock = new Object();

    /**
     * Full detail: same message as requestSimpleJourneyDetail, sent under Cmd.GetJourneyDetail.
     */
    public final void requestJourneyDetail(long journeyId) {
        JourneyDetailRequest request = new JourneyDetailRequest(journeyId);
        send(Cmd.GetJourneyDetail, request);
    }

    /**
     * Only the command differs from requestJourneyDetail; the reply goes through the same
     * onResponse path.
     */
    public final void requestSimpleJourneyDetail(long journeyId) {
        JourneyDetailRequest request = new JourneyDetailRequest(journeyId);
        send(Cmd.GetSimpleJourneyDetail, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        if (response != null) {
            // The cast assumes both commands answer with a JourneyDetail; any other type throws
            // ClassCastException before listeners run.
            final JourneyDetail journeyDetail = (JourneyDetail) response;

            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object o) {
                    JourneyDetailCallback callback = (JourneyDetailCallback) o;
                    callback.onJourneyDetailLoaded(journeyDetail);
                }
            });
        }
    }
}
