/*
 * Runs once per registered MessageReceiver when a send fails. It clears the ChatManager
 * singleton's conversation cache, then passes the error code and message to that receiver's
 * onError, so the cache is cleared once for each receiver.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.callback.WeakCallbackList;

final class SendErrorTask implements WeakCallbackList.CallbackAction {

    final SendMessageCallback outer;
    final int errorCode;
    final String message;

    SendErrorTask(SendMessageCallback outer, int ec, String msg) {
        this.outer = outer;
        errorCode = ec;
        message = msg;
    }

    @Override
    public void invoke(Object callback) {
        ChatManager.MessageReceiver recever = (ChatManager.MessageReceiver) callback;
        ChatManager chatManager = ChatManager.getInstance();
        chatManager.clearConversations();

        recever.onError(errorCode, message);
    }
}
