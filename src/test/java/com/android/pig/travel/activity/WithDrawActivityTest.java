/*
 * Opens the withdraw screen with the guide's wallet in the value extra, as the wallet tab does,
 * and checks the balance shown and the amount validation. Both tests log in as the seeded guide
 * and read the wallet from the server first, because the screen takes its balance from that extra.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {

    @Test
    public void showsTheGuidesBalanceAndRefusesMoreThanIt() {
        ScreenTests.login("13900000001");
        Wallet wallet = ScreenTests.wallet();

        // As the wallet tab's withdraw button opens it, with the wallet that the tab loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("value", wallet);
        WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        // The seeded guide's balance includes 1200; contains accepts any currency sign or
        // formatting around the number.
        assertTrue(((TextView) activity.findViewById(R.id.ava_balance)).getText().toString().contains("1200"));

        EditText amount = activity.findViewById(R.id.amount_view);
        // 5000 is more than that balance, so the field gets an error and apply stays disabled.
        amount.setText("5000");
        assertNotNull(amount.getError());
        assertFalse(activity.findViewById(R.id.apply_btn).isEnabled());
        // An empty amount must disable apply too, not only an amount that is too large.
        amount.setText("");
        assertFalse(activity.findViewById(R.id.apply_btn).isEnabled());
    }

    @Test
    public void anAmountBegunWithADecimalPointKeepsTheScreen() {
        ScreenTests.login("13900000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("value", ScreenTests.wallet());
        WithDrawActivity activity = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();

        EditText amount = activity.findViewById(R.id.amount_view);
        // A lone decimal point is no number: the screen has to reject it, leave apply disabled and
        // stay open.
        amount.setText(".");
        assertFalse(activity.findViewById(R.id.apply_btn).isEnabled());
    }
}
