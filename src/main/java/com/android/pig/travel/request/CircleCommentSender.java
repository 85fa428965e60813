/*
 * Posts a comment for a circle or a journey. Both use a CircleCommentRequest marked
 * ClientType.ANDROID, but each goes out under a different command. Once any response arrives,
 * whatever its code or body, onDone is called on every listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList.CallbackAction;
import com.android.pig.travel.auth.callback.ActionCallback;
import com.obririx.api.business.protobuf.CircleCommentRequest;
import com.obririx.api.business.protobuf.ClientType;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class CircleCommentSender extends BaseHandler<ActionCallback> {
    public final void postCircleComment(int circleId, String content) {
        send(Cmd.PostCircleComment, new CircleCommentRequest(circleId, content, ClientType.ANDROID));
    }

    /**
     * Builds the same request as postCircleComment; only the NewJourneyComment command differs, so
     * the id parameter is sent unchanged for a journey.
     */
    public final void postJourneyComment(int circleId, String content) {
        send(Cmd.NewJourneyComment, new CircleCommentRequest(circleId, content, ClientType.ANDROID));
    }

    @Override
    public final void onResponse(int code, Message request, Message response) {
        notifyListeners(new CallbackAction<ActionCallback>() {
            @Override
            public final void invoke(ActionCallback callback) {
                callback.onDone();
            }
        });
    }
}
