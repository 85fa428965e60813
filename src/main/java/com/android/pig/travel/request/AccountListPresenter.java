/*
 * Requests the account list and passes the AccountListResponse to each AccountListView that
 * notifyListeners invokes. loadAccounts starts the request, and onResponse delivers the result.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.AccountListView;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.AccountListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public final class AccountListPresenter extends BaseHandler<AccountListView> {
    public AccountListPresenter() {

    }


    public final void loadAccounts() {
        // Only the command is passed to send, with no request body.
        send(Cmd.AccountList);
    }


    @Override
    public final void onResponse(int cmd, Message request,
                              final Message response) {
        // The cast runs before any listener is notified. A null response passes the cast, so
        // listeners can receive null.
        final AccountListResponse accounts = (AccountListResponse) response;
        notifyListeners(new WeakCallbackList.CallbackAction<AccountListView>() {
            @Override
            public void invoke(AccountListView o) {
                o.onAccountListLoaded(accounts);
            }
        });

    }
}
