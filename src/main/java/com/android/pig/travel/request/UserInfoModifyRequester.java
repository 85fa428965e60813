/*
 * Sends a change to one user info item and calls onSuccess on RequestCallback listeners when a
 * reply arrives. modifyUserInfo wraps the item in a one-element list because UserInfoModifyReq
 * takes a list. onResponse ignores the reply's content, so any response, including null, is
 * reported as success.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserInfoItem;
import com.obririx.api.business.protobuf.UserInfoModifyReq;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoModifyRequester extends BaseHandler<RequestCallback> {
    public final void modifyUserInfo(UserInfoItem item) {
        // A fresh list is built on each call, so each request carries exactly the one item passed
        // in.
        List<UserInfoItem> list = new ArrayList<>();
        list.add(item);
        UserInfoModifyReq request = new UserInfoModifyReq(list);
        send(Cmd.ModifyUserInfo, request);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object o) {
                RequestCallback callback = (RequestCallback) o;
                callback.onSuccess();
            }
        });
    }
}
