package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.view.TitleEditText;
import com.obririx.api.business.protobuf.AccountType;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide's withdrawal accounts: the list, as the withdrawal screen's account row opens it, the add form it opens, and the account picked for the withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAccountScreensTest {
    @Before
    public void guideLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13900000002", "123456");
    }

    @Test
    public void anAddedAccountShowsInTheListAndIsTheWithdrawalsAccount() {
        // As the wallet tab's withdraw button opens it, with the wallet that the tab loaded.
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WithDrawActivity.class).putExtra("value", ScreenTests.wallet())).setup().get();
        assertEquals("请选择", ((TextView) withdraw.findViewById(R.id.account_type_view)).getText().toString());
        Screens.tap(withdraw.findViewById(R.id.withdraw_type_layout));
        AccountListActivity accounts = Screens.started(withdraw, AccountListActivity.class);
        Screens.click(accounts.findViewById(R.id.tool_bar_right_container));
        AddAccountActivity add = Screens.started(accounts, AddAccountActivity.class);

        // the type page that the form opens answers with the chosen type
        Screens.click(add.findViewById(R.id.select_type_view));
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("select_withdraw_type", AccountType.ACCOUNT_TYPE_ALIPAY));
        ((TitleEditText) add.findViewById(R.id.input_account_view)).setText("xiaomei@example.com");
        ((TitleEditText) add.findViewById(R.id.input_name_view)).setText("曼谷小美");
        Screens.click(add.findViewById(R.id.btn_add));
        Await.until("the account to be added", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        shadowOf(accounts).receiveResult(shadowOf(accounts).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Await.until("the list", () -> Screens.texts(accounts.getRecyclerView()).contains("xiaomei@example.com"));
        assertTrue(Screens.texts(accounts.getRecyclerView()).contains("曼谷小美"));

        // the account, picked in the list, is the one that the withdrawal goes to
        BecomeGuideScreensTest.tap(ScreenTests.laidOut(accounts.getRecyclerView()), "账号：xiaomei@example.com");
        assertTrue(accounts.isFinishing());
        shadowOf(withdraw).receiveResult(accounts.getIntent(), shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        assertEquals("支付宝 曼谷小美", ((TextView) withdraw.findViewById(R.id.account_type_view)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.amount_view)).setText("100");
        assertTrue(withdraw.findViewById(R.id.apply_btn).isEnabled());
    }
}
