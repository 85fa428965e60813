/*
 * Uploads journey template content together with its type number and hands the server's
 * UpdateJourneyTemplateResponse to JourneyTemplateCallback listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.JourneyTemplateCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UpdateJourneyTemplateRequest;
import com.obririx.api.business.protobuf.UpdateJourneyTemplateResponse;
import com.squareup.wire.Message;

/**
 * 提交模板到服务器
 */
public final class UpdateJourneyTemplateApi extends BaseHandler<JourneyTemplateCallback> {

    public final void updateJourneyTemplate(String content, int type) {
        // type is an int passed straight through; this class gives it no meaning and checks no
        // range.
        UpdateJourneyTemplateRequest request = new UpdateJourneyTemplateRequest(content, type);
        send(Cmd.UpdateJourneyTemplate, request);
    }


    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // Only a non-null UpdateJourneyTemplateResponse reaches listeners, and anything else ends
        // the call quietly. Unlike ItineraryTemplateApi, nothing is cached.
        if (response != null && response instanceof UpdateJourneyTemplateResponse) {
            final UpdateJourneyTemplateResponse updateResponse = (UpdateJourneyTemplateResponse) response;
            notifyListeners(new WeakCallbackList.CallbackAction<JourneyTemplateCallback>() {
                @Override
                public void invoke(JourneyTemplateCallback listener) {
                    listener.onSuccess(updateResponse);
                }
            });
        }
    }
}
