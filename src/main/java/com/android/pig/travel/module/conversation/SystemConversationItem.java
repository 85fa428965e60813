/*
 * A conversation-list row backed by a system account rather than a chat peer. Avatar, name and
 * action URL come straight from the account. Unread count comes from a conversation attached later
 * through setConversation and is 0 until one is attached. It is never muted and always reports
 * type 1. Last time and last message are null, whereas ConversationItem returns "".
 */
package com.android.pig.travel.module.conversation;

import com.obririx.api.business.protobuf.SystemAccount;
import com.tencent.imsdk.TIMConversation;

public final class SystemConversationItem implements ConversationListItem {
    private SystemAccount account;
    /**
     * Stays null until setConversation is called, which getUnreadCount checks.
     */
    private TIMConversation conversation;

    public SystemConversationItem(SystemAccount account) {
        this.account = account;
    }

    public void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public String getAvatar() {
        return account.avatar;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public String getPeerId() {
        // Turns the account id into its decimal string. If the id is null, this returns "" instead
        // of "null".
        return account.id != null ? String.valueOf(account.id) : "";
    }

    @Override
    public long getUnreadCount() {
        return conversation != null ? conversation.getUnreadMessageNum() : 0;
    }

    @Override
    public String getName() {
        return account.name;
    }

    @Override
    public String getActionUrl() {
        return account.actionUrl;
    }

    @Override
    public String getLastTime() {
        // Returns null, not "", so callers that format this value must check for null.
        return null;
    }

    @Override
    public String getLastMessage() {
        return null;
    }

    @Override
    public int getType() {
        return 1;
    }
}
