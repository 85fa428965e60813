/*
 * Receives the IM SDK's answer to ChatManager.loadMessages and forwards it to every ChatCallback
 * registered on that ChatManager. It does so by dispatching a ListSuccessTask or a ListErrorTask
 * over the callbacks list.
 */
package com.android.pig.travel.manager;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

final class MessageListCallback implements TIMValueCallBack<List<TIMMessage>> {

    final ChatManager chatManager;

    MessageListCallback(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void onSuccess(List<TIMMessage> msgs) {
        chatManager.callbacks.dispatch(new ListSuccessTask(this, msgs));
    }

    @Override
    public void onError(int errorCode, String msg) {
        chatManager.callbacks.dispatch(new ListErrorTask(this, errorCode, msg));
    }
}
