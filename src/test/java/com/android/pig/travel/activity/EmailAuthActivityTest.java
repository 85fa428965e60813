/*
 * Drives the email row end to end under Robolectric. A logged-in user opens the user info screen,
 * and its email row starts EmailAuthActivity for a result. The test checks the address field's
 * validation, then saves a valid address. After the sent dialog is dismissed, result code 165 goes
 * back to the info screen, and the test waits until both the session's verify text and the row
 * show the pending label.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user info screen's email row: an address is sent for verification and shows as pending. */
@RunWith(RobolectricTestRunner.class)
public class EmailAuthActivityTest {

    @Test
    public void anAddressIsSentForVerificationAndShowsAsPending() {
        ScreenTests.login("13800000001");
        UserInfoActivity info = Screens.open(UserInfoActivity.class, RouterUtils.buildUrl("edit_user_info"));
        Screens.click(info.findViewById(R.id.email_view));
        // getNextStartedActivityForResult takes the intent that the row's click queued. The same
        // intent is reused to build the email screen and, later, to route its result back to the
        // info screen.
        Intent toEmail = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(EmailAuthActivity.class.getName(), toEmail.getComponent().getClassName());
        // Building the email screen from that intent gives it the same extras the info screen put
        // there.
        EmailAuthActivity email = Robolectric.buildActivity(EmailAuthActivity.class, toEmail).setup().get();
        EditText address = email.findViewById(R.id.edit_area);

        // an address needs an @; an emptied field says so
        address.setText("you");
        assertFalse(email.findViewById(R.id.save_btn).isEnabled());
        address.setText("");
        assertEquals(email.getString(R.string.input_email), address.getError().toString());
        address.setText("you@example.com");
        assertTrue(email.findViewById(R.id.save_btn).isEnabled());

        Screens.click(email.findViewById(R.id.save_btn));
        Await.until("the sent mail", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Idling the main looper runs any work the dismissal queued, so the screen's finish and
        // result are in place before they are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(email.isFinishing());
        assertEquals(165, shadowOf(email).getResultCode());

        // The result is delivered under the original intent. The pending text is then awaited in
        // the session first and in the row second, because each may change only after the result
        // is handled.
        shadowOf(info).receiveResult(toEmail, 165, shadowOf(email).getResultIntent());
        Await.until("the pending email", () -> "验证中".equals(UserSession.getInstance().getEmailVerifyText()));
        Await.until("the email row", () -> Screens.texts(info.findViewById(R.id.email_view)).contains("验证中"));
    }
}
