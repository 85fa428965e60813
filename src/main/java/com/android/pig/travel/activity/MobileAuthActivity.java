/*
 * Verifies the user's mobile number with a captcha code before continuing. Tapping the code button
 * asks the shared CaptchaPresenter to send a code. Its callbacks drive a loading dialog and, once
 * the code is sent, a per-second countdown on that button run by timerHandler. Tapping next
 * submits the typed code through MobileVerifyApi, and a success closes the screen. Both listeners
 * are registered in initViews and unregistered in onDestroy. The "value" extra selects the
 * withdraw-password flow.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.CaptchaPresenter;
import com.android.pig.travel.request.MobileVerifyApi;
import com.android.pig.travel.auth.callback.CaptchaView;
import com.android.pig.travel.auth.callback.MobileVerifyCallback;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;

public class MobileAuthActivity extends ToolbarActivity implements View.OnClickListener {
    private CaptchaView sendCodeListener = new CaptchaView() {
        @Override
        public void onCaptchaSent() {
            hideLoadingDialog();
            // Starts the countdown at 60, one second after the send succeeds. The handler then
            // shows 60 down to 1 and re-enables the button at 0, about 61 seconds after the send.
            Message countDown60s = Message.obtain();
            countDown60s.what = 60;
            timerHandler.sendMessageDelayed(countDown60s, 1000);
        }

        @Override
        public void onRequestStart(Cmd cmd, com.squareup.wire.Message data) {
            showLoadingDialogWithText("");

            // Disabled while the request runs so a code cannot be requested twice at once. onError
            // turns it back on; success leaves it to the countdown.
            getCodeButton.setEnabled(false);
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingDialog();
            getCodeButton.setEnabled(true);
            ToastUtils.showToast(context, msg);
        }
    };
    private MobileVerifyApi validateCodeManager = new MobileVerifyApi();
    private MobileVerifyCallback validateCodeListener = new MobileVerifyCallback() {
        @Override
        public void onSuccess() {
            hideLoadingDialog();
            // Only the withdraw-password flow (fromType 1) moves on to setting that password.
            // Every other caller just closes this screen.
            if (fromType == 1) {
                Navigator.openSetWithdrawPassword(MobileAuthActivity.this);
            }
            finish();
        }

        @Override
        public void onRequestStart(Cmd cmd, com.squareup.wire.Message data) {
            showLoadingDialogWithText("");
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingDialog();
            getCodeButton.setEnabled(true);
            ToastUtils.showToast(context, msg);
        }
    };
    private int fromType;
    private TextView tipsView;
    private Button getCodeButton;
    private Button nextButton;
    private EditText codeEditText;
    // Counts the resend button down once per second until it can be used again
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message countdown) {
            // Each message posts the next one with what reduced by one, so one tick is pending at
            // a time. For example, what 3 shows 3, then 2 a second later, then 1, and what 0
            // restores the request-again text and enables the button.
            if (countdown.what > 0) {
                getCodeButton.setText(getString(R.string.send_again, countdown.what));
                Message next = Message.obtain();
                next.what = countdown.what - 1;
                timerHandler.sendMessageDelayed(next, 1000);
                getCodeButton.setEnabled(false);
            } else {
                getCodeButton.setText(getString(R.string.request_again));
                getCodeButton.setEnabled(true);
            }

        }
    };

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        CaptchaPresenter.getInstance().addListener(sendCodeListener);
        validateCodeManager.addListener(validateCodeListener);

        tipsView = findViewById(R.id.tv_tips);
        getCodeButton = findViewById(R.id.btn_get_code);
        nextButton = findViewById(R.id.btn_next);
        codeEditText = findViewById(R.id.et_validate_code);

        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // A missing extra reads as 0, which keeps the default title and tips.
        fromType = getIntent().getIntExtra("value", 0);
        String mobileSuffix = UserSession.getInstance().getMobileSuffix();
        if (fromType == 1) {
            setToolbarTitle("设置提现密码");
            // Shows only the last four characters of the suffix, so the suffix must hold at least
            // four characters. For example, a six-character suffix keeps the characters at index 2
            // through 5.
            String tips = getResources().getString(R.string.set_withdraw_password_auth_mobile_tips, mobileSuffix.substring(mobileSuffix.length() - 4, mobileSuffix.length()));
            tipsView.setText(tips);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so the handler stops updating the button once the screen
        // is gone. Then both listeners are detached; the captcha presenter is a shared instance
        // that outlives this screen.
        timerHandler.removeCallbacksAndMessages(null);
        validateCodeManager.removeListener(validateCodeListener);
        CaptchaPresenter.getInstance().removeListener(sendCodeListener);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_auth;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                CaptchaPresenter.getInstance().requestEmptyCaptcha();
                break;
            case R.id.btn_next:
                String captcha = codeEditText.getText().toString();
                // An empty code is rejected locally with a prompt and is never sent.
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtils.showAppToast("请输入验证码");
                } else {
                    validateCodeManager.verifyMobile(captcha);
                }

                break;
        }
    }
}
