/*
 * Asks the server for profile tips with a command that has no body and passes the UserTipsResponse
 * to each listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.UserTipsCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserTipsResponse;
import com.squareup.wire.Message;

/**
 * 个人信息提示
 */
public final class UserTipsApi extends BaseHandler<UserTipsCallback> {

    public final void requestUserTips() {
        send(Cmd.UserTips);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // The cast is not checked, so a null response reaches listeners as null.
        final UserTipsResponse tips = (UserTipsResponse) response;
        notifyListeners(new WeakCallbackList.CallbackAction<UserTipsCallback>() {
            @Override
            public void invoke(UserTipsCallback listener) {
                listener.onSuccess(tips);
            }
        });
    }
}
