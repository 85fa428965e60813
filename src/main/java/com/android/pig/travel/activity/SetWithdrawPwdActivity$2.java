package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.ToastUtils;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SetWithdrawPwdActivity$2 implements View.OnClickListener {

    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("SetWithdrawPwdActivity.java", SetWithdrawPwdActivity$2.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick","com.android.pig.travel.activity.SetWithdrawPwdActivity$2",
                        "android.view.View", "view", "", "void"), 78);
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(SetWithdrawPwdActivity$2.joinPoint, this, this, view);
        try {
            String password = activity.passwordInput.getText().toString();
            // An entry shorter than six digits is ignored without a message.
            if (password.length() < 6)
                return;
            // A mismatch discards the first entry and restarts at step 1 with an empty input.
            if (!password.equals(activity.firstPassword)) {
                ToastUtils.showAppToast("两次密码不一致，请重新输入");
                activity.firstPassword = "";
                activity.step = 1;
                activity.showStep(activity.step);
                return;
            }
            // Reached only when both entries match; the result arrives through requestCallback.
            activity.presenter.setWithdrawPassword(password);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    final SetWithdrawPwdActivity activity;

    SetWithdrawPwdActivity$2(SetWithdrawPwdActivity setwithdrawpwdactivity) {
        activity = setwithdrawpwdactivity;
    }
}
