/*
 * Submits a withdrawal from one shared instance and passes the resulting wallet to listeners.
 * getInstance creates that instance lazily with double-checked locking on a static lock, and the
 * volatile field makes the fully built instance visible to other threads.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.WalletView;
import com.obririx.api.business.protobuf.AccountType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Wallet;
import com.obririx.api.business.protobuf.WithdrawRequest;
import com.squareup.wire.Message;

/**
 * 提现
 */
public final class ApplyWithdrawRequester extends BaseHandler<WalletView> {

    private static volatile ApplyWithdrawRequester instance;

    private static Object lock = new Object();

    private ApplyWithdrawRequester() {
    }

    public static ApplyWithdrawRequester getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ApplyWithdrawRequester();
                }
            }
        }
        return instance;
    }

    /**
     * 申请提现
     */
    public final void applyWithdraw(float fee, String accountNo, String accountName,
            AccountType type,int withdrawChannelId) {
        // WithdrawRequest takes the account name before the account number, the reverse of this
        // method's parameter order, so keep this argument order when editing.
        WithdrawRequest withdrawRequest =
                new WithdrawRequest(fee, accountName, accountNo, type,withdrawChannelId);
        send(Cmd.ApplyWithdraw, withdrawRequest);
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        // Unchecked cast: a response for this command must be a Wallet.
        final Wallet wallet = (Wallet) response;
        notifyListeners(new WeakCallbackList.CallbackAction() {
            @Override public void invoke(Object listener) {
                ((WalletView) listener).onWalletLoaded(wallet);
            }
        });
    }
}
