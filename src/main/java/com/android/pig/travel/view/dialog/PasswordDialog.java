/*
 * Bottom sheet covering half the screen for typing a password on an on-screen keypad. Key presses
 * append or delete digits in the password field, and the field reports when the password is
 * complete. The dialog then closes without animation and passes the text to the listener. The
 * forget-password link closes the same way and notifies the listener, while the close button only
 * dismisses. Touching outside does not dismiss it.
 */
package com.android.pig.travel.view.dialog;

import android.content.Context;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.password.CustomKeyboard;
import com.android.pig.travel.view.password.PasswordEditText;

public final class PasswordDialog extends BaseBottomDialog {

    private PasswordEditText passwordInput;
    private CustomKeyboard keyboard;
    /**
     * Optional; when null, completion and forget-password only close the dialog.
     */
    private PasswordListener listener;

    public interface PasswordListener {
        void onPasswordEntered(String password);

        void onForgetPassword();
    }

    public PasswordDialog(Context context) {
        super(context);

        View contentView = getContentView();

        contentView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        passwordInput = contentView.findViewById(R.id.password_input_view);
        keyboard = contentView.findViewById(R.id.keyboard);

        keyboard.setKeyboardListener(new CustomKeyboard.KeyboardListener() {
            @Override
            public void onKeyClicked(String digit) {
                // Digits arrive only from this keypad; the field itself decides when the password
                // is complete.
                passwordInput.appendDigit(digit);
            }

            @Override
            public void onDeleteClicked() {
                passwordInput.deleteLastDigit();
            }
        });

        passwordInput.setCompleteListener(new PasswordEditText.OnPasswordCompleteListener() {
            @Override
            public void onComplete(String text) {
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closing and without its slide animation.
                setSkipAnimation(true);
                dismiss();
                if (listener != null) {
                    listener.onPasswordEntered(text);
                }
            }
        });

        contentView.findViewById(R.id.tv_forget_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSkipAnimation(true);
                dismiss();
                if (listener != null) {
                    listener.onForgetPassword();
                }
            }
        });
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_withdraw_password;
    }

    @Override
    protected boolean shouldDismissOnTouchOutside() {
        // A tap outside leaves the dialog and any typed digits in place.
        return false;
    }

    @Override
    protected View findSlideView(View contentView) {
        return contentView.findViewById(R.id.main_view);
    }

    @Override
    protected int getDialogHeight() {
        return ScreenUtils.screenHeight() / 2;
    }
}
