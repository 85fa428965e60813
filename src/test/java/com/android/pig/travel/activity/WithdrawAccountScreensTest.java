/*
 * Walks a guide's withdrawal accounts through the screens: from the withdraw screen's account row
 * to the list, the add form and back. Each child screen's result is handed to its parent by hand
 * with receiveResult. The second test adds an account directly through AddAccountPresenter, opens
 * the list, and long-presses the row so that the delete menu shows instead of the account being
 * picked. Both tests start from the @Before login as the second seeded guide.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.AddAccountView;
import com.android.pig.travel.request.AddAccountPresenter;
import com.android.pig.travel.view.TitleEditText;
import com.obririx.api.business.protobuf.AccountType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserAccount;
import com.squareup.wire.Message;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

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
        // No account is chosen yet, so the row shows its placeholder.
        assertEquals("请选择", ((TextView) withdraw.findViewById(R.id.account_type_view)).getText().toString());
        Screens.tap(withdraw.findViewById(R.id.withdraw_type_layout));
        AccountListActivity accounts = Screens.started(withdraw, AccountListActivity.class);
        Screens.click(accounts.findViewById(R.id.tool_bar_right_container));
        AddAccountActivity add = Screens.started(accounts, AddAccountActivity.class);

        // the type page that the form opens answers with the chosen type
        Screens.click(add.findViewById(R.id.select_type_view));
        // The type picker is not run; its answer, the Alipay type under select_withdraw_type, is
        // injected into the form.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("select_withdraw_type", AccountType.ACCOUNT_TYPE_ALIPAY));
        ((TitleEditText) add.findViewById(R.id.input_account_view)).setText("xiaomei@example.com");
        ((TitleEditText) add.findViewById(R.id.input_name_view)).setText("曼谷小美");
        Screens.click(add.findViewById(R.id.btn_add));
        // Adding goes through the server, so the finish is awaited before the result code is read.
        Await.until("the account to be added", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The form's result is passed on with no data intent; the list then has to show the new
        // account, so the code alone is enough here.
        shadowOf(accounts).receiveResult(shadowOf(accounts).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Await.until("the list", () -> Screens.texts(accounts.getRecyclerView()).contains("xiaomei@example.com"));
        assertTrue(Screens.texts(accounts.getRecyclerView()).contains("曼谷小美"));

        // the account, picked in the list, is the one that the withdrawal goes to
        BecomeGuideScreensTest.tap(ScreenTests.laidOut(accounts.getRecyclerView()), "账号：xiaomei@example.com");
        assertTrue(accounts.isFinishing());
        // The list's own intent, result code and data are replayed into the withdraw screen as its
        // activity result.
        shadowOf(withdraw).receiveResult(accounts.getIntent(), shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        // The row now shows the type's label and the holder's name that was entered in the form.
        assertEquals("支付宝 曼谷小美", ((TextView) withdraw.findViewById(R.id.account_type_view)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.amount_view)).setText("100");
        // With an account picked and an amount of 100, apply becomes enabled.
        assertTrue(withdraw.findViewById(R.id.apply_btn).isEnabled());
    }

    @Test
    public void aLongPressedAccountIsDeletedNotPicked() {
        // A one-element array, so the anonymous listener can set the flag that the wait reads.
        boolean[] added = new boolean[1];
        AddAccountView view = new AddAccountView() {
            @Override
            public void onAccountAdded() {
                added[0] = true;
            }

            @Override
            public void onRequestStart(Cmd cmd, Message body) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        };
        AddAccountPresenter presenter = new AddAccountPresenter();
        presenter.addListener(view);
        // Added through the presenter, not the form, so this test starts with an account already
        // on the server.
        presenter.addAccount(new UserAccount("清迈阿玉", "ayu@example.com", AccountType.ACCOUNT_TYPE_ALIPAY, 0, false));
        Await.until("the account to be added", () -> added[0]);
        AccountListActivity accounts = Robolectric.buildActivity(AccountListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountListActivity.class)).setup().get();
        Await.until("the list", () -> Screens.texts(accounts.getRecyclerView()).contains("ayu@example.com"));

        // the finger holds the row past the long-press time, then lifts: the menu shows, the account is not picked
        View row = Screens.find(ScreenTests.laidOut(accounts.getRecyclerView()), TextView.class, "账号：ayu@example.com");
        // The text view found by its text has no click listener; the loop climbs to the parent row
        // that handles taps.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        // Down and up share t as their down time; idling 100 ms past the long-press timeout in
        // between lets the long press fire before the up arrives, so the up is not taken as a
        // click.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The list is still open, so the long press did not pick the account.
        assertFalse(accounts.isFinishing());
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        Await.until("the account to be deleted", () -> !Screens.texts(accounts.getRecyclerView()).contains("ayu@example.com"));
    }
}
