package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
    public void registeredPasswordLogsInAndReturnsToTheCaller() {
        LoginActivity login = openWith("86-13800000001", "123456");
        login.findViewById(R.id.login_btn).performClick();
        Await.until("login to finish", login::isFinishing);
        assertEquals(157, shadowOf(login).getResultCode());
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(1001L, UserSession.getInstance().getUserId());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = openWith("86-13800000001", "654321");
        login.findViewById(R.id.login_btn).performClick();
        Await.until("the error toast", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginButtonWaitsForBothFields() {
        LoginActivity login = openWith("86-13800000001", "");
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        ((EditText) login.findViewById(R.id.pass_word)).setText("123456");
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
    }
}
