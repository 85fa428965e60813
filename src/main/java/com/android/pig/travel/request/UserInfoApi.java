/*
 * Fetches user profiles by uid and keeps a set of the uids in flight. A second request for the
 * same uid is skipped until the first one is answered. onReply and onResponse both remove the uid
 * from the set, so after either one the uid can be requested again. A User reply is passed to each
 * UserInfoCallback listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.UserInfoCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetUserInfoRequest;
import com.obririx.api.business.protobuf.User;
import com.squareup.wire.Message;

import java.util.HashSet;
import java.util.Set;

public final class UserInfoApi extends BaseHandler<UserInfoCallback> {

    // 正在请求中的用户 id，避免重复请求
    private Set<Long> requestedUserIds =new HashSet<>();

    public final void requestUserInfo(long uid) {

        GetUserInfoRequest userInfoRequest = new GetUserInfoRequest(uid);

        // The check and the add work together: while uid 42 is in flight, further calls for 42
        // send nothing and rely on the first reply.
        if (!requestedUserIds.contains(uid)) {
            requestedUserIds.add(uid);
            send(Cmd.GetUserInfo, userInfoRequest);
        }
    }

    @Override
    public final void onReply(int requestId, int cmd, String errMessage, Message request) {
        // The base handling runs first, and then the uid is freed; the request is cast to
        // GetUserInfoRequest, which is what requestUserInfo sends.
        super.onReply(requestId, cmd, errMessage, request);
        long uid = ((GetUserInfoRequest)request).uid;
        requestedUserIds.remove(uid);

    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        if (response != null && response instanceof User) {
            final User userResponse = (User) response;

            // The uid is freed before listeners run, so a listener may request the same uid again
            // right away.
            long uid = ((GetUserInfoRequest)request).uid;
            requestedUserIds.remove(uid);
            notifyListeners(new WeakCallbackList.CallbackAction<UserInfoCallback>() {
                @Override
                public void invoke(UserInfoCallback listener) {
                    listener.onSuccess(userResponse);
                }
            });
        }

    }
}
