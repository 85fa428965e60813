/*
 * Creates comments with star ratings and lists comments for a target page by page, from one shared
 * instance. createComment builds a request with two star entries and sends it; queryComments asks
 * for the current page, ten per page. onResponse tells list replies from create replies by the
 * response and request types, advancing the page only for lists and reloading points after every
 * create attempt.
 */
package com.android.pig.travel.request;

import android.text.TextUtils;

import com.android.pig.travel.manager.PointsManager;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.CommentCallback;
import com.obririx.api.business.protobuf.ClientType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CommentListQueryState;
import com.obririx.api.business.protobuf.CommentListRequest;
import com.obririx.api.business.protobuf.CommentListResponse;
import com.obririx.api.business.protobuf.CommentResponse;
import com.obririx.api.business.protobuf.CommentStars;
import com.obririx.api.business.protobuf.CommentStarsType;
import com.obririx.api.business.protobuf.CommentType;
import com.obririx.api.business.protobuf.CreateCommentReq;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class CommentRequester extends BaseHandler<CommentCallback> {

    private static volatile CommentRequester instance;

    private static Object lock = new Object();

    /**
     * Double-checked locking on a static lock with a volatile field, so concurrent first calls
     * through this method build one instance.
     */
    public static CommentRequester getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CommentRequester();
                }
            }
        }
        return instance;
    }

    public final void createComment(CommentType commentType, String targetId, int starId,
            int starService, int starImpression, String comment,
            List<Integer> commentTagGoogIds) {
        // The overload without images passes an empty image list, so the request never gets a null
        // list from it.
        createComment(commentType, targetId, starId, starService, starImpression, comment,
                new ArrayList<String>(), commentTagGoogIds);
    }

    /**
     * 发表评论
     */
    public final void createComment(CommentType commentType, String targetId, int starId,
            int starService, int starImpression, String comment, List<String> commentImageUrls,
            List<Integer> commentTagGoogIds) {
        List<CommentStars> commentStarsList = new ArrayList<>();
        // Each entry pairs the fixed value 5 with the caller's score, one for guide service and
        // one for journey impression.
        commentStarsList.add(new CommentStars(CommentStarsType.GUIDE_SERVICE, 5, starService));
        commentStarsList.add(new CommentStars(CommentStarsType.JOURNEY_IMPRESSED, 5, starImpression));
        // starId is widened to Long for the request; starService and starImpression go only into
        // the star list.
        CreateCommentReq req = new CreateCommentReq(commentType, ClientType.ANDROID, targetId,
                Long.valueOf(starId), commentStarsList, comment, commentImageUrls,
                commentTagGoogIds);
        send(Cmd.AddComment, req);
    }

    /**
     * 查询评论列表
     */
    public final void queryComments(CommentType commentType, String targetId) {
        // A null type or empty target id returns without sending, so no callback follows.
        if (commentType == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        CommentListRequest commentListRequest =
                new CommentListRequest(pageIndex, 10, commentType, targetId,
                        CommentListQueryState.ALL);
        send(Cmd.GetCommentList, commentListRequest);
    }

    /**
     * Same as above but lets the caller pick the query state instead of ALL; both overloads read
     * the shared pageIndex.
     */
    public final void queryComments(CommentType commentType, String targetId,
            CommentListQueryState queryState) {
        if (commentType == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        CommentListRequest commentListRequest =
                new CommentListRequest(pageIndex, 10, commentType,
                        targetId, queryState);
        send(Cmd.GetCommentList, commentListRequest);
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        if (response != null && response instanceof CommentListResponse) {
            // The page advances before listeners run, so inside onCommentListLoaded getPageIndex
            // already points at the next page; e.g. after page 1 loads it returns 2.
            pageIndex++;
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override public void invoke(Object listener) {
                    ((CommentCallback) listener).onCommentListLoaded((CommentListResponse) response);
                }
            });
        } else if (request != null && request instanceof CreateCommentReq) {
            //请求积分得到最新积分值
            PointsManager.getInstance().loadPoints();
            // Points were reloaded whether or not creation succeeded; a reply that is null or not
            // a CommentResponse counts as failure.
            if (response != null && response instanceof CommentResponse) {
                notifyListeners(new WeakCallbackList.CallbackAction() {
                    @Override public void invoke(Object listener) {
                        ((CommentCallback) listener).onCommentCreated((CommentResponse) response);
                    }
                });
            } else {
                notifyListeners(new WeakCallbackList.CallbackAction() {
                    @Override public void invoke(Object listener) {
                        ((CommentCallback) listener).onCommentFailed();
                    }
                });
            }
        }
    }

    private int pageIndex = 1;

    /**
     * Call before querying a new target or state, since pageIndex keeps counting from earlier
     * queries.
     */
    public final void resetPageIndex() {
        pageIndex = 1;
    }

    public final int getPageIndex() {
        return pageIndex;
    }
}
