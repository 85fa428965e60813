/*
 * Sends a like or unlike for one comment and tells each LikeCallback listener that the call
 * returned.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.LikeCallback;
import com.obririx.api.business.protobuf.CircleInfoLikeRequest;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * 点赞 评论
 */
public final class CommentLikeApi extends BaseHandler<LikeCallback> {

    public final void likeComment(int commendId, boolean isLike) {
        CircleInfoLikeRequest request = new CircleInfoLikeRequest(commendId, isLike);
        send(Cmd.ThumbUpComment, request);
    }

    @Override
    public final void onResponse(int requestId, Message request, Message response) {
        // Runs for any reply, including a null response, because the response body is never read;
        // listeners get only a success signal and no data.
        notifyListeners(new WeakCallbackList.CallbackAction<LikeCallback>() {
            @Override
            public void invoke(LikeCallback listener) {
                listener.onSuccess();
            }
        });
    }
}
