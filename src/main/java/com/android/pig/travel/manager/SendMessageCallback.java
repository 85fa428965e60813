/*
 * Shared completion callback for every message ChatManager sends. A success dispatches
 * SendSuccessTask to all MessageReceivers. A failure is first logged and reported through
 * ChatReporter, then dispatched as SendErrorTask, so each receiver sees the outcome of every send.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.request.ChatReporter;
import com.android.pig.travel.util.LogUtil;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

final class SendMessageCallback implements TIMValueCallBack<TIMMessage> {

    final ChatManager chatManager;

    SendMessageCallback(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void onSuccess(TIMMessage msg) {
        chatManager.messageReceivers.dispatch(new SendSuccessTask(this, msg));
    }

    @Override
    public void onError(int errorCode, String msg) {
        LogUtil.debug();
        ChatReporter.getInstance().reportSendFailure(errorCode, msg);
        chatManager.messageReceivers.dispatch(new SendErrorTask(this, errorCode, msg));
    }

}
