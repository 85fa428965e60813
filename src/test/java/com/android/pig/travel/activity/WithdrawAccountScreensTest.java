package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.pig.travel.R;
import com.android.pig.travel.view.TitleEditText;
import com.obririx.api.business.protobuf.AccountType;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide's withdrawal accounts: the list, as the withdrawal screen opens it, and the add form it opens. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAccountScreensTest {
    @Before
    public void guideLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13900000002", "123456");
    }

    @Test
    public void anAddedAccountShowsInTheList() {
        AccountListActivity accounts = Robolectric.buildActivity(AccountListActivity.class,
                new Intent(Robolectric.buildActivity(Activity.class).get(), AccountListActivity.class)).setup().get();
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
    }
}
