/*
 * Relays any reply it receives to RequestCallback listeners as a bare success signal; it defines
 * no request method of its own.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.squareup.wire.Message;

public final class GuideStatusApi extends BaseHandler<RequestCallback> {

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // Both the request and the response are ignored.
        notifyListeners(new WeakCallbackList.CallbackAction<RequestCallback>() {
            @Override
            public void invoke(RequestCallback listener) {
                listener.onSuccess();

            }
        });
    }
}
