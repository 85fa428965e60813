/*
 * Lets a user confirm a phone number with an SMS code. It fills in the number and country from the
 * launching intent, asks the shared CaptchaPresenter for a code, then sends area code, number and
 * code to MobileVerifyApi. sendCodeCallback turns the send button on and off and starts a
 * 60-second countdown on countdownHandler; verifyCallback returns result 162 with the full phone
 * and finishes. The codeSent and verifying flags are shared by the callbacks, the countdown and
 * the phone watcher, and together they decide when sending is allowed. Listeners added in
 * initViews are removed in onDestroy, along with any queued countdown ticks.
 */
package com.android.pig.travel.activity;

import android.app.Dialog;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CountryAdapter;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.CaptchaPresenter;
import com.android.pig.travel.request.MobileVerifyApi;
import com.android.pig.travel.auth.callback.CaptchaView;
import com.android.pig.travel.auth.callback.MobileVerifyCallback;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;

public class PhoneAuthActivity extends ToolbarActivity {

    @BindView(R.id.area_code) TextView areaCode;
    @BindView(R.id.phone_v) EditText phoneV;
    @BindView(R.id.code) EditText code;
    @BindView(R.id.get_code_btn) Button getCodeBtn;
    @BindView(R.id.submit_btn) Button submitBtn;
    @BindView(R.id.select_country) TextView selectCountry;
    @BindView(R.id.phone_auth_skip_btn) TextView skipView;
    @BindView(R.id.auth_phone_instruction) TextView tipView;

    /**
     * Each activity has its own instance, unlike the CaptchaPresenter singleton; verifyCallback is
     * attached in initViews and detached in onDestroy.
     */
    private MobileVerifyApi phoneVerifier = new MobileVerifyApi();

    @Override protected final int getLayoutId() {
        return R.layout.activity_phone_auth;
    }
    /**
     * Stays true from the start of a code request until the request fails or the countdown ends.
     * While it is true, PhoneTextWatcher keeps the send button off even for a number that is long
     * enough.
     */
    boolean codeSent = false;
    /**
     * Set by submit and cleared by a new code request. A countdown tick that finds it true takes
     * the reset branch, so pressing submit stops the countdown and allows sending again.
     */
    private boolean verifying = false;

    /**
     * When true, the skip and instruction views are shown and Back returns result 162 instead of
     * the default back behaviour.
     */
    private boolean showVerifyInfo = false;


    CaptchaView sendCodeCallback = new CaptchaView() {
        @Override public final void onCaptchaSent() {
            hideError();
            hideLoadingDialog();
            Message msg = Message.obtain();
            // Starting count: the first tick, one second later, shows 60, and each later tick
            // shows one less.
            msg.what = 60;
            countdownHandler.sendMessageDelayed(msg, 1000);
        }

        @Override public final void onRequestStart(Cmd code, com.squareup.wire.Message msg) {
            showLoadingDialog();
            // Set before the server answers, so typing in the phone field cannot turn the button
            // back on during the request.
            codeSent = true;
            getCodeBtn.setEnabled(false);
        }

        @Override public final void onError(int errCode, String errMsg) {
            hideLoadingDialog();
            // Reset on failure so that both this line and the phone watcher allow another attempt.
            codeSent = false;
            getCodeBtn.setEnabled(true);
            ToastUtils.showToast(context, errMsg);
        }
    };

