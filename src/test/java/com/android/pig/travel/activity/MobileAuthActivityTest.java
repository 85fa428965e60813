/*
 * Drives the SMS check that comes before setting a withdraw password, using Robolectric screens
 * against the test ApiServer. openFromWithdraw logs in, builds the withdraw screen with the
 * session's wallet and follows its start into the auth screen. sendCode reads the server's issued
 * captcha before and after the tap, so it returns only a freshly issued code. next types a code
 * and taps next. The tests check where a right code leads, with and without the withdraw entry,
 * and that an empty or wrong code keeps the screen open.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

import apiserver.ApiServer;

/** The guide, without a withdraw password yet, confirms the bound mobile by SMS before setting one. */
@RunWith(RobolectricTestRunner.class)
public class MobileAuthActivityTest {

    private static MobileAuthActivity openFromWithdraw(String mobile) {
        ScreenTests.login(mobile);
        Wallet wallet = ScreenTests.wallet();
        // The wallet goes in as the "value" extra, which is how the withdraw screen reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("value", wallet);
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
        // What the apply button does while the wallet has no password.
        withdraw.goToMobileAuth();
        // The auth screen is built from the intent the withdraw screen started, not from a
        // hand-made one, so its extras are the ones the app sets.
        MobileAuthActivity auth = Screens.started(withdraw, MobileAuthActivity.class);
        // substring(7) of an 11-digit mobile keeps its last four digits, for example "0001" for
        // 13900000001. That tail is all the tips text must contain.
        assertTrue(((TextView) auth.findViewById(R.id.tv_tips)).getText().toString().contains(mobile.substring(7)));
        return auth;
    }

    /** Asks for the code and returns it once the server has issued a new one to the mobile. */
    private static String sendCode(MobileAuthActivity auth, String mobile) {
        // The code issued before the tap is the baseline. The wait ends only when a different code
        // appears, not when a code is left over from an earlier send to the same mobile.
        String before = ApiServer.issuedCaptcha(mobile);
        Screens.click(auth.findViewById(R.id.btn_get_code));
        // Equality is checked with Objects.equals because the baseline is null when nothing was
        // issued yet.
        ScreenTests.await(() -> !Objects.equals(before, ApiServer.issuedCaptcha(mobile)));
        return ApiServer.issuedCaptcha(mobile);
    }

    private static void next(MobileAuthActivity auth, String code) {
        ((EditText) auth.findViewById(R.id.et_validate_code)).setText(code);
        Screens.click(auth.findViewById(R.id.btn_next));
    }

    @Test
    public void theSmsCodeLeadsToTheWithdrawPassword() {
        MobileAuthActivity auth = openFromWithdraw("13900000001");
        String code = sendCode(auth, "13900000001");
        // Once a code has been sent, the get-code button stays disabled.
        assertFalse(auth.findViewById(R.id.btn_get_code).isEnabled());
        next(auth, code);
        // Finishing alone is not enough: the next started activity must also be the password
        // screen.
        ScreenTests.await(auth::isFinishing);
        assertEquals(SetWithdrawPwdActivity.class.getName(),
                shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedWithoutTheWithdrawTypeTheCodeOnlyClosesTheScreen() {
        ScreenTests.login("13800000001");
        // The intent carries no extras, which is the case where a right code starts nothing.
        MobileAuthActivity auth = Robolectric.buildActivity(MobileAuthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileAuthActivity.class)).setup().get();
        next(auth, sendCode(auth, "13800000001"));
        ScreenTests.await(auth::isFinishing);
        // A null next intent proves the screen closed without starting anything.
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void anEmptyOrWrongCodeKeepsTheScreen() {
        MobileAuthActivity auth = openFromWithdraw("13900000002");
        next(auth, "");
        // The empty code is rejected before any request, so the toast can be read at once without
        // waiting.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = sendCode(auth, "13900000002");
        // Picks a code that surely differs from the issued one: "000000", or "111111" if the
        // server happened to issue "000000".
        next(auth, "000000".equals(code) ? "111111" : "000000");
        ScreenTests.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(auth.isFinishing());
        // After a wrong code the get-code button is enabled again, even though a code was sent
        // just before.
        assertTrue(auth.findViewById(R.id.btn_get_code).isEnabled());
    }
}
