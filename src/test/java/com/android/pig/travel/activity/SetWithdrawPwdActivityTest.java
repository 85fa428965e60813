package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.Navigator;
import com.obririx.api.business.protobuf.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import apiserver.ApiServer;

/** A guide without a withdraw password sets one on the way to a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class SetWithdrawPwdActivityTest {

    /** Taps the digits on the screen's own keyboard. */
    private static void type(SetWithdrawPwdActivity screen, String digits) {
        ViewGroup keyboard = screen.findViewById(R.id.keyboard);
        for (char d : digits.toCharArray()) {
            Screens.click(key(keyboard, String.valueOf(d)));
        }
    }

    private static View key(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                return v;
            }
            if (v instanceof ViewGroup && key((ViewGroup) v, text) != null) {
                return key((ViewGroup) v, text);
            }
        }
        return null;
    }

    @Test
    public void theGuideEntersThePasswordTwiceAndTheServerKeepsIt() {
        // The seeded guide, who has no withdraw password yet.
        ApiServer.ensureStarted();
        ScreenTests.login("13900000001");
        Wallet before = ScreenTests.wallet();
        assertFalse(before.isSetPassword);
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("value", before)).setup().get();
        // Without a password the withdraw screen opens it: directly, or once the SMS check has passed.
        Navigator.openSetWithdrawPassword(withdraw);
        SetWithdrawPwdActivity screen = Screens.started(withdraw, SetWithdrawPwdActivity.class);
        View submit = screen.findViewById(R.id.btn_summit);
        assertEquals(View.GONE, submit.getVisibility());
        type(screen, "135790");
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertEquals(screen.getString(R.string.set_withdraw_password_second_time_tips),
                ((TextView) screen.findViewById(R.id.tv_tips)).getText().toString());

        // A second entry that differs starts over at the first step and sends nothing.
        type(screen, "135791");
        Screens.click(submit);
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, submit.getVisibility());

        type(screen, "135790");
        type(screen, "135790");
        Screens.click(submit);
        ScreenTests.await(screen::isFinishing);
        assertEquals("提现密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ScreenTests.wallet().isSetPassword);
    }
}
