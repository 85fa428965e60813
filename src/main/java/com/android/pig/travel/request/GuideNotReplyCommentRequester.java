/*
 * Asks the server for the not-replied comment count and reports it through IntResultCallback
 * listeners. Callers share one lazily built instance from getInstance. requestNotReplyComment
 * sends the command with no request message, and onResponse forwards only a
 * GuideNotReplyCommentResponse.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.IntResultCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideNotReplyCommentResponse;
import com.squareup.wire.Message;

public class GuideNotReplyCommentRequester extends BaseHandler<IntResultCallback> {
    /**
     * volatile so that the double-checked locking in getInstance, which locks on the class object
     * here, publishes a fully built instance.
     */
    private static volatile GuideNotReplyCommentRequester instance;

    private GuideNotReplyCommentRequester() {

    }

    public static GuideNotReplyCommentRequester getInstance() {
        if (instance == null) {
            synchronized (GuideNotReplyCommentRequester.class) {
                if (instance == null) {
                    instance = new GuideNotReplyCommentRequester();
                }
            }
        }
        return instance;
    }

    public final void requestNotReplyComment() {
        // Uses the send overload that takes only the command, so no message body goes with it.
        send(Cmd.GuideNotReplyComment);
    }

    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        // A null reply or one of another type is ignored; otherwise res.count is handed to
        // onIntResult unchanged.
        if (response != null && response instanceof GuideNotReplyCommentResponse) {
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object callback) {
                    GuideNotReplyCommentResponse res = (GuideNotReplyCommentResponse) response;
                    ((IntResultCallback) callback).onIntResult(res.count);
                }
            });
        }
    }

}
