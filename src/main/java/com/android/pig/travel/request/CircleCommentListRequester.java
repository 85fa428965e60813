/*
 * Loads comments for a circle or for a new journey ten at a time, with one page counter shared by
 * both kinds. Each matching response advances the counter so the next call asks for the following
 * page; a null or mismatched response tells listeners with null and leaves the page unchanged.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.CircleCommentView;
import com.obririx.api.business.protobuf.CircleCommentListRequest;
import com.obririx.api.business.protobuf.CircleCommentListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class CircleCommentListRequester extends BaseHandler<CircleCommentView> {

    /**
     * Never reset in this class, so switching to another circle or journey continues from the page
     * the previous target reached.
     */
    private int pageIndex = 1;

    /**
     * 圈子的评论
     */
    public final void getCircleComments(int circleId) {
        CircleCommentListRequest req =
                new CircleCommentListRequest(circleId, pageIndex, 10);
        send(Cmd.CircleCommentList, req);
    }

    /**
     * 新形成线路的评论
     */
    public final void getNewJourneyComments(int journeyId) {
        // The journey id goes where a circle id would; only the command tells the server which
        // kind is meant.
        CircleCommentListRequest req =
                new CircleCommentListRequest(journeyId, pageIndex, 10);
        send(Cmd.NewJourneyCommentList, req);
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        if (response == null || !(response instanceof CircleCommentListResponse)) {
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override public void invoke(Object listener) {
                    ((CircleCommentView) listener).onCircleCommentsLoaded(null);
                }
            });
            return;
        }
        pageIndex++;
        final CircleCommentListResponse commentList = (CircleCommentListResponse) response;
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override public void invoke(Object listener) {
                ((CircleCommentView) listener).onCircleCommentsLoaded(commentList);
            }
        });
    }

    public final int getPageIndex() {
        return pageIndex;
    }
}
