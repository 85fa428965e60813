/*
 * Requests a guide's details by id and passes the returned Guide to GuideCallback listeners.
 * requestGuideDetail sends a GuideDetailRequest under Cmd.GetGuideInfo, and onResponse checks the
 * reply's type before notifying.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.GuideCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.GuideDetailRequest;
import com.squareup.wire.Message;

public final class GuideDetailRequester extends BaseHandler<GuideCallback> {


    public final void requestGuideDetail(long id) {
        GuideDetailRequest request = new GuideDetailRequest(id);
        send(Cmd.GetGuideInfo, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // Only a Guide reply reaches onGuideLoaded; a null reply or a message of any other type
        // leaves listeners uncalled.
        if (response != null && response instanceof Guide) {
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object o) {
                    GuideCallback callback = (GuideCallback) o;
                    callback.onGuideLoaded((Guide) response);
                }
            });
        }
    }
}
