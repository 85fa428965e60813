/*
 * Callback contract that hands an implementer an AccountListResponse, on top of whatever BaseView
 * declares.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.AccountListResponse;

/**
 * AccountListPresenter 的回调.
 */
public interface AccountListView extends BaseView {
    void onAccountListLoaded(AccountListResponse response);
}
