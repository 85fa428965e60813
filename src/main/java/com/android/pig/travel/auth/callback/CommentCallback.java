/*
 * Callback covering two kinds of result: a created comment with separate success and failure
 * methods, and a loaded comment list.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.CommentListResponse;
import com.obririx.api.business.protobuf.CommentResponse;

/**
 * CommentRequester 的回调.
 */
public interface CommentCallback extends BaseView {
    void onCommentCreated(CommentResponse commentResponse);
    /**
     * Takes no argument, so the implementer learns nothing about why the comment failed.
     */
    void onCommentFailed();
    void onCommentListLoaded(CommentListResponse commentListResponse);
}
