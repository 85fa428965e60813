/*
 * Requests the guide info type list, with no request message, and hands the GuideInfoTypeResponse
 * to GuideInfoTypeCallback listeners through notifyListeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.GuideInfoTypeCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideInfoTypeResponse;
import com.squareup.wire.Message;

public final class GuideTypeListRequester extends BaseHandler<GuideInfoTypeCallback> {


    public final void requestGuideTypeList() {
        send(Cmd.GetGuideTypeList);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // There is no type check before the cast: a null reply reaches listeners as null, while a
        // reply of another type throws ClassCastException before any listener runs.
        final GuideInfoTypeResponse guideInfoTypeResponse = (GuideInfoTypeResponse) response;
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object o) {
                GuideInfoTypeCallback callback = (GuideInfoTypeCallback) o;
                callback.onGuideInfoTypeLoaded(guideInfoTypeResponse);
            }
        });
    }
}
