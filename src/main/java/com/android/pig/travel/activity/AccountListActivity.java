/*
 * Shows the user's accounts in a recycler list so one can be picked and returned to the caller,
 * deleted after a long press, or added through AddAccountActivity. The base class supplies the
 * list machinery: createPresenter builds the AccountListPresenter that loadData and
 * onActivityResult both reuse, createModel builds the view callback that fills or empties the list
 * from the response, and createAdapter wires item taps and long presses. The selected account
 * arrives as an intent extra and is mirrored in the adapter. When that account is deleted, it is
 * cleared in both places.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.adapter.recyclerview.AccountListAdapter;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.auth.callback.AccountListView;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.ExitEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.request.AccountListPresenter;
import com.android.pig.travel.request.DeleteAccountPresenter;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.module.EmptyState;
import com.obririx.api.business.protobuf.AccountListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserAccount;
import com.squareup.wire.Message;

public class AccountListActivity extends BaseRecyclerActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    private RequestCallback deleteCallback;

    AccountListAdapter accountAdapter;
    private AccountListPresenter accountPresenter;
    /**
     * Account marked as chosen in the list; null when the caller passed no "default_account"
     * extra, or after that account has been deleted.
     */
    UserAccount selectedAccount;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // getSerializableExtra gives null when the extra is absent, which leaves no account
        // preselected.
        this.selectedAccount = (UserAccount) getIntent().getSerializableExtra("default_account");
        super.initViews(savedInstanceState);
        setToolbarTitle("\u9009\u62e9\u8d26\u6237");
        setRightText("\u65b0\u5efa\u8d26\u6237");
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 229 is the one onActivityResult checks before reloading the list.
                startActivityForResult(new Intent(AccountListActivity.this, AddAccountActivity.class), 229);
            }
        });
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        this.accountAdapter = new AccountListAdapter(this);
        // Hands the adapter the same account held in selectedAccount, possibly null; both are
        // cleared together when that account is deleted.
        this.accountAdapter.setSelectedAccount(this.selectedAccount);
        this.accountAdapter.setListener(new AccountListAdapter.OnAccountClickListener() {
            @Override
            public final void onAccountClick(UserAccount account) {
                Intent intent = new Intent();
                intent.putExtra("value", account);
                // The chosen account is returned under the "value" extra.
                AccountListActivity.this.setResult(RESULT_OK, intent);
                AccountListActivity.this.finish();
            }

            @Override
            public final void onAccountLongClick(final UserAccount account, final int index) {
                // The dialog offers a single entry, so any item click starts the delete and the
                // clicked position is ignored.
                DialogUtils.showListDialog(AccountListActivity.this, new String[]{"\u5220\u9664"}, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        DeleteAccountPresenter deletePresenter = new DeleteAccountPresenter();
                        deletePresenter.addListener(deleteCallback = new RequestCallback() {
                            @Override
                            public final void onSuccess() {
                                AccountListActivity.this.hideLoadingDialog();
                                // index is the row position captured at long-press time; the list
                                // is not reloaded, and only this row is removed.
                                AccountListActivity.this.accountAdapter.removeAt(index);
                                // The deleted account was the selected one: clear the selection
                                if (AccountListActivity.this.selectedAccount != null && account.id.equals(AccountListActivity.this.selectedAccount.id)) {
                                    AccountListActivity.this.selectedAccount = null;
                                    AccountListActivity.this.accountAdapter.setSelectedAccount((UserAccount) null);
                                    EventDispatcher.getInstance().postExit(new ExitEvent());
                                }
                            }

                            @Override
                            public final void onRequestStart(Cmd cmd, Message message) {
                                AccountListActivity.this.showLoadingDialogWithText("");
                            }

                            @Override
                            public final void onError(int errorCode, String errorMsg) {
                                AccountListActivity.this.hideLoadingDialog();
                                ToastUtils.showAppToast(errorMsg);
                            }
                        });
                        deletePresenter.deleteAccount(account);
                    }
                }).show();
            }
        });
        return this.accountAdapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reload the list after a new account was added
        if (resultCode == RESULT_OK && requestCode == 229) {
            // Fetches the whole list again instead of inserting locally, because
            // AddAccountActivity returns only RESULT_OK with no data.
            this.accountPresenter.loadAccounts();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final void loadData() {
        // Uses the presenter built in createPresenter, so that method must have run before the
        // first load.
        this.accountPresenter.loadAccounts();
    }

    @Override
    protected final BaseHandler createPresenter() {
        this.accountPresenter = new AccountListPresenter();
        return this.accountPresenter;
    }

    @Override
    protected final BaseView createModel() {
        return new AccountListView() {
            @Override
            public final void onAccountListLoaded(AccountListResponse response) {
                AccountListActivity.this.hideError();
                AccountListActivity.this.hideLoadingView();
                AccountListActivity.this.getLoadMoreContainer().loadMoreFinish(false, false);
                // On an empty result the empty-account state is shown and the adapter is left
                // unchanged, so replaceAll and refresh are skipped.
                if (ListUtils.isListEmpty(response.accounts)) {
                    AccountListActivity.this.showError(EmptyState.emptyAccount);
                    return;
                }
                AccountListActivity.this.accountAdapter.replaceAll(response.accounts);
                AccountListActivity.this.refresh();
            }

            @Override
            public final void onRequestStart(Cmd cmd, Message message) {
                // The first load shows the page loading view, whereas deletes use a loading dialog
                // instead.
                AccountListActivity.this.showLoadingView();
            }

            @Override
            public final void onError(int errorCode, String errorMsg) {
                AccountListActivity.this.hideLoadingView();
                AccountListActivity.this.getLoadMoreContainer().loadMoreFinish(false, false);
                // Load errors replace the list with an error page built from the code and message,
                // while delete errors only show a toast.
                AccountListActivity.this.showErrorPage(errorCode, errorMsg);
            }
        };
    }
}
