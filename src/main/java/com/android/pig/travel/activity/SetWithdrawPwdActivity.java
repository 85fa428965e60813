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
import com.squareup.wire.Message;

/**
 * Two-step withdraw password entry. Step 1 records the first complete entry, and step 2 requires
 * the same value before submitting it.
 */
public class SetWithdrawPwdActivity extends ToolbarActivity {

    private TextView tipsView;
    PasswordEditText passwordInput;
    private Button submitButton;
    private CustomKeyboard keyboard;

    /**
     * Only 1 and 2 are used. For any other value, showStep just clears the input.
     */
    int step = 1;
    String firstPassword;

    WithdrawPasswordRequester presenter = new WithdrawPasswordRequester();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_set_withdraw_password;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Registered here and unregistered in onDestroy, so the requester stops calling back once
        // the activity is destroyed.
        presenter.addListener(requestCallback);

        tipsView = (TextView) findViewById(R.id.tv_tips);
        passwordInput = (PasswordEditText) findViewById(R.id.password_input_view);
        submitButton = (Button) findViewById(R.id.btn_summit);
        submitButton.setOnClickListener(new SetWithdrawPwdActivity$2(this));
        keyboard = (CustomKeyboard) findViewById(R.id.keyboard);
        passwordInput.setCompleteListener(new SetWithdrawPwdActivity$3(this));
        keyboard.setKeyboardListener(new SetWithdrawPwdActivity$4(this));

        showStep(step);
    }

    void showStep(int step) {
        // Each step starts with an empty input.
        passwordInput.setText("");
        if (step == 1) {
            tipsView.setText(R.string.set_withdraw_password_first_time_tips);
            // Submit is hidden in step 1, so only the completion listener can move on to step 2.
            submitButton.setVisibility(View.GONE);
        } else if (step == 2) {
            tipsView.setText(R.string.set_withdraw_password_second_time_tips);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public final void onRequestStart(Cmd requestCmd, Message request) {
            showLoadingDialog();
        }

        @Override
        public final void onSuccess() {
            hideLoadingDialog();
            ToastUtils.showAppToast("提现密码设置成功");
            // Hands a SignalEvent to the dispatcher before closing the screen.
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
}
