/*
 * Dispatch action that hands a failed history load's error code and message to one registered
 * ChatCallback. MessageListCallback creates one per error, and the callbacks list runs it for each
 * callback.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.callback.WeakCallbackList;

final class ListErrorTask implements WeakCallbackList.CallbackAction {

    final MessageListCallback outer;
    final int errorCode;
    final String msg;

    ListErrorTask(MessageListCallback chatManager, int ec, String msg) {
        outer = chatManager;
        errorCode = ec;
        this.msg = msg;
    }

    @Override
    public void invoke(Object callback) {
        ((ChatManager.ChatCallback) callback).onError(errorCode, msg);
    }
}
