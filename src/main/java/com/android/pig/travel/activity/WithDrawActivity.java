/*
 * Lets a guide request a withdrawal from the wallet passed in the launching intent. The amount
 * field and the selected payout account decide whether the apply button is enabled. Tapping it
 * either opens a password dialog, when the wallet says a withdraw password is set, or routes to
 * mobile verification or password setup. A password accepted through WithdrawPwdApi makes
 * ApplyWithdrawRequester submit the typed amount and chosen account, and the requester reports
 * back through the WalletView methods, which show a success dialog and then finish with RESULT_OK.
 * The wallet, the selected account and the pending amount are shared by these callbacks, the
 * account picker result and the event bus handlers.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.ValidWithdrawPwdCallback;
import com.android.pig.travel.auth.callback.WalletView;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.monitor.event.ExitEvent;
import com.android.pig.travel.monitor.event.SignalEvent;
import com.android.pig.travel.request.ApplyWithdrawRequester;
import com.android.pig.travel.request.WithdrawPwdApi;
import com.android.pig.travel.view.dialog.PasswordDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserAccount;
import com.obririx.api.business.protobuf.ValidWithdrawPwdResponse;
import com.obririx.api.business.protobuf.ValidWithdrawPwdStateCode;
import com.obririx.api.business.protobuf.Wallet;
import com.squareup.wire.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithDrawActivity extends ToolbarActivity implements WalletView {

    @BindView(R.id.amount_view)
    EditText amountView;

    @BindView(R.id.account_type_view)
    TextView typeView;

    @BindView(R.id.apply_btn)
    Button applyBtn;

    @BindView(R.id.withdraw_type_layout)
    RelativeLayout withDrawTypeLayout;

    @BindView(R.id.ava_balance)
    TextView avaBalanceView;

    /**
     * Wallet snapshot that supplies the balance and the password flag. It is replaced by
     * onWalletLoaded and by setPasswordSuccess.
     */
    private Wallet wallet;

    /**
     * Request code used to recognise the account picker's reply in onActivityResult.
     */
    private final static int REQUST_CODE_SELECT = 230;

    /**
     * Payout account. It starts from the cached account, changes through the picker and is cleared
     * by ExitEvent; the apply button stays disabled while it is null.
     */
    private UserAccount selectedAccount = null;

    private TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Re-checks the button after every edit, so the error and enabled state follow the
            // current text.
            updateApplyButtonState();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    /**
     * Enables apply only when the amount parses as a float, does not exceed the available balance
     * and an account is selected. With an available balance of 50, typing 80 shows the error and
     * disables the button, 30 enables it once an account is chosen, and a lone "." fails to parse
     * and disables it.
     */
    private void updateApplyButtonState(){
        // Empty input disables the button without trying to parse.
        if(TextUtils.isEmpty(this.amountView.getText())){
            this.applyBtn.setEnabled(false);
            return;
        }

        Float value;
        try {
            value = Float.valueOf(this.amountView.getText().toString());
        } catch (NumberFormatException e) {
            this.applyBtn.setEnabled(false);
            return;
        }
        if(value > getAvailableBalance()){
            this.amountView.setError(this.getString(R.string.not_enough_money));
            this.applyBtn.setEnabled(false);
        }else{
            if(this.selectedAccount != null){
                this.applyBtn.setEnabled(true);
            }
            else{
                this.applyBtn.setEnabled(false);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The wallet arrives as a Serializable "value" extra; without it the activity finishes.
        this.wallet = (Wallet) getIntent().getSerializableExtra("value");
        if (this.wallet == null) {
            finish();
        }

        // Registered before any password dialog can start a validation, and removed again in
        // onDestroy.
        passwordValidator.addListener(passwordValidateCallback);

        // Binding has to happen before the views are touched below.
        ButterKnife.bind(this);
        // Only a user whose session reports a guide may stay on this screen.
        boolean extracted = UserSession.getInstance().isGuide();
        if (!extracted) {
            finish();
        }

        this.amountView.addTextChangedListener(this.amountWatcher);

        Intent intet = getIntent();
        if(intet != null){
            // Shows 0 when the wallet or its available balance is missing, because
            // getAvailableBalance falls back to 0.
            this.avaBalanceView.setText(this.getString(R.string.ava_balance_amount, String.valueOf(StringUtils.formatFloat(this.getAvailableBalance()))));
        }
        // Restores the account that was cached after an earlier validated application.
        this.selectedAccount = SettingCache.getUserAccount();
        showAccount(selectedAccount);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The requester listener lives from resume to stop, so withdraw results are delivered only
        // in that span.
        ApplyWithdrawRequester.getInstance().addListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplyWithdrawRequester.getInstance().removeListener(this);
    }

    @Override
    protected void onDestroy() {
        passwordValidator.removeListener(passwordValidateCallback);
        super.onDestroy();
    }

    @OnClick(R.id.apply_btn)
    public void applyWithdraw() {
        // A null flag counts as no password set.
        if (wallet.isSetPassword != null && wallet.isSetPassword) {
            showPasswordDialog();
        } else {
            goToMobileAuth();
        }
    }

    /**
     * Users with a known mobile suffix first verify it in MobileAuthActivity, with extra value 1.
     * Otherwise they go straight to the password-setup screen.
     */
    void goToMobileAuth() {
        if (!TextUtils.isEmpty(UserSession.getInstance().getMobileSuffix())) {
            Intent intent = new Intent(this, MobileAuthActivity.class);
            intent.putExtra("value", 1);
            startActivity(intent);
        } else {
            Navigator.openSetWithdrawPassword(this);
        }
    }

    private float getAvailableBalance() {
        if (wallet != null && wallet.availableBalance != null) {
            return wallet.availableBalance;
        }

        return 0;
    }

    @Override
    public void onWalletLoaded(Wallet wallet) {
        hideLoadingDialog();
        String msg = getResources().getString(R.string.apply_succ_we_will_contact_you);
        if (wallet != null) {
            this.wallet = wallet;
            if(!TextUtils.isEmpty(wallet.userTips)){
                msg = wallet.userTips;
            }
        }
        else{
            float amount = this.pendingAmount;
            if(this.wallet != null){
                this.wallet = new Wallet.Builder()
                        .availableBalance(this.wallet.availableBalance - amount)
                        .balance(this.wallet.balance - amount)
                        .build();
            }
        }

        Dialog dlg = DialogUtils.showMessageDialog(this.getString(R.string.apply_succ), msg, null);
        // Finishing waits until the dialog is dismissed, so the user sees the message before the
        // caller gets RESULT_OK.
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                WithDrawActivity.this.setResult(Activity.RESULT_OK);
                WithDrawActivity.this.finish();
            }
        });

        dlg.show();
    }

    @Override
    public void onRequestStart(Cmd cmd, Message response) {
        showLoadingDialog();
    }

    @Override
    public void onError(int returnCode, String returnMsg) {
        hideLoadingDialog();
        ToastUtils.showToast(this, returnMsg);
    }

    @OnClick(R.id.withdraw_type_layout)
    public void selectWithDraw(View view) {
        UserAccount account = this.selectedAccount;

        // The picker receives the current account as "default_account" and returns its choice
        // under "value".
        Intent intent = new Intent(this,  AccountListActivity.class);
        intent.putExtra("default_account", account);
        startActivityForResult(intent,  REQUST_CODE_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are only passed on to super.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUST_CODE_SELECT) {
            this.selectedAccount = (UserAccount) data.getSerializableExtra("value");
            this.showAccount(this.selectedAccount);
            // A new account may enable the button if the amount is already valid.
            this.updateApplyButtonState();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showAccount(UserAccount account){
        // A fixed placeholder is shown when no account is selected; otherwise the account-type
        // label, a space and the account name.
        String text = "请选择";
        if(account != null){
            String typeText = CommonUtils.getAccountTypeText(account.accountType);
            String typeDot = typeText;
            text = typeDot + " " + account.accountName;
        }
        this.typeView.setText(text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDefault(ExitEvent e) {
        this.selectedAccount = null;
        SettingCache.saveUserAccount(null);
        this.showAccount(null);
        this.applyBtn.setEnabled(false);
    }

    private WithdrawPwdApi passwordValidator = new WithdrawPwdApi();
    /**
     * Handles the withdraw-password check and, on success, submits the withdrawal.
     */
    private ValidWithdrawPwdCallback passwordValidateCallback = new ValidWithdrawPwdCallback() {
        @Override
        public void onRequestStart(Cmd returnCode, Message response) {
            showLoadingDialogWithText("");
        }

        @Override
        public void onError(int returnCode, String returnMsg) {
            hideLoadingDialog();
            ToastUtils.showAppToast(returnMsg);
        }

        @Override
        public void onSuccess(ValidWithdrawPwdResponse response) {
            // The amount is parsed again now, not when the dialog opened. If parsing fails, the
            // loading dialog is hidden and pendingAmount becomes 0. The request is sent only if an
            // account is still selected.
            if (response.stateCode == ValidWithdrawPwdStateCode.VALID_SUCCESS) {
                try {
                    WithDrawActivity.this.pendingAmount = Float.valueOf(WithDrawActivity.this.amountView.getText().toString());
                }
                catch (Exception e){
                    hideLoadingDialog();
                    e.printStackTrace();
                    WithDrawActivity.this.pendingAmount = 0;
                }
                if(WithDrawActivity.this.selectedAccount != null){
                    ApplyWithdrawRequester.getInstance().applyWithdraw(
                            WithDrawActivity.this.pendingAmount,
                            WithDrawActivity.this.selectedAccount.account,
                            WithDrawActivity.this.selectedAccount.accountName,
                            WithDrawActivity.this.selectedAccount.accountType,
                            WithDrawActivity.this.selectedAccount.id);
                    // Caches the account so initViews preselects it next time.
                    SettingCache.saveUserAccount(WithDrawActivity.this.selectedAccount);
                }
            }
            else if (response.stateCode == ValidWithdrawPwdStateCode.ACCOUNT_FROZEN) {
                hideLoadingDialog();
                // Frozen account: the help button starts the frozen-account flow.
                DialogUtils.showTwoButtonDialog("账户冻结", response.message, "求助客服", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CommonUtils.notifyWithdrawAccountFrozen(WithDrawActivity.this);
                    }
                }).show();
            }
            else if (response.stateCode == ValidWithdrawPwdStateCode.PASSWORD_ERROR) {
                hideLoadingDialog();
                // Wrong password: the first button reopens the password dialog and the second
                // starts the forgotten-password flow.
                DialogUtils.createTwoButtonDialog("密码错误", response.message, "重新输入", "忘记密码",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    showPasswordDialog();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    CommonUtils.notifyWithdrawPasswordForgotten(WithDrawActivity.this);
                                }
                            }
                ).show();
            }
            else if (response.stateCode == ValidWithdrawPwdStateCode.PASSWORD_EMPTY) {
                hideLoadingDialog();
                // No password on the server side: the action button goes through the same route as
                // an unset local flag.
                DialogUtils.showTwoButtonDialog("提现密码未设置", response.message, "去设置", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        goToMobileAuth();
                    }
                }).show();
            }
        }
    };

    /**
     * Amount of the request in flight; onWalletLoaded subtracts it locally when the server returns
     * no wallet.
     */
    private float pendingAmount = 0;

    /**
     * Builds a new dialog on each call. An empty entry sends no request.
     */
    void showPasswordDialog() {
        PasswordDialog dlg = new PasswordDialog(this);
        dlg.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onPasswordEntered(String pass) {
                if(!TextUtils.isEmpty(pass)){
                    passwordValidator.validateWithdrawPwd(pass);
                }
            }

            @Override
            public void onForgetPassword() {
                CommonUtils.notifyWithdrawPasswordForgotten(WithDrawActivity.this);
            }
        });
        dlg.show();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void setPasswordSuccess(SignalEvent e) {
        if (wallet != null) {
            wallet = wallet.newBuilder()
                    .isSetPassword(true)
                    .build();
        }
    }

}
