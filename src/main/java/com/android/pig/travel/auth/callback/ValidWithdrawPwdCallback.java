/*
 * Listener that gets a ValidWithdrawPwdResponse on success; starts and errors come through the
 * BaseView methods.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.ValidWithdrawPwdResponse;

/**
 * WithdrawPwdApi 的回调.
 */
public interface ValidWithdrawPwdCallback extends BaseView {
    void onSuccess(ValidWithdrawPwdResponse validWithdrawPwdResponse);
}
