/*
 * Collects a verification code for registration through the shared UserRegister instance. It
 * listens to that instance as a RegisterView from initViews until onDestroy. The confirm button is
 * enabled only while the input is non-empty. Submitting passes the typed text to setMobile and
 * then calls regist. The presenter's callbacks drive the screen: a request start shows the loading
 * dialog, success sets result code 173 and closes, and an error shows a failure dialog with the
 * message.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;
import android.os.Bundle;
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
import com.android.pig.travel.request.UserRegister;
import com.android.pig.travel.auth.callback.RegisterView;
import com.android.pig.travel.util.DialogUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public class CaptchaActivity extends BaseActivity implements RegisterView{
    @BindView(R.id.tip_phone) TextView tipPhone;
    @BindView(R.id.chptcha_input) EditText chptchaInput;
    @BindView(R.id.confirm_btn) Button confirmBtn;

    UserRegister presenter;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_captcha);
        ButterKnife.bind(this);

        // The header joins the nickname held by UserRegister and the "phone" intent extra,
        // separated by a space.
        tipPhone.setText(UserRegister.getInstance().getNickname() + " " + getIntentString("phone"));
        presenter = UserRegister.getInstance();
        // Paired with removeListener in onDestroy so the shared instance stops calling back into
        // this activity once it is gone.
        presenter.addListener(this);

        chptchaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Checked after every edit, so deleting the last character disables the button
                // again.
                confirmBtn.setEnabled(!TextUtils.isEmpty(editable.toString()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.removeListener(this);
    }

    @OnClick(R.id.confirm_btn)
    public void submit(View view)
    {
        presenter.setMobile(chptchaInput.getText().toString());
        presenter.regist();
    }

    @Override
    public final void onRegistered() {
        hideLoadingDialog();
        // 173 is the result code the calling activity receives after a successful registration.
        setResult(173);
        finish();
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message msg) {
        showLoadingDialog();
    }

    @Override
    public final void onError(int code, String message) {
        hideLoadingDialog();
        // No dismiss listener is set, so the screen stays open for another attempt.
        DialogUtils.showMessageDialog("注册失败", message, (DialogInterface.OnDismissListener) null).show();
    }
}
