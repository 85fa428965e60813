/*
 * Drives the phone login screen under Robolectric against the local API server. One test asks for
 * an SMS code, types the code the server issued for that number and submits it. It then expects
 * the session to hold user 2001 and the screen to finish with result code 157. The other test
 * checks two things: the code button stays usable when no phone was typed, and a wrong code leaves
 * the user logged out with the screen still open.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    private PhoneLoginActivity activity;

    @Before
    public void open() {
        // The screen's requests go to this server, so it has to be running before the activity is
        // built.
        ApiServer.ensureStarted();
        // UserSession is a shared singleton, so a login left over from an earlier test would make
        // the logged-in and logged-out checks meaningless.
        UserSession.getInstance().logout();
        // As the browser screen opens it for a page that needs a login.
        activity = Robolectric.buildActivity(PhoneLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeLogsTheUserIn() {
        type(R.id.login_mobile_text, "13900000001");
        activity.findViewById(R.id.login_get_verification_code_btn).performClick();
        // The code request completes asynchronously. Reading the server's captcha before it is
        // recorded would type null into the field.
        ScreenTests.await(() -> ApiServer.issuedCaptcha("13900000001") != null);
        // The code typed is exactly the one the server issued for this number, so this login is
        // expected to succeed.
        type(R.id.login_verification_code_input, ApiServer.issuedCaptcha("13900000001"));
        activity.findViewById(R.id.login_mobile_btn).performClick();

        // Login also completes asynchronously. The screen finishing marks that it is done, so the
        // session and result are read only afterwards.
        ScreenTests.await(() -> activity.isFinishing());
        assertEquals(2001L, UserSession.getInstance().getUserId());
        assertEquals(157, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void noCodeIsAskedForWithoutAPhoneAndAWrongCodeIsRefused() {
        // The mobile field is still empty here.
        activity.findViewById(R.id.login_get_verification_code_btn).performClick();
        assertTrue(activity.findViewById(R.id.login_get_verification_code_btn).isEnabled());

        type(R.id.login_mobile_text, "13800000001");
        type(R.id.login_verification_code_input, "000000");
        activity.findViewById(R.id.login_mobile_btn).performClick();
        // The toast shows that the server's refusal has arrived. Checking the session before it
        // would pass even while the login was still pending.
        ScreenTests.await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertFalse(activity.isFinishing());
    }
}
