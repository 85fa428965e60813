package com.android.pig.travel.activity;

import com.android.pig.travel.view.password.CustomKeyboard;

/**
 * Forwards custom keyboard taps to the password field, appending or removing one digit per tap.
 */
final class SetWithdrawPwdActivity$4 implements CustomKeyboard.KeyboardListener {
    final SetWithdrawPwdActivity activity;

    SetWithdrawPwdActivity$4(SetWithdrawPwdActivity setWithdrawPwdActivity) {
        activity = setWithdrawPwdActivity;
    }

    @Override
    public final void onKeyClicked(String s) {
        activity.passwordInput.appendDigit(s);
    }

    @Override
    public final void onDeleteClicked() {
        activity.passwordInput.deleteLastDigit();
    }
}
