/*
 * Sends a Guide as a SaveMember command. If the server answers with a Guide, that returned Guide
 * is passed to onSuccess on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.GuideListener;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Guide;
import com.squareup.wire.Message;

public final class GuideSaver extends BaseHandler<GuideListener> {
    /**
     * The Guide itself is the request body, with no wrapper message.
     */
    public final void saveGuide(Guide guide) {
        send(Cmd.SaveMember, guide);
    }

    @Override
    public final void onResponse(final int code, Message request, Message response) {
        // Only a Guide response is passed to onSuccess. In every other case no listener is
        // called.
        if(response != null && response instanceof Guide) {
            // Listeners receive the server's Guide, not the object that was passed to saveGuide.
            final Guide guide = (Guide)response;
            notifyListeners(new CallbackAction<GuideListener>() {
                @Override
                public final void invoke(GuideListener callback) {
                    callback.onSuccess(guide);
                }
            });
        }
    }
}
