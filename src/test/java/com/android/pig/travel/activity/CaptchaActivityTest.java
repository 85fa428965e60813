/*
 * Exercises the captcha step of registration against a local ApiServer. A helper fills the
 * UserRegister and RegisterCaptchaPresenter singletons as the earlier registration screen would,
 * asks the server to issue a code and waits for it. It then opens CaptchaActivity through the
 * captcha route. One test types the issued code and expects the screen to finish with a result;
 * the other types a wrong code and expects a dialog while the screen stays open.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.request.RegisterCaptchaPresenter;
import com.android.pig.travel.request.UserRegister;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.RegistType;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The registration's captcha step, filled in as RegistActivity leaves it. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaActivityTest {
    @Before
    public void server() {
        // Every test talks to the local server, so it is brought up before each one.
        ApiServer.ensureStarted();
    }

    /**
     * Each test passes its own phone number, so codes issued by the shared server for one test are
     * never picked up by another.
     */
    private CaptchaActivity registering(String phone) {
        UserRegister.getInstance().setUserName("86-" + phone);
        UserRegister.getInstance().setPassword("123456");
        UserRegister.getInstance().setRegistType(RegistType.REGIST_TYPE_MOBILE);
        RegisterCaptchaPresenter.getInstance().setPhone(phone);
        RegisterCaptchaPresenter.getInstance().setCountryCode("86");
        RegisterCaptchaPresenter.getInstance().requestRegisterCaptcha();
        // Opening the screen before the server has issued a code would leave nothing for the test
        // to type, so it polls ApiServer for the code sent to this number.
        Await.until("the captcha to be sent", () -> ApiServer.issuedCaptcha(phone) != null);
        return Screens.open(CaptchaActivity.class, RouterUtils.buildUrl("captcha", new Pair<>("phone", phone)));
    }

    @Test
    public void theSentCodeRegistersTheUser() {
        CaptchaActivity captcha = registering("13700000011");
        assertTrue(((TextView) captcha.findViewById(R.id.tip_phone)).getText().toString().contains("13700000011"));
        EditText input = captcha.findViewById(R.id.chptcha_input);
        // With the input still empty, the confirm button must start out disabled.
        assertFalse(captcha.findViewById(R.id.confirm_btn).isEnabled());
        input.setText(ApiServer.issuedCaptcha("13700000011"));
        Screens.click(captcha.findViewById(R.id.confirm_btn));
        Await.until("the registration", captcha::isFinishing);
        // The exact result code the screen sets on a successful registration is checked, not just
        // that it finished.
        assertEquals(173, shadowOf(captcha).getResultCode());
    }

    @Test
    public void aWrongCodeShowsTheFailureAndStays() {
        CaptchaActivity captcha = registering("13700000012");
        ((EditText) captcha.findViewById(R.id.chptcha_input)).setText("0000000");
        Screens.click(captcha.findViewById(R.id.confirm_btn));
        Await.until("the failure dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog());
        // A rejected code must leave the screen open so the user can try again.
        assertFalse(captcha.isFinishing());
    }
}
