/*
 * Sets a withdraw password for a guide, applies a 200 withdrawal to an Alipay account, then opens
 * the trade list by route. It taps the first bill and checks that the detail shows the amount and
 * the account. The server starts once for the class, and the anonymous listeners write their
 * results into the one-element array fields that the waits read.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.auth.callback.WalletView;
import com.android.pig.travel.request.ApplyWithdrawRequester;
import com.android.pig.travel.request.WithdrawPasswordRequester;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.AccountType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Wallet;
import com.squareup.wire.Message;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** A withdrawal's bill, tapped in the guide's bill list, opens its detail from the server. */
@RunWith(RobolectricTestRunner.class)
public class BillDetailActivityTest {
    /**
     * Array fields let the anonymous listeners store results that the waits poll.
     */
    private final Wallet[] wallet = new Wallet[1];
    private final boolean[] passwordSet = new boolean[1];

    @BeforeClass
    public static void startServer() {
        ApiServer.ensureStarted();
    }

    @Test
    public void theWithdrawalsBillShowsItsDetail() {
        Screens.login("86-13900000001", "123456");
        WithdrawPasswordRequester password = new WithdrawPasswordRequester();
        RequestCallback set = new RequestCallback() {
            public void onSuccess() { passwordSet[0] = true; }
            public void onRequestStart(Cmd cmd, Message body) { }
            public void onError(int code, String msg) { throw new AssertionError(msg); }
        };
        password.addListener(set);
        // The password is set and acknowledged before the withdrawal is applied.
        password.setWithdrawPassword("654321");
        Await.until("the withdraw password", () -> passwordSet[0]);
        WalletView loaded = new WalletView() {
            public void onWalletLoaded(Wallet w) { wallet[0] = w; }
            public void onRequestStart(Cmd cmd, Message body) { }
            public void onError(int code, String msg) { throw new AssertionError(msg); }
        };
        ApplyWithdrawRequester.getInstance().addListener(loaded);
        // The amount 200f is what the detail later shows as -200.
        ApplyWithdrawRequester.getInstance().applyWithdraw(200f, "alipay@example.com", "阿健", AccountType.ACCOUNT_TYPE_ALIPAY, 0);
        Await.until("the withdrawal", () -> wallet[0] != null);
        // Removing the listener from the shared requester keeps later requests from reaching this
        // test.
        ApplyWithdrawRequester.getInstance().removeListener(loaded);

        TradeListActivity bills = Screens.open(TradeListActivity.class, RouterUtils.buildUrl("get_trade_list"));
        RecyclerView list = bills.findViewById(R.id.base_list_recycler_view);
        // The adapter may still be null while the list loads, so it is checked before its texts
        // are read.
        Await.until("the bills", () -> list.getAdapter() != null && Screens.texts(list).contains("提现"));
        // Binds position 0 by hand, as the list is not laid out; the first bill is taken to be the
        // withdrawal.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        Screens.click(row.itemView);

        BillDetailActivity detail = Screens.started(bills, BillDetailActivity.class);
        RecyclerView items = detail.findViewById(R.id.recycler_view);
        // The detail loads from the server, so the amount is awaited before the type and account
        // are checked.
        Await.until("the bill detail", () -> Screens.texts(items).contains("-200"));
        String shown = Screens.texts(items);
        assertTrue(shown, shown.contains("提现") && shown.contains("alipay@example.com"));
    }
}
