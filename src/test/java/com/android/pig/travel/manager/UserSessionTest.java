/*
 * Logs in through LoginApi against the local ApiServer and waits, idling the main looper, until
 * UserSession reports a login. The session must then give user id 2001 and a non-empty token, and
 * the login_info preference must hold that User encoded as protobuf bytes in Base64. logout is
 * called first to start without a session and again at the end, after which id, token and
 * preference must all be empty.
 */
package com.android.pig.travel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.android.pig.travel.request.LoginApi;
import com.android.pig.travel.util.SystemUtils;
import com.obririx.api.business.protobuf.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** A login keeps the user in the session and in the stored preferences; logout clears both. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @BeforeClass
    public static void startServer() {
        ApiServer.ensureStarted();
    }

    @Test
    public void sessionIsKeptAfterLoginAndClearedOnLogout() throws Exception {
        UserSession session = UserSession.getInstance();
        session.logout();
        assertFalse(session.isLoggedIn());

        LoginApi api = LoginApi.getInstance();
        api.setAccount("86-13900000001");
        api.setPassword("123456");
        api.login();
        // Up to 500 rounds of 20 ms, about 10 s; the looper is idled every round so that
        // main-thread callbacks completing the login can run.
        for (int i = 0; i < 500 && !session.isLoggedIn(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(session.isLoggedIn());
        assertEquals(2001L, session.getUserId());
        assertFalse(session.getToken().isEmpty());
        String stored = SystemUtils.getAppPreferences().getString("login_info", "");
        // Flag 0 is Base64.DEFAULT; the decoded bytes are parsed with the generated User adapter.
        assertEquals(2001L, User.ADAPTER.decode(Base64.decode(stored, 0)).id.longValue());

        session.logout();
        assertFalse(session.isLoggedIn());
        assertEquals(0L, session.getUserId());
        assertEquals("", session.getToken());
        assertEquals("", SystemUtils.getAppPreferences().getString("login_info", ""));
    }
}
