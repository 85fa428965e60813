package com.android.pig.travel.manager;

import com.tencent.imsdk.TIMCallBack;

/**
 * Once the SDK has marked a conversation read, the conversations and unread total are reloaded.
 * Errors are ignored.
 */
final class ReadMessageCallback implements TIMCallBack {

    final ConversationTypeUtil conversationManager;

    ReadMessageCallback(ConversationTypeUtil conversationManager) {
        this.conversationManager = conversationManager;
    }

    @Override
    public void onError(int code, String desc) {
    }

    @Override
    public void onSuccess() {
        conversationManager.notifyChanged();
    }
}
