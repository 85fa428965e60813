/*
 * Screen where the user enters an email address and asks the server to send a verification mail. A
 * text watcher enables the save button only when the field is non-empty and contains '@'. A click
 * shows a loading dialog and sends an EmailVerification command through the inner
 * SendEmailCallback handler. A successful response shows a message dialog, and dismissing it
 * returns the entered address with result code 165 and finishes. A failure reply toasts the error
 * message and leaves the screen open.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.SettingsStore;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.EmailVerificationRequest;
import com.squareup.wire.Message;

public class EmailAuthActivity extends BaseActivity {

    /**
     * Inner-class instance, so onResponse and onReply can use the outer activity's loading dialog,
     * result and finish.
     */
    SendEmailCallback verificationCallback = new SendEmailCallback();
    @BindView(R.id.edit_area) EditText editArea;
    @BindView(R.id.save_btn) Button saveBtn;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_email_auth);
        ButterKnife.bind(EmailAuthActivity.this);

        editArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field also shows an error hint; text without '@' just disables the
                // button and shows no hint.
                if (s.length() == 0) {
                    editArea.setError(getString(R.string.input_email));
                    saveBtn.setEnabled(false);
                } else {
                    String text = s.toString();
                    if (!text.contains("@")) {
                        saveBtn.setEnabled(false);
                        return;
                    }
                    saveBtn.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.save_btn) public void emailAuth(View view) {
        showLoadingDialogWithText("邮件发送中，请稍后");
        verificationCallback.sendVerification(editArea.getText().toString());
    }

    final class SendEmailCallback extends BaseHandler {

        public void sendVerification(String email) {
            EmailVerificationRequest request = new EmailVerificationRequest(email);
            send(Cmd.EmailVerification, request);
        }

        @Override
        public void onResponse(int requestId, Message request, Message response) {
            hideLoadingDialog();
            // The tip text comes from SettingsStore under the "email_valid_tips" key, with the
            // built-in sentence as fallback when nothing is stored.
            DialogUtils.showMessageDialog("邮箱验证", SettingsStore.getInstance().getString("", "email_valid_tips", "已发送验证邮箱，请在24小时内登陆邮箱并完成验证。"),
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            Intent intent = new Intent();
                            // Reads the field again at dismiss time, so the returned value is
                            // whatever the field holds at that moment.
                            intent.putExtra("value", editArea.getText().toString());
                            // Uses result code 165 rather than RESULT_OK, so the caller's
                            // onActivityResult has to check for 165.
                            setResult(165, intent);
                            finish();
                        }
                    }).show();
        }

        @Override
        public void onReply(int requestId, int code, String errorMessage, Message request) {
            hideLoadingDialog();
            ToastUtils.showToast(context, errorMessage);
        }
    }
}
