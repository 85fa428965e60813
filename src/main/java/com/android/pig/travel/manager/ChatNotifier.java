/*
 * Decides whether an incoming chat message should raise a notification, then forwards it to
 * ChatManager.getInstance().notifyNewMessage. notifyNewMessage first screens senders with
 * TravelSettings.isSpecialOrderType, then asks needShowNotify. needShowNotify checks the current
 * activity and compares the sender and time against the last notification sent. The two fields
 * record that last notification, so each accepted call changes the outcome of the next one.
 */
package com.android.pig.travel.manager;

import android.text.TextUtils;

import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.activity.ChatActivity;
import com.android.pig.travel.activity.MainActivity;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.TravelSettings;
import com.tencent.imsdk.TIMConversationType;

public final class ChatNotifier {
    /**
     * Sender id of the most recent notification; empty until the first one is shown.
     */
    private String lastChatId;
    /**
     * Time of the most recent notification, in DateUtils.currentTimeSeconds() units; 0 until the
     * first one.
     */
    private long lastNotifyTime;

    public ChatNotifier() {
        this.lastNotifyTime = 0L;
    }

    /**
     * Both fields are updated before forwarding, so a later call from the same sender is measured
     * against this one.
     */
    public final void notifyNewMessage(final String from, final TIMConversationType type, final String text) {
        boolean doNotify = false;
        // Senders for which TravelSettings.isSpecialOrderType is true never reach the notification
        // check and are never notified.
        if (!TravelSettings.isSpecialOrderType(from)) {
            doNotify = this.needShowNotify(from);
        }
        if (doNotify) {
            this.lastChatId = from;
            this.lastNotifyTime = DateUtils.currentTimeSeconds();
            ChatManager.getInstance().notifyNewMessage(from, type, text);
        }
    }

    /**
     * With no earlier notification the result depends only on the current screen; otherwise a
     * repeat from the same sender is also held back for a while.
     */
    private boolean needShowNotify(final String from) {
        if (TextUtils.isEmpty(this.lastChatId)) {
            return isOutsideChat();
        }
        if (!isOutsideChat()) {
            return false;
        }
        // Skip repeated notifications for the same chat within 600 seconds
        if (this.lastChatId.equals(from) && DateUtils.currentTimeSeconds() - this.lastNotifyTime < 600L) {
            // For example, if the last notification from this sender was at 1000, a message at
            // 1500 gives 500 < 600 and is skipped, while one at 1600 gives 600 and is shown.
            return false;
        }
        return true;
    }

    private static boolean isOutsideChat() {
        final BaseActivity activity = BaseActivity.getCurrent();
        // A null current activity gives false, so nothing is shown when no BaseActivity is
        // current; MainActivity and ChatActivity also suppress notifications.
        return activity != null && !(activity instanceof MainActivity) && !(activity instanceof ChatActivity);
    }
}
