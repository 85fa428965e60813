/*
 * Listener told through onWalletLoaded when a Wallet arrives; BaseView adds start and error hooks.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Wallet;

/**
 * ApplyWithdrawRequester 的回调.
 */
public interface WalletView extends BaseView {
    void onWalletLoaded(Wallet wallet);
}
