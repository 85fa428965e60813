/*
 * Fetches the template for a guide info id and type code and passes the GuideInfoTemplateResponse
 * to GuideInfoTemplateView listeners. It sends the same GuideInfoTemplateRequest message as
 * GuideInfoDataRequester and differs only in using Cmd.GetGuideInfoTemplate. onResponse casts the
 * reply and notifies through notifyListeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.GuideInfoTemplateView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideInfoTemplateRequest;
import com.obririx.api.business.protobuf.GuideInfoTemplateResponse;
import com.squareup.wire.Message;

public final class GuideInfoTemplateRequester extends BaseHandler<GuideInfoTemplateView> {
    public final void requestGuideInfoTemplate(int guideInfoId, String guideInfoTypeCode) {
        GuideInfoTemplateRequest request = new GuideInfoTemplateRequest(guideInfoId, guideInfoTypeCode);
        send(Cmd.GetGuideInfoTemplate, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // Cast once outside the action, so each listener receives the same response object; a null
        // reply is passed on as null, and any other type throws before notification.
        final GuideInfoTemplateResponse guideInfoTemplateResponse = (GuideInfoTemplateResponse) response;
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object o) {
                GuideInfoTemplateView callback = (GuideInfoTemplateView) o;
                callback.onGuideInfoTemplateLoaded(guideInfoTemplateResponse);
            }
        });
    }
}
