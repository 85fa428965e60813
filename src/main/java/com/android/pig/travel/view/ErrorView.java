/*
 * Abstract base for views that display an EmptyState error; it holds the current state, and
 * subclasses decide how showError renders it. The static createError turns a request's error code
 * and message into an EmptyState and logs out the session on token or login errors.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.net.ErrorCode;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.EmptyState;

public abstract class ErrorView extends RelativeLayout {
    protected EmptyState errorInfo;

    public final EmptyState getErrorInfo() {
        return this.errorInfo;
    }

    public final void setErrorInfo(EmptyState emptyState) {
        this.errorInfo = emptyState;
    }

    public abstract void showError(EmptyState emptyState);

    public ErrorView(Context context) {
        super(context);
    }

    public ErrorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ErrorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public ErrorView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    /**
     * Token-expired and not-logged-in codes end the session and return the shared errorToken
     * state; any other code gets a new state showing the error image, the given message as title
     * and the retry listener.
     */
    public static EmptyState createError(int code, String message) {
        if (code == ErrorCode.ERROR_TOKEN_EXPIRE.getCode() || code == ErrorCode.ERROR_NOT_LOGIN.getCode()) {
            UserSession.getInstance().logout();
            return EmptyState.errorToken;
        }
        // A new object is made on each call, so a caller can change its fields without affecting
        // other errors.
        EmptyState emptyState = new EmptyState();
        emptyState.imageRes = R.drawable.image_error_pig;
        emptyState.title = message;
        emptyState.buttonListener = EmptyState.retryListener;
        return emptyState;
    }
}
