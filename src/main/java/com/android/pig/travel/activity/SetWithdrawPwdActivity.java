/*
 * Collects a withdraw password twice and sends it to the server only when both entries match. The
 * custom keyboard feeds digits into the password field; completing the field at step 1 stores the
 * first entry and switches to step 2, where the submit button appears. Submit compares the second
 * entry with the stored one, restarting at step 1 on a mismatch and otherwise calling
 * WithdrawPasswordRequester. Its callback, registered in initViews and removed in onDestroy, shows
 * loading and reports errors, or on success posts a SignalEvent and closes the screen.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.request.WithdrawPasswordRequester;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.SignalEvent;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.password.CustomKeyboard;
import com.android.pig.travel.view.password.PasswordEditText;
import com.obririx.api.business.protobuf.Cmd;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SetWithdrawPwdActivity extends ToolbarActivity {

    private TextView tipsView;
    PasswordEditText passwordInput;
    private Button submitButton;
    private CustomKeyboard keyboard;

    /**
     * Entry step shared by the listeners: 1 means the first entry and 2 the confirmation; showStep
     * ignores any other value.
     */
    int step = 1;
    /**
     * First entry kept from step 1 for comparison at submit; it is reset to an empty string on a
     * mismatch.
     */
    String firstPassword;

    WithdrawPasswordRequester presenter = new WithdrawPasswordRequester();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_set_withdraw_password;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Registered here and removed in onDestroy, so add and remove pair over the activity's
        // life.
        presenter.addListener(requestCallback);

        tipsView = findViewById(R.id.tv_tips);
        passwordInput = findViewById(R.id.password_input_view);
        submitButton = findViewById(R.id.btn_summit);
        submitButton.setOnClickListener(new SubmitPasswordClickListener(this));
        keyboard = findViewById(R.id.keyboard);
        passwordInput.setCompleteListener(new RecordFirstEntryListener(this));
        keyboard.setKeyboardListener(new KeyboardInputListener(this));

        showStep(step);
    }

    void showStep(int step) {
        // Each step starts with an empty field, so the confirmation is typed from scratch.
        passwordInput.setText("");
        if (step == 1) {
            tipsView.setText(R.string.set_withdraw_password_first_time_tips);
            submitButton.setVisibility(View.GONE);
        } else if (step == 2) {
            tipsView.setText(R.string.set_withdraw_password_second_time_tips);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback for the set-password request: the start shows the loading dialog, and both outcomes
     * hide it before showing a toast.
     */
    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public final void onRequestStart(Cmd requestCmd, Message request) {
            showLoadingDialog();
        }

        @Override
        public final void onSuccess() {
            hideLoadingDialog();
            ToastUtils.showAppToast("提现密码设置成功");
            // Posts a SignalEvent through EventDispatcher before finishing, for whatever
            // subscribes to it.
            EventDispatcher.getInstance().postSignal(new SignalEvent());
            finish();
        }

        @Override
        public final void onError(int code, String message) {
            hideLoadingDialog();
            ToastUtils.showAppToast(message);
        }
    };

    @Override
    protected void onDestroy() {
        presenter.removeListener(requestCallback);
        super.onDestroy();
    }

    static class SubmitPasswordClickListener implements View.OnClickListener {

        private static final JoinPoint.StaticPart joinPoint;

        static {
            Factory factory = new Factory("SetWithdrawPwdActivity.java", SubmitPasswordClickListener.class);
            joinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick","com.android.pig.travel.activity.SetWithdrawPwdActivity$SubmitPasswordClickListener",
                            "android.view.View", "view", "", "void"), 78);
        }

        @Override
        public void onClick(final View view) {
            final JoinPoint joinPoint = Factory.makeJP(SubmitPasswordClickListener.joinPoint, this, this, view);
            try {
                String password = activity.passwordInput.getText().toString();
                // Entries shorter than six characters are ignored without feedback.
                if (password.length() < 6)
                    return;
                // This also catches a submit made before step 1 completed, since firstPassword is
                // then null and equals returns false.
                if (!password.equals(activity.firstPassword)) {
                    ToastUtils.showAppToast("两次密码不一致，请重新输入");
                    activity.firstPassword = "";
                    activity.step = 1;
                    activity.showStep(activity.step);
                    return;
                }
                activity.presenter.setWithdrawPassword(password);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        final SetWithdrawPwdActivity activity;

        SubmitPasswordClickListener(SetWithdrawPwdActivity setwithdrawpwdactivity) {
            activity = setwithdrawpwdactivity;
        }
    }

    /**
     * Acts only at step 1: a completed first entry is stored and the screen moves to step 2.
     * Completing the field at step 2 does nothing, so the confirmation needs the submit button.
     */
    static final class RecordFirstEntryListener implements PasswordEditText.OnPasswordCompleteListener {
        final SetWithdrawPwdActivity activity;

        RecordFirstEntryListener(SetWithdrawPwdActivity setWithdrawPwdActivity) {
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

    /**
     * Bridges the custom keyboard to the password field, appending each key's digit or removing
     * the last one.
     */
    static final class KeyboardInputListener implements CustomKeyboard.KeyboardListener {
        final SetWithdrawPwdActivity activity;

        KeyboardInputListener(SetWithdrawPwdActivity setWithdrawPwdActivity) {
            activity = setWithdrawPwdActivity;
        }

        @Override
        public final void onKeyClicked(String s) {
            activity.passwordInput.appendDigit(s);
        }

        @Override
        public final void onDeleteClicked() {
            activity.passwordInput.deleteLastDigit();
        }
    }
}
