/*
 * Shows the wallet balance and routes to the withdrawal and trade-list screens. The activity
 * registers itself as a WalletCallback with WalletManager, which calls onPreRequest,
 * onReceiveWallet or onRequestFailed around each refresh. onPreRequest shows the loading page, and
 * the other two hide it. A received wallet updates the stored account details and WalletCache, and
 * onResume redraws the balance from that cache.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.engine.callback.WalletCallback;
import com.android.pig.travel.engine.WalletManager;
import com.android.pig.travel.manager.WalletCache;
import com.android.pig.travel.util.ToastUtil;
import com.android.pig.travel.util.Router;
import com.android.pig.travel.util.MoneyFormatter;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Wallet;
import com.squareup.wire.Message;

public class WalletActivity extends BaseActivity implements WalletCallback {
    @InjectView(R.id.remain_money)
    TextView remainMoney;

    /**
     * These start at zero and change only when a wallet with a user account arrives.
     */
    private float balance    = 0.0f;
    private float avaBalance = 0.0f;

    // 提现账户信息
    private String accountName;
    private String accountNo;
    private int    accountType;

    @Override
    protected void subOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wallet);
        ButterKnife.inject(this);

        WalletManager.getInstance().addCallback(this);
        WalletManager.getInstance().refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is repeated here because onStop removes it, so a screen coming back from
        // the background receives callbacks again.
        WalletManager.getInstance().addCallback(this);

        // Shows the cached balance at once, before any new wallet arrives.
        remainMoney.setText(MoneyFormatter.format(WalletCache.getInstance().getBalance()));
    }

    @Override
    protected void onStop() {
        super.onStop();

        WalletManager.getInstance().removeCallback(this);
    }

    @Override
    public void onReceiveWallet(Wallet wallet) {
        disMissLoadingView();

        // Without a user account, the account fields and the cache keep their old values, yet the
        // text below still shows wallet.balance.
        if (wallet.userAccount != null) {
            accountName = wallet.userAccount.accountName;
            accountNo = wallet.userAccount.account;
            accountType = wallet.userAccount.accountType.getValue();

            balance = wallet.balance;
            avaBalance = wallet.availableBalance;

            WalletCache.getInstance().setBalance(balance);
            WalletCache.getInstance().setAvailableBalance(avaBalance);
        }

        remainMoney.setText(MoneyFormatter.format(wallet.balance));
    }

    @OnClick(R.id.withdraw_btn)
    public void applyWithdraw(View v) {
        // Passes the account details from the last received wallet. Before one arrives they are
        // null and 0.
        Router.navigate(mContext, Router.buildUrl("apply_withdraw",
                new Pair<>("key_account_name", accountName),
                new Pair<>("key_account_no", accountNo),
                new Pair<>("key_account_type", accountType),
                new Pair<>("key_account_type", accountType),
                new Pair<>("key_account_type", accountType)));
    }

    @OnClick(R.id.money_detail)
    public void toDetail() {
        Router.navigate(mContext, Router.buildUrl("inner://", "get_trade_list", null), false, 0);
    }

    @Override
    public void onPreRequest(Cmd cmd, Message message) {
        showLoadingPage();
    }

    @Override
    public void onRequestFailed(int errCode, String errMsg) {
        disMissLoadingView();
        ToastUtil.show(mContext, errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 154 triggers a wallet refresh.
        if (requestCode == 154) {
            WalletManager.getInstance().refresh();
        }
    }
}
