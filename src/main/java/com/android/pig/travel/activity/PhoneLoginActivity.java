/*
 * Logs a user in with a phone number and an SMS code. Tapping the area code label opens a country
 * picker, the code button asks the shared CaptchaPresenter for a code, and the login button sends
 * the area code and number, joined by StringUtils.joinWithDash, with the code to the LoginApi
 * singleton. initViews finds the views by id and wires them to static listener classes that hold
 * the activity. sendCodeCallback controls the send view and starts the countdown, and
 * loginCallback finishes with result 157 on success. Both singleton listeners and any queued ticks
 * are released in onDestroy.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.request.CaptchaPresenter;
import com.android.pig.travel.request.LoginApi;
import com.android.pig.travel.auth.callback.CaptchaView;
import com.android.pig.travel.auth.callback.UserCallback;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.User;

public class PhoneLoginActivity extends ToolbarActivity {

    /**
     * Read directly by the nested listener classes through their activity reference.
     */
    TextView areaCodeView;
    EditText phoneInput;
    EditText codeInput;
    private TextView getCodeView;
    private Button loginBtn;

    private CaptchaView sendCodeCallback = new CaptchaView() {
        @Override public final void onCaptchaSent() {
            hideLoadingDialog();
            Message msg = Message.obtain();
            // The countdown starts at 60 one second after the code is sent, and the handler below
            // counts it down to 0.
            msg.what = 60;
            countdownHandler.sendMessageDelayed(msg, 1000);
        }

        @Override public final void onRequestStart(Cmd code, com.squareup.wire.Message msg) {
            showLoadingDialogWithText("正在获取验证码");
            // Turned off for the request and turned back on by onError or when the countdown
            // reaches 0.
            getCodeView.setEnabled(false);
        }

        @Override public final void onError(int errCode, String errMsg) {
            hideLoadingDialog();
            getCodeView.setEnabled(true);
            ToastUtils.showToast(context, errMsg);
        }
    };

    private UserCallback loginCallback = new UserCallback() {
        @Override public void onUserLoaded(User user) {
            hideLoadingDialog();
            // Result 157 tells the caller the login is complete; no data intent is attached.
            setResult(157);
            finish();
        }

        @Override public final void onRequestStart(Cmd code, com.squareup.wire.Message msg) {
            showLoadingDialogWithText("登录中");
        }

        @Override public final void onError(int errCode, String errMsg) {
            hideLoadingDialog();
            ToastUtils.showAppToast(errMsg);
        }
    };

    /**
     * message.what counts seconds down from 60. Each tick re-posts itself one second later until 0
     * restores "request again" and re-enables the button. Pending ticks are removed in onDestroy.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Only the count stops this loop; no other flag can end the countdown early.
            if (message.what > 0 ) {
                getCodeView.setText(getString(R.string.send_again, message.what));
                Message msg = Message.obtain();
                msg.what = message.what - 1;
                countdownHandler.sendMessageDelayed(msg, 1000);
                getCodeView.setEnabled(false);
            } else {
                getCodeView.setText(getString(R.string.request_again));
                getCodeView.setEnabled(true);
            }
        }
    };

    @Override protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Both are singletons, so these listeners outlive the activity unless they are removed in
        // onDestroy.
        CaptchaPresenter.getInstance().addListener(sendCodeCallback);
        LoginApi.getInstance().addListener(loginCallback);

        areaCodeView = findViewById(R.id.login_area_code);
        phoneInput = findViewById(R.id.login_mobile_text);
        codeInput = findViewById(R.id.login_verification_code_input);
        getCodeView = findViewById(R.id.login_get_verification_code_btn);
        loginBtn = findViewById(R.id.login_mobile_btn);

        // Tapping the area code label opens the country picker.
        areaCodeView.setOnClickListener(new SelectCountryClickListener(this));

        getCodeView.setOnClickListener(new GetCodeClickListener(this));

        loginBtn.setOnClickListener(new LoginClickListener(this));

        // One watcher serves both fields because its rule depends on both of them.
        phoneInput.addTextChangedListener(inputWatcher);
        codeInput.addTextChangedListener(inputWatcher);
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

        @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Login is on only when both phone and code are non-empty, checked again on every edit
            // to either field.
            if (!TextUtils.isEmpty(phoneInput.getText().toString()) && !TextUtils.isEmpty(codeInput.getText().toString())) {
                loginBtn.setEnabled(true);
            } else {
                loginBtn.setEnabled(false);
            }
        }

        @Override public void afterTextChanged(Editable editable) { }
    };

    @Override protected void onDestroy() {
        // Releases the singleton listeners and queued ticks so none of them fire into a destroyed
        // activity.
        CaptchaPresenter.getInstance().removeListener(sendCodeCallback);
        LoginApi.getInstance().removeListener(loginCallback);
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 166 is both the request code that SelectCountryClickListener passes and the result code
        // the picker returns; only the code extra is used here.
        if (requestCode ==166) {
            if (resultCode == 166) {
                String countryCode = data.getStringExtra("select_country_code");
                areaCodeView.setText(countryCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    static class SelectCountryClickListener implements View.OnClickListener {
        final PhoneLoginActivity activity;
        @Override public void onClick(View view) {
            // The last argument, 166, is the request code that onActivityResult checks.
            RouterUtils.openUrl(activity.context, RouterUtils.buildUrl("inner://", "select_country", null), true, 166);
        }

        SelectCountryClickListener(PhoneLoginActivity activity) {
            this.activity = activity;
        }
    }

    static class GetCodeClickListener implements View.OnClickListener {
        @Override public void onClick(View view) {
            String phone = activity.phoneInput.getText().toString();
            String areaCode = activity.areaCodeView.getText().toString();
            // Does nothing when either field is empty; the length of the number is not checked
            // here.
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(areaCode)) {
                CaptchaPresenter.getInstance().requestCaptchaFor(areaCode, phone);
            }
        }

        GetCodeClickListener(PhoneLoginActivity activity) {
            this.activity = activity;
        }

        final PhoneLoginActivity activity;
    }

    static class LoginClickListener implements View.OnClickListener {
        @Override public void onClick(View view) {
            String phone = activity.phoneInput.getText().toString();
            String areaCode = activity.areaCodeView.getText().toString();
            String code = activity.codeInput.getText().toString();
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(code)) {
                // The area code and number are combined by StringUtils.joinWithDash; the code is
                // passed as a separate argument.
                LoginApi.getInstance().captchaLogin(StringUtils.joinWithDash(areaCode, phone), code);
            }
        }

        LoginClickListener(PhoneLoginActivity activity) {
            this.activity = activity;
        }

        final PhoneLoginActivity activity;
    }
}
