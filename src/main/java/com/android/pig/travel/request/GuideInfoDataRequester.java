/*
 * Loads guide info data for an id and type code and hands the reply to GuideInfoCallback
 * listeners. The request reuses GuideInfoTemplateRequest, the same message
 * GuideInfoTemplateRequester builds, but goes out under Cmd.GetGuideInfoData, so the command
 * decides what comes back. onResponse casts the reply to GuideInfo and notifies through
 * notifyListeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.GuideInfoCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideInfo;
import com.obririx.api.business.protobuf.GuideInfoTemplateRequest;
import com.squareup.wire.Message;

public final class GuideInfoDataRequester extends BaseHandler<GuideInfoCallback> {
    public final void requestGuideInfoData(int guideInfoId, String guideInfoTypeCode) {
        GuideInfoTemplateRequest request = new GuideInfoTemplateRequest(guideInfoId, guideInfoTypeCode);
        send(Cmd.GetGuideInfoData, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // A null reply passes the cast and reaches listeners as null, while a reply of another
        // type throws ClassCastException here before any listener runs.
        final GuideInfo guideInfo = (GuideInfo) response;
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object o) {
                GuideInfoCallback callback = (GuideInfoCallback) o;
                callback.onGuideInfoLoaded(guideInfo);
            }
        });
    }
}
