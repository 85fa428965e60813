/*
 * Listener that receives a loaded Wallet, with BaseView's request-start and error hooks.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Wallet;

/**
 * WalletApi 的回调.
 */
public interface WalletCallback extends BaseView {
    void onSuccess(Wallet wallet);
}
