/*
 * Lets the user choose a withdrawal account type and returns it to the caller. Each of the three
 * click handlers puts one AccountType value under "select_withdraw_type", sets RESULT_OK and
 * closes with a custom transition. The WeChat option appears only when the session reports WeChat
 * is bound.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.obririx.api.business.protobuf.AccountType;

public class SelectWithdrawTypeActivity extends ToolbarActivity {
    /**
     * Its click handler returns ACCOUNT_TYPE_ALIPAY.
     */
    @BindView(R.id.withdraw_jifubao)
    TextView JifubaoWithdraw;

    @BindView(R.id.withdraw_bank_count)
    TextView bankCountWithDraw;

    @BindView(R.id.withdraw_wechat_count)
    TextView wechatWithDraw;


    @Override
    protected final int getLayoutId() {
        return R.layout.activity_select_withdraw_type;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);
        // GONE also removes the option's space from the layout.
        if(UserSession.getInstance().isWechatBound()){
            wechatWithDraw.setVisibility(View.VISIBLE);
        }else{
            wechatWithDraw.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.withdraw_jifubao)
    public void selectJifubao(View view){
        Intent intent = new Intent();
        // The enum travels as a Serializable extra, so the caller reads it back under the same
        // key.
        intent.putExtra("select_withdraw_type", AccountType.ACCOUNT_TYPE_ALIPAY);
        setResult(RESULT_OK, intent);
        finish();
        // Called after finish so the given animations apply to this screen's exit.
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @OnClick(R.id.withdraw_bank_count)
    public void selectBankCount(View view){
        Intent intent = new Intent();
        intent.putExtra("select_withdraw_type", AccountType.ACCOUNT_TYPE_BANK);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @OnClick(R.id.withdraw_wechat_count)
    public void selectWechatCount(View view){
        Intent intent = new Intent();
        intent.putExtra("select_withdraw_type", AccountType.ACCOUNT_TYPE_WECHATPAY);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

}
