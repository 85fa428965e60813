/*
 * Dispatch action that hands the messages fetched by a history load to one registered
 * ChatCallback's onSuccess. MessageListCallback creates it, and the callbacks list runs it for
 * each callback.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.callback.WeakCallbackList;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

final class ListSuccessTask implements WeakCallbackList.CallbackAction {

    final MessageListCallback outer;
    final List<TIMMessage> msgs;

    ListSuccessTask(MessageListCallback chatManager, List<TIMMessage> msgs) {
        outer = chatManager;
        this.msgs = msgs;
    }

    @Override
    public void invoke(Object callback) {
        ((ChatManager.ChatCallback) callback).onSuccess(msgs);
    }
}
