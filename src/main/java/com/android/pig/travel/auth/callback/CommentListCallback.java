/*
 * Callback that receives a List of CommentTag messages, extending the BaseView contract.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.CommentTag;

import java.util.List;

/**
 * CommentTagPresenter 的回调.
 */
public interface CommentListCallback extends BaseView {
    void onCommentTagsLoaded(List<CommentTag> commentTags);
}
