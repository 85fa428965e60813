/*
 * Sends real login requests through LoginApi to the local ApiServer and records, in a Heard
 * listener, the start command, the user or the error, and the thread on which the answer arrived.
 * Three cases are covered: a valid login decoded into user 1001, a wrong password answered with
 * ERROR_PWD and its message, and a server on a free port that answers HTTP 500, which must come
 * out as Code_Http_NOT_200. After each test the base URL is set back to the app config's API URL
 * and the session is logged out, so neither a redirected URL nor a login carries into the next
 * test.
 */
package com.android.pig.travel.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.auth.callback.UserCallback;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.LoginApi;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.User;
import com.squareup.wire.Message;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

import apiserver.ApiServer;

/**
 * A requester's command goes through ApiRequestTask and RequestDispatcher to the API stand-in and
 * back: the decoded answer, a server error code and an HTTP error each reach the listener, on the
 * main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRoundTripTest {

    /** What a login listener heard, and on which thread. */
    static final class Heard implements UserCallback {
        Cmd started;
        User user;
        Integer errorCode;
        String errorMessage;
        /**
         * Set by whichever answer callback ran, so the tests can compare it with the main looper's
         * thread.
         */
        Thread thread;

        @Override
        public void onRequestStart(Cmd cmd, Message body) {
            started = cmd;
        }

        @Override
        public void onUserLoaded(User user) {
            this.user = user;
            thread = Thread.currentThread();
        }

        @Override
        public void onError(int code, String msg) {
            errorCode = code;
            errorMessage = msg;
            thread = Thread.currentThread();
        }

        /**
         * True once either a user or an error code has arrived; onRequestStart alone does not
         * count.
         */
        boolean answered() {
            return user != null || errorCode != null;
        }
    }

    @BeforeClass
    public static void startServer() {
        ApiServer.ensureStarted();
    }

    @After
    public void restoreBaseUrlAndLogOut() {
        ApiRequestTask.setBaseUrl(AstApp.getInstance().getConfig().getApiUrl());
        UserSession.getInstance().logout();
    }

    /**
     * The listener is added before login and removed afterwards so it does not hear requests made
     * later through the same LoginApi.
     */
    private static Heard login(String account, String password) throws InterruptedException {
        Heard heard = new Heard();
        LoginApi api = LoginApi.getInstance();
        api.addListener(heard);
        api.setAccount(account);
        api.setPassword(password);
        api.login();
        // Waits up to 500 x 20 ms, idling the main looper so an answer posted to it gets
        // delivered; heard stays unanswered if the limit passes.
        for (int i = 0; i < 500 && !heard.answered(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        api.removeListener(heard);
        return heard;
    }

    @Test
    public void answerIsDecodedByItsCmdAndReachesTheListenerOnTheMainThread() throws Exception {
        Heard heard = login("86-13800000001", "123456");
        assertEquals(Cmd.UserLogin, heard.started);
        assertNull(heard.errorCode);
        assertNotNull(heard.user);
        assertEquals(1001L, heard.user.id.longValue());
        assertSame(Looper.getMainLooper().getThread(), heard.thread);
    }

    @Test
    public void serverErrorCodeReachesTheListenerAsAnError() throws Exception {
        Heard heard = login("86-13800000001", "wrong-password");
        assertNull(heard.user);
        assertEquals(Integer.valueOf(ErrorCode.ERROR_PWD.getCode()), heard.errorCode);
        assertEquals("密码错误", heard.errorMessage);
        assertSame(Looper.getMainLooper().getThread(), heard.thread);
    }

    @Test
    public void httpErrorReachesTheListenerAsAnError() throws Exception {
        // Port 0 lets the OS pick a free port, read back through getAddress; backlog 0 means the
        // system default.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends no body, so the client gets a bare 500.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // Every request now goes to the failing server; the @After method restores the
            // configured URL even if an assertion here fails.
            ApiRequestTask.setBaseUrl("http://127.0.0.1:" + failing.getAddress().getPort());
            Heard heard = login("86-13800000001", "123456");
            assertNull(heard.user);
            assertEquals(Integer.valueOf(ErrorCode.Code_Http_NOT_200.getCode()), heard.errorCode);
        } finally {
            failing.stop(0);
        }
    }
}
