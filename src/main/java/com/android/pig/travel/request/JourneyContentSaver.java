/*
 * Saves one piece of journey content as a SaveJourneyContent command: a journey id, an auto id, a
 * content type, its data items, an index and a status. Listeners get onComplete only when the
 * response is a SaveJourneyContentResponse. Otherwise no listener is called, and the response's
 * fields are never handed on.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.CompleteCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.SaveJourneyContentRequest;
import com.obririx.api.business.protobuf.SaveJourneyContentResponse;
import com.squareup.wire.Message;

import java.util.List;

public final class JourneyContentSaver extends BaseHandler<CompleteCallback> {
    public final void saveJourneyContent(long journeyId, int autoId, int contentType, List<ItineraryDataItem> dataList, int idx, int status) {
        // The parameters go into the request in the same order they are received.
        send(Cmd.SaveJourneyContent, new SaveJourneyContentRequest(journeyId, autoId, contentType, dataList, idx, status));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        if(response != null && response instanceof SaveJourneyContentResponse) {
            final SaveJourneyContentResponse scheduling = (SaveJourneyContentResponse)response;

            notifyListeners(new CallbackAction<CompleteCallback>() {
                @Override
                public final void invoke(CompleteCallback callback) {
                    callback.onComplete();
                }
            });
        }
    }
}
