/*
 * Handles offline push events from the IM SDK by showing ChatManager's generic new-message
 * notification. The push's own contents are not read, so every push gives the same text.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.tencent.imsdk.TIMOfflinePushListener;
import com.tencent.imsdk.TIMOfflinePushNotification;

final class OfflinePushHandler implements TIMOfflinePushListener {

    final ChatManager chatManager;

    OfflinePushHandler(ChatManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void handleNotification(TIMOfflinePushNotification timOfflinePushNotification) {
        ChatManager.showNotification(AstApp.getInstance().getString(R.string.you_have_new_msg));
    }

}
