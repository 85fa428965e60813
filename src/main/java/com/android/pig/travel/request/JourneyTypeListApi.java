/*
 * Fetches the list of journey template types with a command that has no body and passes the
 * TemplateJourneyTypeList to each JourneyTypeCallback listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.JourneyTypeCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.TemplateJourneyTypeList;
import com.squareup.wire.Message;

/**
 * 旅行模板类型
 */
public final class JourneyTypeListApi extends BaseHandler<JourneyTypeCallback> {

    public final void requestJourneyTypes() {
        send(Cmd.JourneyTypeList);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // The instanceof test also rules out null, so a missing or mismatched reply produces no
        // callback rather than a null argument.
        if (response != null && response instanceof TemplateJourneyTypeList) {
            final TemplateJourneyTypeList journeyTypes = (TemplateJourneyTypeList) response;
            notifyListeners(new WeakCallbackList.CallbackAction<JourneyTypeCallback>() {
                @Override
                public void invoke(JourneyTypeCallback listener) {
                    listener.onSuccess(journeyTypes);
                }
            });
        }
    }
}
