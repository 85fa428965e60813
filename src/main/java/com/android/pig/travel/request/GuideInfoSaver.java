/*
 * Wraps a journey id and its list of ItineraryDataItem entries in a GuideInfo message and sends it
 * as a SaveGuideInfo command. When a response arrives, onSuccess is called on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideInfo;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.squareup.wire.Message;

import java.util.List;

public final class GuideInfoSaver extends BaseHandler<RequestCallback> {
    public final void saveGuideInfo(int journeyId, List<ItineraryDataItem> guideInfoList) {
        send(Cmd.SaveGuideInfo, new GuideInfo(journeyId, guideInfoList));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        // Neither the code nor the response body is read; any response counts as success here.
        notifyListeners(new CallbackAction<RequestCallback>() {
            @Override
            public final void invoke(RequestCallback object) {
                object.onSuccess();
            }
        });
    }
}
