/*
 * Marks a chat as read up to a given message id by sending a ServiceRead command with the chat id,
 * the current time from DateUtils and that message id. When a response arrives, onSuccess is
 * called on each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.DateUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ServiceReadChatRequest;
import com.squareup.wire.Message;

public final class ServiceReadSender extends BaseHandler<RequestCallback> {
    public final void sendServiceRead(String chatId, int latestMessageId) {
        UserSession sessin = UserSession.getInstance();
        // Only a session flagged as service sends anything; for other users the call returns at
        // once and no listener is ever notified.
        if (!sessin.isService()) {
            return;
        }
        send(Cmd.ServiceRead, new ServiceReadChatRequest(chatId, DateUtils.currentTimeSeconds(), latestMessageId));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        notifyListeners(new CallbackAction<RequestCallback>() {
            @Override
            public final void invoke(RequestCallback callback) {
                callback.onSuccess();
            }
        });
    }
}
