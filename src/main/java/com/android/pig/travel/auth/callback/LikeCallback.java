/*
 * Callback with one argument-free onSuccess added to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;

/**
 * CommentLikeApi 的回调.
 */
public interface LikeCallback extends BaseView {
    void onSuccess();
}
