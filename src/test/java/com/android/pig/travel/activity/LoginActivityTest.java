/*
 * Tests the login screen against the local API server: password login for an unverified user, SMS
 * code login for a verified one, a wrong password, and the login button's enabling. openWith opens
 * the screen by its router URL and fills both fields without pressing anything, so each test
 * chooses when to click.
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

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Every test here talks to the server, so it is started before each one.
     */
    @Before
    public void server() {
        ApiServer.ensureStarted();
    }

    private LoginActivity openWith(String account, String password) {
        LoginActivity login = Screens.open(LoginActivity.class, RouterUtils.buildUrl("login"));
        ((EditText) login.findViewById(R.id.user_name)).setText(account);
        ((EditText) login.findViewById(R.id.pass_word)).setText(password);
        return login;
    }

    @Test
    public void registeredPasswordLogsInAndAsksAnUnverifiedUserToVerifyThePhone() {
        LoginActivity login = openWith("86-13900000002", "123456");
        Screens.click(login.findViewById(R.id.login_btn));
        // The next screen starts only after the server has answered, so the test waits for it
        // before checking the session.
        Await.until("the phone verification", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(UserSession.getInstance().isLoggedIn());
        // The session must hold the id the server gives this account, 2002.
        assertEquals(2002L, UserSession.getInstance().getUserId());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals("com.android.pig.travel.activity.PhoneAuthActivity", next.getComponent().getClassName());
        // The login screen stays open beneath the phone verification screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLogsInAVerifiedUserAndReturnsToTheCaller() {
        LoginActivity login = Screens.open(LoginActivity.class, RouterUtils.buildUrl("login"));
        // Switches the screen to the mobile account form before its fields are used.
        Screens.click(login.findViewById(R.id.activity_login_mobile_account_btn));
        ((EditText) login.findViewById(R.id.login_mobile_text)).setText("13900000001");
        Screens.click(login.findViewById(R.id.login_get_verification_code_btn));
        // The server keeps the code it issued for the number, so the test reads the code back
        // instead of receiving an SMS.
        Await.until("the code", () -> ApiServer.issuedCaptcha("13900000001") != null);
        ((EditText) login.findViewById(R.id.login_verification_code_input)).setText(ApiServer.issuedCaptcha("13900000001"));
        Screens.click(login.findViewById(R.id.login_mobile_btn));
        // A successful code login finishes the screen and sets a result for its caller.
        Await.until("the login to finish", login::isFinishing);
        assertEquals(157, shadowOf(login).getResultCode());
        assertEquals(2001L, UserSession.getInstance().getUserId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = openWith("86-13800000001", "654321");
        Screens.click(login.findViewById(R.id.login_btn));
        // The toast text must equal the server's message exactly.
        Await.until("the error toast", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginButtonWaitsForBothFields() {
        // With an empty password the button stays disabled; filling the field enables it without
        // any click, so the screen reacts to text changes.
        LoginActivity login = openWith("86-13800000001", "");
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        ((EditText) login.findViewById(R.id.pass_word)).setText("123456");
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
    }
}
