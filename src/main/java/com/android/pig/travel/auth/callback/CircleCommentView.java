/*
 * Callback receiving a CircleCommentListResponse in one call, beyond the methods inherited from
 * BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.CircleCommentListResponse;

/**
 * CircleCommentListRequester 的回调.
 */
public interface CircleCommentView extends BaseView {
    void onCircleCommentsLoaded(CircleCommentListResponse bean);
}
