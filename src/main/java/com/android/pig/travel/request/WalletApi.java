/*
 * A singleton handler that asks for the wallet balance with a command that has no body and hands
 * the Wallet reply to each WalletCallback listener.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.WalletCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Wallet;
import com.squareup.wire.Message;

/**
 * 钱包
 */
public final class WalletApi extends BaseHandler<WalletCallback> {

    private static volatile WalletApi instance;
    private static Object lock = new Object();

    private WalletApi() {

    }

    /**
     * Double-checked locking on lock with a volatile instance; because the constructor is private,
     * this is the only way to get the object.
     */
    public static WalletApi getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WalletApi();
                }
            }
        }
        return instance;
    }

    public final void requestBalance() {
        send(Cmd.GetWalletBalance);

    }


    @Override
    public final void onResponse(int requestId, Message request, final Message response) {

        notifyListeners(new WeakCallbackList.CallbackAction<WalletCallback>() {
            @Override
            public void invoke(WalletCallback listener) {
                // The cast happens inside invoke, once per listener, so a null response arrives as
                // null, and with no listeners the cast never runs.
                listener.onSuccess((Wallet) response);
            }
        });
    }
}
