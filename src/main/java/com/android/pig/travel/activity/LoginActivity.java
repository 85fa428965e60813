/*
 * Runs the login screen, which offers three ways to sign in: account and password, mobile number
 * with an SMS code, and WeChat. The activity registers itself as the UserCallback of
 * LoginWechatManager and LoginApi, and both report back through onRequestStart, onError and
 * onUserLoaded. The loggingIn flag shared by these callbacks drives the loading dialog and stops a
 * second WeChat login from starting. A successful login waits 300 ms, then either closes the
 * screen with result 157 and the forward URL, or first sends the user to phone verification. Text
 * watchers and focus listeners keep the clear buttons and login buttons in step with the fields.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.CaptchaView;
import com.android.pig.travel.auth.callback.UserCallback;
import com.android.pig.travel.request.CaptchaPresenter;
import com.android.pig.travel.request.LoginApi;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.wxapi.LoginWechatManager;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.User;
import com.obririx.api.business.protobuf.VerifyState;

public class LoginActivity extends BaseActivity implements UserCallback{
    @BindView(R.id.user_name)
    EditText userName;

    @BindView(R.id.login_mobile_text)
    EditText mobileNumber;

    @BindView(R.id.login_verification_code_input)
    EditText areaCodeText;

    @BindView(R.id.login_area_code)
    TextView areaCodeBtn;

    @BindView(R.id.pass_word)
    EditText passWord;

    @BindView(R.id.login_delete_user_name_btn)
    ImageButton deleteUserButton;

    @BindView(R.id.login_delete_password_btn)
    ImageButton deletePasswordButton;

    @BindView(R.id.activity_login_common_account_btn)
    Button commonAccountBtn;

    @BindView(R.id.activity_login_mobile_account_btn)
    Button mobileAccountBtn;

    @BindView(R.id.login_common_account_layout)
    RelativeLayout commonAccountLayout;

    @BindView(R.id.login_mobile_account_layout)
    LinearLayout mobileAccountLayout;

    @BindView(R.id.login_mobile_btn)
    Button mobileLoginBtn;

    @BindView(R.id.login_get_verification_code_btn)
    TextView getVeriCodeBtn;

    @BindView(R.id.login_btn)
    Button loginBtn;

    @BindView(R.id.tv_protocol)
    TextView protocolView;

    @BindView(R.id.wx_login)
    View wxLogin;

    /**
     * Set when a login request starts and cleared on error, on user load or on resume. While it is
     * true, taps on the WeChat button are ignored.
     */
    private boolean loggingIn = false;

    /**
     * Can become null when the launching intent has no forward-URL extra. finishWithResult tests
     * it with TextUtils.isEmpty, which treats null and empty alike.
     */
    private String forwardUrl = "";

    /**
     * Watchers are not told about focus, so these flags keep it. A clear button shows only while
     * its field is both focused and non-empty.
     */
    boolean userNameFocused = false;
    boolean passWordFocused = false;
    /**
     * Owns the enabled state of the get-code button. Starting a request disables it, an error
     * enables it again, and a sent code starts the countdown, which keeps it disabled until the
     * count reaches zero.
     */
    private CaptchaView verifyCodeListener = new CaptchaView() {
        @Override
        public final void onCaptchaSent() {
            hideLoadingDialog();

            Message message = Message.obtain();
            // The countdown starts at 60. The first tick arrives one second later and shows 60,
            // and each later tick shows one less. The tick carrying 0 re-enables the button about
            // 61 seconds after the code was sent.
            message.what = 60;
            countdownHandler.sendMessageDelayed(message, 1000);
        }

        @Override
        public final void onRequestStart(Cmd cmd, com.squareup.wire.Message message) {
            showLoadingDialogWithText("正在获取验证码");
            getVeriCodeBtn.setEnabled(false);
        }

        @Override
        public final void onError(int code, String msg) {
            hideLoadingDialog();
            getVeriCodeBtn.setEnabled(true);
            ToastUtils.showToast(context, msg);
        }
    };

    @Override
    public final View.OnClickListener getMenuClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same registration page as the action-bar register button wired up in
                // initViews.
                RouterUtils.openUrl(context, RouterUtils.buildUrl("inner://", "regist_page", null), false, 0);
            }
        };
    }

    @Override
    public final int getMenuLayoutId() {
        return R.layout.action_bar_regist;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // This listener is removed only in onDestroy, so captcha callbacks can still reach this
        // activity while it is stopped.
        CaptchaPresenter.getInstance().addListener(verifyCodeListener);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        commonAccountBtn.setSelected(true);

        // Sets only the left padding, so the existing top, right and bottom padding of both fields
        // is replaced with zero.
        userName.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_v), 0, 0, 0);
        passWord.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_v), 0, 0, 0);

        passWord.addTextChangedListener(passWordWatcher);
        userName.addTextChangedListener(userNameWatcher);
        userName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                userNameFocused = hasFocus;
                if (!TextUtils.isEmpty(userName.getText()) && userNameFocused) {
                    // 如果不为空，则删除按钮显示
                    deleteUserButton.setVisibility(View.VISIBLE);
                } else {
                    deleteUserButton.setVisibility(View.INVISIBLE);
                }
            }
        });
        passWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                passWordFocused = hasFocus;
                if (!TextUtils.isEmpty(passWord.getText()) && passWordFocused) {
                    // 如果不为空，则删除按钮显示
                    deletePasswordButton.setVisibility(View.VISIBLE);
                } else {
                    deletePasswordButton.setVisibility(View.INVISIBLE);
                }
            }
        });

        View rightButton = findViewById(R.id.action_bar_register_btn);
        if (rightButton != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.openUrl(context, RouterUtils.buildUrl("inner://", "regist_page", null), false, 0);
                }
            });
        }

        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, which overwrites the empty
            // default.
            forwardUrl = getIntent().getStringExtra("key_intent_forward_url");
        }

        mobileNumber.addTextChangedListener(mobileInputWatcher);
        // One watcher serves both fields, so it reads both of them and ignores the text it is
        // handed. Here areaCodeText holds the verification code.
        areaCodeText.addTextChangedListener(mobileInputWatcher);

        String prefix = getString(R.string.login_agree_protocol);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(prefix);
        // This span covers the fixed character range 6 to 16 of the prefix, and the second span
        // runs from 17 to the end. If the localized string is shorter than 16 characters, setSpan
        // throws IndexOutOfBoundsException.
        builder.setSpan( new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                RouterUtils.openUrl(LoginActivity.this, "https://h5.travel-app.example/protocol.html#yinsizhengce2", false, 0);
            }

            @Override
            public final void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState colours the link with the app colour and drops the
                // default underline.
                ds.setColor(getResources().getColor(R.color.app_red));
                ds.setUnderlineText(false);
            }
        }, 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan( new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                RouterUtils.openUrl(LoginActivity.this, "https://h5.travel-app.example/protocol.html#fuwuxieyi", false, 0);
            }

            @Override
            public final void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.app_red));
                ds.setUnderlineText(false);
            }
        }, 17, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolView.setText(builder);
        // Without LinkMovementMethod the ClickableSpans would draw but would not react to taps.
        protocolView.setMovementMethod(LinkMovementMethod.getInstance());

        String loginName = AppSettingStore.getString("login_name", "");
        if (!TextUtils.isEmpty(loginName)) {
            // Setting this text fires userNameWatcher, which leaves the login button disabled
            // because the password is still empty.
            userName.setText(loginName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These registrations are undone only in onDestroy.
        LoginWechatManager.getInstance().addListener(this);
        LoginApi.getInstance().addListener(this);
        // Clears a loading dialog left open when a login started and the user returned before any
        // callback reset the flag.
        if (loggingIn) {
            hideLoadingDialog();
            loggingIn = false;
        }
    }

    @OnClick(R.id.login_delete_user_name_btn)
    void delUserName(View view) {
        userName.setText("");
    }

    @OnClick(R.id.login_delete_password_btn)
    void delPassWord(View view) {
        passWord.setText("");
    }

    @OnClick(R.id.activity_login_common_account_btn)
    void showCommonLoginLayout() {
        commonAccountBtn.setSelected(true);
        commonAccountLayout.setVisibility(View.VISIBLE);
        mobileAccountBtn.setSelected(false);
        mobileAccountLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.activity_login_mobile_account_btn)
    void showMobileLoginLayout() {
        commonAccountBtn.setSelected(false);
        commonAccountLayout.setVisibility(View.GONE);
        mobileAccountBtn.setSelected(true);
        mobileAccountLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Any edit to the user name empties the password field. The login button therefore stays
     * disabled until a password is typed again.
     */
    private TextWatcher userNameWatcher = new TextWatcher() {
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // 如果不为空，则删除按钮显示
            if (!TextUtils.isEmpty(passWord.getText())) {
                // Changing the password text fires passWordWatcher, which updates the password
                // clear button and the login button.
                passWord.setText("");
            }
            if (!TextUtils.isEmpty(s) && userNameFocused) {
                deleteUserButton.setVisibility(View.VISIBLE);
            } else {
                deleteUserButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void afterTextChanged(Editable s) {
            if(s.equals(userName.getEditableText())) {
                passWord.setText("");
            }

            // The login button is enabled only when both fields contain text. For example, name
            // "a" with an empty password leaves it disabled.
            if (userName == null || passWord == null
                    || TextUtils.isEmpty(userName.getText())
                    || TextUtils.isEmpty(passWord.getText())) {
                // 如果用户名或者密码为空
                loginBtn.setEnabled(false);
            } else {
                loginBtn.setEnabled(true);
            }
        }
    };

    private TextWatcher passWordWatcher = new TextWatcher() {
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            // 如果不为空，则删除按钮显示
            if (!TextUtils.isEmpty(s) && passWordFocused) {
                deletePasswordButton.setVisibility(View.VISIBLE);
            } else {
                deletePasswordButton.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public final void afterTextChanged(Editable s) {
            if(s.equals(userName.getEditableText())) {
                passWord.setText("");
            }

            // Applies the same rule as the user-name watcher, so an edit in either field
            // re-evaluates the login button.
            if (userName == null || passWord == null
                    || TextUtils.isEmpty(userName.getText())
                    || TextUtils.isEmpty(passWord.getText())) {
                // 如果用户名或者密码为空
                loginBtn.setEnabled(false);
            } else {
                loginBtn.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginWechatManager.getInstance().removeListener(this);
        LoginApi.getInstance().removeListener(this);
        CaptchaPresenter.getInstance().removeListener(verifyCodeListener);
        // Drops any pending countdown tick so the handler does not update the button after the
        // activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.wx_login)
    public void wxLogin(View view) {
        // The install check comes first, so a missing WeChat app always shows the toast, even
        // during a login.
        if (!LoginWechatManager.getInstance().isWechatInstalled()) {
            ToastUtils.showToast(this, getResources().getString(R.string.wechat_not_install));
        } else if (!loggingIn) {
            LoginWechatManager.getInstance().login();
        }
    }

    @Override
    public final void onRequestStart(Cmd cmd, com.squareup.wire.Message message) {
        // Called by whichever manager, WeChat or LoginApi, begins a request. The flag is set
        // before the dialog is shown so that a repeated WeChat tap is ignored.
        loggingIn = true;
        showLoadingDialogWithText("登录中");
    }

    @Override
    public final void onError(int code, String msg) {
        // Resetting the flag lets the user retry any login method after a failure.
        loggingIn = false;
        ToastUtils.showToast(context, msg);
        hideLoadingDialog();
    }

    @OnClick(R.id.login_btn)
    public void userLogin(View view) {
        hideSoftInput(view.getWindowToken());
        // No emptiness check is needed here, because the watchers enable this button only when
        // both fields have text.
        String account = userName.getText().toString();
        String password = passWord.getText().toString();
        LoginApi.getInstance().setAccount(account);
        LoginApi.getInstance().setPassword(password);
        LoginApi.getInstance().login();

        // The account is saved as soon as the request is sent, before the result is known.
        // initViews reads it back to prefill the user-name field.
        AppSettingStore.saveString("login_name", account);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 162 closes this screen with the login result whatever the request code was.
        if(resultCode == 162){
            finishWithResult();
        }
        // Request code 166 is the one passed when the country picker opens. The chosen code goes
        // into areaCodeBtn, where both the code request and the mobile login read it.
        if(requestCode == 166 && resultCode == 166){
            String country_code = data.getStringExtra("select_country_code");
            areaCodeBtn.setText(country_code);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.login_area_code)
    void selectCountryAndAreaCode() {
        RouterUtils.openUrl(context, RouterUtils.buildUrl("inner://", "select_country", null), true, 166);
    }

    /**
     * The forward URL goes back to the caller only when it is non-empty, and result 157 is set in
     * every case.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(forwardUrl)) {
            intent.putExtra("key_intent_forward_url", forwardUrl);
        }
        setResult(157, intent);
        finish();
    }

    @Override
    public final void onUserLoaded(final User user) {
        // The UI is updated on the main thread after 300 ms, so the callback can come from any
        // thread.
        SystemUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public final void run() {
                hideLoadingDialog();
                loggingIn = false;
                boolean verified = false;
                // Each nested value is checked for null. A missing user, verification or state
                // counts as unverified, and so does any state other than SUCCESS.
                if (user != null && user.verification != null
                        && user.verification.mobileVerifyState != null) {
                    verified = user.verification.mobileVerifyState == VerifyState.SUCCESS;
                }

                if (!verified) {
                    // An unverified user stays on this screen and is sent to the phone-binding
                    // page with verification details shown.
                    RouterUtils.openUrl(context,
                            RouterUtils.buildUrl("mobileVerify", new Pair[] {
                                    new Pair("topic_name", getString(R.string.title_bind_phone_number)),
                                    new Pair("show_verify_info", true)
                            }), true, 0);
                } else {
                    finishWithResult();
                }
            }
        }, 300);
    }

    @OnClick(R.id.login_get_verification_code_btn)
    void onGetVerificationCode() {
        String mobile = mobileNumber.getText().toString();
        String areaCode = areaCodeBtn.getText().toString();
        // If either value is empty the tap does nothing, and no message is shown.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(areaCode)) {
            CaptchaPresenter.getInstance().requestCaptchaFor(areaCode, mobile);
        }
    }

    @OnClick(R.id.login_mobile_btn)
    void onClickMobileLoginBtn() {
        String mobile = mobileNumber.getText().toString();
        String areaCode = areaCodeBtn.getText().toString();
        String verificationCode = areaCodeText.getText().toString();
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(verificationCode)) {
            // The captcha request gets the area code and number as two arguments, while login gets
            // them joined by StringUtils.joinWithDash.
            LoginApi.getInstance().captchaLogin(StringUtils.joinWithDash(areaCode, mobile), verificationCode);
        }
    }

    @OnClick(R.id.forget_passwd)
    public void toForgetPasswd(View view) {
        // The forget-password address comes from the app config rather than being fixed here, and
        // it opens in the in-app browser.
        String url = AstApp.getInstance().getConfig().getForgetPasswordUrl();
        RouterUtils.openUrl(context, RouterUtils.buildUrl("browser_activity", new Pair[] {
                new Pair("http_url", url)
        }));
    }

    private TextWatcher mobileInputWatcher = new TextWatcher() {
        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            String mobile = mobileNumber.getText().toString();
            String verificationCode = areaCodeText.getText().toString();

            // The mobile login button depends on the number and code fields only. The area code is
            // checked later, in onClickMobileLoginBtn.
            if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(verificationCode)) {
                mobileLoginBtn.setEnabled(false);
            } else {
                mobileLoginBtn.setEnabled(true);
            }
        };

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

        };

        @Override
        public final void afterTextChanged(Editable s) {

        };

    };

    // Counts down once per second until the verification code may be requested again
    private Handler countdownHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            // Each tick with a positive count shows it, keeps the button disabled and queues the
            // next count one second later. For example, count 3 shows 3 and queues 2.
            if (msg.what > 0) {
                getVeriCodeBtn.setText(getString(R.string.send_again, msg.what));
                Message newMessage = Message.obtain();
                newMessage.what = msg.what - 1;
                countdownHandler.sendMessageDelayed(newMessage, 1000);
                getVeriCodeBtn.setEnabled(false);
            } else {
                // A count of zero ends the chain, because no new message is queued.
                getVeriCodeBtn.setText(getString(R.string.request_again));
                getVeriCodeBtn.setEnabled(true);
            }
        }
    };
}
