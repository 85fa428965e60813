/*
 * Collects a new account: the user picks a type on a separate page, types an account number and a
 * name, and taps add. The chosen type comes back through onActivityResult, which also shows or
 * hides the number field and sets its hint. The add button sends a UserAccount through
 * AddAccountPresenter, whose listener is registered in initViews and removed in onDestroy. A
 * successful add returns RESULT_OK without data to the caller and closes the page, while errors
 * only show a toast.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.AddAccountView;
import com.android.pig.travel.request.AddAccountPresenter;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.CommonListItem;
import com.android.pig.travel.view.TitleEditText;
import com.obririx.api.business.protobuf.AccountType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserAccount;
import com.squareup.wire.Message;

public class AddAccountActivity extends ToolbarActivity {

    TitleEditText accountInputView;
    /**
     * Stays null until the picker returns a type, and while it is null the add button does
     * nothing.
     */
    AccountType accountType = null;

    AddAccountPresenter addAccountPresenter = new AddAccountPresenter();

    TitleEditText nameInputView;
    private CommonListItem selectTypeView;

    /**
     * Held in a field so the same instance can be passed to removeListener in onDestroy.
     */
    private AddAccountView presenterCallback = new AddAccountView() {
        @Override
        public final void onAccountAdded() {
            AddAccountActivity.this.hideLoadingDialog();
            AddAccountActivity.this.setResult(RESULT_OK);
            AddAccountActivity.this.finish();
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message result) {
            AddAccountActivity.this.showLoadingDialogWithText("");
        }

        @Override
        public final void onError(int errorCode, String errorMsg) {
            AddAccountActivity.this.hideLoadingDialog();
            ToastUtils.showAppToast(errorMsg);
        }
    };

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.addAccountPresenter.addListener(this.presenterCallback);
        this.selectTypeView = findViewById(R.id.select_type_view);
        this.selectTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 185 is the one onActivityResult matches to read the picked type.
                RouterUtils.openPage(AddAccountActivity.this, RouterUtils.buildUrl("inner://", "select_withdraw_type", null), true, 185);
            }
        });
        this.accountInputView = findViewById(R.id.input_account_view);
        this.nameInputView = findViewById(R.id.input_name_view);
        ((Button) findViewById(R.id.btn_add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountId = AddAccountActivity.this.accountInputView.getText();
                String accountName = AddAccountActivity.this.nameInputView.getText();
                // WeChat Pay accounts need no account number, only a name
                if (AddAccountActivity.this.accountType != null && ((!TextUtils.isEmpty(accountId) || AddAccountActivity.this.accountType == AccountType.ACCOUNT_TYPE_WECHATPAY) && !TextUtils.isEmpty(accountName))) {
                    AddAccountActivity.this.addAccountPresenter.addAccount(new UserAccount(accountName, accountId, AddAccountActivity.this.accountType, Integer.valueOf(0), Boolean.valueOf(false)));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener so the presenter no longer calls back into this finished
        // activity.
        this.addAccountPresenter.removeListener(this.presenterCallback);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 185) {
            // data is read only when resultCode is RESULT_OK; the cast assumes the picker put an
            // AccountType under this key.
            this.accountType = (AccountType) data.getSerializableExtra("select_withdraw_type");
            AccountType accountType = this.accountType;
            this.selectTypeView.setContent(CommonUtils.getAccountTypeText(accountType));
            if (accountType == AccountType.ACCOUNT_TYPE_WECHATPAY) {
                this.accountInputView.setVisibility(View.GONE);
            } else {
                this.accountInputView.setVisibility(View.VISIBLE);
            }
            // Types other than Alipay and bank, including WeChat Pay, get an empty hint.
            String hint = "";
            if (accountType == AccountType.ACCOUNT_TYPE_ALIPAY) {
                hint = "\u8bf7\u586b\u5199\u652f\u4ed8\u5b9d\u8d26\u53f7";
            } else if (accountType == AccountType.ACCOUNT_TYPE_BANK) {
                hint = "\u8bf7\u586b\u5199\u4e2d\u56fd\u5883\u5185\u94f6\u884c\u5361\u53f7";
            }
            this.accountInputView.setHint(hint);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
