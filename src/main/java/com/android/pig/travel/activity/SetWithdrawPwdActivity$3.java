package com.android.pig.travel.activity;

import com.android.pig.travel.view.password.PasswordEditText;

final class SetWithdrawPwdActivity$3 implements PasswordEditText.OnPasswordCompleteListener {
    final SetWithdrawPwdActivity activity;

    SetWithdrawPwdActivity$3(SetWithdrawPwdActivity setWithdrawPwdActivity) {
        activity = setWithdrawPwdActivity;
    }

    @Override
    public final void onComplete(String s) {
        // 如果是第一次输入，则记录密码，开启下一次输入
        if (activity.step == 1) {
            activity.step = 2;
            activity.firstPassword = s;
            activity.showStep(activity.step);
        }
    }
}
