/*
 * Adapts the IM SDK's TIMCallBack for login results: the final onError and onSuccess forward to
 * overridable handleError and handleSuccess, whose defaults report the outcome and, on success,
 * reset conversations and register chat listeners.
 */
package com.android.pig.travel.manager.im;

import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.request.ChatReporter;
import com.tencent.imsdk.TIMCallBack;

public abstract class BaseImCallback implements TIMCallBack {

    public static BaseImCallback defaultCallback = new BaseImCallback() {

        @Override
        public void handleSuccess() {
            super.handleSuccess();
        }

    };

    public void handleError(int errCode, String errMsg) {
        ChatReporter.getInstance().reportLoginFailure(errMsg, errCode);
    }

    @Override
    public final void onError(int errCode, String errMsg) {
        handleError(errCode, errMsg);
    }

    public void onStart() {
    }

    @Override
    public final void onSuccess() {
        handleSuccess();
    }

    /**
     * A subclass that overrides this without calling super skips the conversation reset, the
     * change notification, the listener registration and the success report.
     */
    public void handleSuccess() {
        ChatManager.getInstance().clearConversations();
        ChatManager.getInstance().notifyConversationChanged();

        ChatManager.getInstance().registerListeners();
        ChatReporter.getInstance().reportLoginSuccess();
    }
}