    @Override protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);
        String toolbarTitle = getIntentString("topic_name");
        if (!TextUtils.isEmpty(toolbarTitle)) {
            setToolbarTitle(toolbarTitle);
        }

        Intent intent = getIntent();
        if (intent != null) {
            String phone = intent.getStringExtra("phone");
            String numberOnlyStr = "";
            if (!TextUtils.isEmpty(phone)) {
                // The extra is split at the first dash. For "+86-12345678" the number field gets
                // "12345678" and the area code gets "+86"; with no dash the whole string is the
                // number and the area code falls back to "+86".
                int index = phone.indexOf("-");
                if (index >= 0) {
                    numberOnlyStr = phone.substring(index + 1);
                } else {
                    numberOnlyStr = phone;
                }
            }
            phoneV.setText(numberOnlyStr);
            // Places the cursor after the filled-in digits.
            phoneV.setSelection(numberOnlyStr.length());
            String areaCodeStr = "";
            if (!TextUtils.isEmpty(phone)) {
                int index = phone.indexOf("-");
                if (index >= 0) {
                    areaCodeStr = phone.substring(0, index);
                } else {
                    areaCodeStr = "+86";
                }
            }
            String countryName = CountryAdapter.getCountryName(areaCodeStr);
            // Area code and country are shown, and the presenter updated, only when the code maps
            // to a non-empty country name; otherwise the layout's own values stay.
            if (!TextUtils.isEmpty(areaCodeStr) && !TextUtils.isEmpty(countryName)) {
                CaptchaPresenter.getInstance().setCountryCode(areaCodeStr);
                areaCode.setText(areaCodeStr);
                selectCountry.setText(countryName);
            }
            // A filled-in number turns sending on at once, without waiting for the text watcher.
            if (!TextUtils.isEmpty(phone)) {
                getCodeBtn.setEnabled(true);
            }
            //第一个参数是key，第二个是默认值为false
            showVerifyInfo = getIntentBooleanOr("show_verify_info", false);
            if (showVerifyInfo) {
                 skipView.setVisibility(View.VISIBLE);
                 tipView.setVisibility(View.VISIBLE);
            } else {
                skipView.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
            }
        }

        phoneV.addTextChangedListener(new PhoneTextWatcher(this));

        code.addTextChangedListener(new CodeTextWatcher(this));

        // The presenter is a singleton shared across screens, so this listener must be removed in
        // onDestroy or it would keep calling into a finished activity.
        CaptchaPresenter.getInstance().addListener(sendCodeCallback);
        updateLoadingText("验证码发送中");

        phoneVerifier.addListener(verifyCallback);
    }

    @OnClick(R.id.select_country) public void toSelectCountry(View view) {
        // Uses request code 0; onActivityResult looks only at the result code.
        RouterUtils.openUrl(context, RouterUtils.buildUrl("inner://", "select_country", null), true, 0);
    }

    @OnClick(R.id.submit_btn) public void validPhone(View view) {
        // Setting this before the request makes the next countdown tick stop the countdown.
        verifying = true;
        // Sends the area code from the label, so the label must match the presenter's country
        // code; initViews and onActivityResult both update the two together.
        phoneVerifier.verifyMobile(areaCode.getText().toString(), phoneV.getText().toString(), code.getText().toString());
    }

    MobileVerifyCallback verifyCallback = new MobileVerifyCallback() {
        @Override public void onSuccess() {
            Intent intent = new Intent();
            // The full phone comes from the presenter's stored state, set by getCode and the
            // country picks, not from the text fields as they are now.
            intent.putExtra("value", CaptchaPresenter.getInstance().getFullPhone());
            setResult(162, intent);
            UserSession.getInstance().refreshUserInfo();
            finish();
        }

        @Override public void onRequestStart(Cmd code, com.squareup.wire.Message msg) {
            showLoadingDialogWithText("验证中，请稍后");
        }

        @Override public void onError(int errCode, String errMsg) {
            // The dialog is built before the loading dialog is hidden and is shown after it.
            Dialog dialog = DialogUtils.showMessageDialog("验证失败", errMsg, null);
            hideLoadingDialog();
            dialog.show();
        }
    };

    @OnClick(R.id.get_code_btn) public void getCode(View view) {
        // Clears the stop flag so the countdown started by this request can run.
        verifying = false;
        // Only the number is passed here; the country code is already stored on the presenter.
        CaptchaPresenter.getInstance().setPhone(phoneV.getText().toString());
        CaptchaPresenter.getInstance().requestCaptcha();
    }

    @OnClick(R.id.phone_auth_skip_btn) public void skipAuth(View view) {
        // Same result code as success, but with no intent, so the caller receives no "value"
        // extra.
        setResult(162);
        this.finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        CaptchaPresenter.getInstance().removeListener(sendCodeCallback);
        phoneVerifier.removeListener(verifyCallback);
        // Removes queued ticks so handleMessage cannot touch views after the activity is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }

    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Ticks go on while the count is positive and no verification has started. For
            // example, a tick with what 3 shows 3 and posts 2 for one second later; the tick with
            // 0 restores the request-again label and turns the button on.
            if (message.what > 0 && !verifying) {
                codeSent = true;
                getCodeBtn.setText(getString(R.string.send_again, message.what));
                Message msg = Message.obtain();
                msg.what = message.what - 1;
                countdownHandler.sendMessageDelayed(msg, 1000);
                getCodeBtn.setEnabled(false);
            } else {
                codeSent = false;
                getCodeBtn.setText(getString(R.string.request_again));
                getCodeBtn.setEnabled(true);
            }
        }
    };

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code 166 counts as a country pick, whatever the request code; the name and
        // code extras update both labels and the presenter.
        if (resultCode == 166) {
            String countryName = data.getStringExtra("select_country_name");
            String countryCode = data.getStringExtra("select_country_code");
            selectCountry.setText(countryName);
            areaCode.setText(countryCode);
            CaptchaPresenter.getInstance().setCountryCode(countryCode);
        }
    }

    @Override
    public void onBackPressed() {
        if (showVerifyInfo) {
            setResult(162);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A static class that holds an explicit activity reference; it reads getCodeBtn and codeSent
     * directly from it.
     */
    static final class PhoneTextWatcher implements TextWatcher {
        final PhoneAuthActivity activity;

        PhoneTextWatcher(PhoneAuthActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // The button is on only for more than 4 characters: "1234" keeps it off, "12345" turns
            // it on, unless a code has already been sent.
            boolean longEnough = (TextUtils.isEmpty(text) || text.length() <= 4) ? false : true;
            this.activity.getCodeBtn.setEnabled(longEnough && !this.activity.codeSent);
        }
    }

    static final class CodeTextWatcher implements TextWatcher {
        final PhoneAuthActivity activity;

        CodeTextWatcher(PhoneAuthActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // Reads the code field rather than the editable argument; submit is on for any
            // non-empty code.
            this.activity.submitBtn.setEnabled(!TextUtils.isEmpty(this.activity.code.getText().toString()));
        }
    }
}
