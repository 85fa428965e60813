/*
 * Drives the registration screen with a phone number and password and checks what follows the
 * register tap. fill starts the local API server, opens the screen, types both fields and taps
 * register, and each test then checks the outcome. A valid password must lead to a verification
 * code for that number and a move to the code screen carrying the phone; a three-character
 * password must be refused on the field, with no code issued.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    private static RegistActivity fill(String phone, String password) {
        // The API server is started before the screen opens, so the code request has a server that
        // records issued codes.
        ApiServer.ensureStarted();
        RegistActivity activity = ScreenTests.open(RegistActivity.class, RouterUtils.buildUrl("regist_page"));
        ((EditText) activity.findViewById(R.id.phone_v)).setText(phone);
        ((EditText) activity.findViewById(R.id.pass_v)).setText(password);
        Screens.click(activity.findViewById(R.id.regist_btn));
        return activity;
    }

    @Test
    public void aNewNumberGetsItsCodeAndGoesOnToTheCodeScreen() {
        RegistActivity activity = fill("13700000009", "123456");
        // The server records the code it issued for this number, so the test waits on that record
        // rather than on any view.
        ScreenTests.await(() -> ApiServer.issuedCaptcha("13700000009") != null);
        final Intent[] next = new Intent[1];
        ScreenTests.await(() -> {
            // The loop takes every recorded launch, since other screens may start before the code
            // screen; only a CaptchaActivity launch is kept.
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
                if (CaptchaActivity.class.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                }
            }
            return next[0] != null;
        });
        // The code screen needs the phone number to check the code against.
        assertEquals("13700000009", next[0].getStringExtra("phone"));
    }

    @Test
    public void aShortPasswordIsRefusedBeforeAnyCodeIsSent() {
        RegistActivity activity = fill("13700000008", "123");
        // The error is set on the password field itself.
        assertNotNull(((EditText) activity.findViewById(R.id.pass_v)).getError());
        // No code issued means the password was refused before any request was made.
        assertNull(ApiServer.issuedCaptcha("13700000008"));
    }
}
