/*
 * Callback whose onSuccess receives one User message, extending BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.User;

/**
 * UserInfoApi 的回调.
 */
public interface UserInfoCallback extends BaseView {
    void onSuccess(User user);
}
