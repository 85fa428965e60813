/*
 * Requests the personal info template with a command that has no body and passes the
 * UserInfoTemplate reply to listeners.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.UserInfoTemplateCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserInfoTemplate;
import com.squareup.wire.Message;

/**
 * 个人信息模板
 */
public final class UserInfoTemplateApi extends BaseHandler<UserInfoTemplateCallback> {


    public final void requestUserInfoTemplate() {
        send(Cmd.UserInfoTemplate);
    }


    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // A null reply or one of another message type produces no callback.
        if (response != null && response instanceof UserInfoTemplate) {
            final UserInfoTemplate userInfoTemplate = (UserInfoTemplate) response;
            notifyListeners(new WeakCallbackList.CallbackAction<UserInfoTemplateCallback>() {
                @Override
                public void invoke(UserInfoTemplateCallback listener) {
                    listener.onSuccess(userInfoTemplate);
                }
            });
        }
    }
}
