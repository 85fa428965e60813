/*
 * Runs once per registered MessageReceiver when a send succeeds. It clears the ChatManager
 * singleton's conversation cache, then hands the sent message to that receiver's onSuccess,
 * repeating the clear for each receiver.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.callback.WeakCallbackList;
import com.tencent.imsdk.TIMMessage;

final class SendSuccessTask implements WeakCallbackList.CallbackAction {

    final SendMessageCallback outer;
    final TIMMessage message;

    SendSuccessTask(SendMessageCallback outer, TIMMessage message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void invoke(Object callback) {
        ChatManager.MessageReceiver recever = (ChatManager.MessageReceiver) callback;
        ChatManager chatManager = ChatManager.getInstance();
        chatManager.clearConversations();

        recever.onSuccess(message);
    }
}
