package com.android.pig.travel.module.conversation;

/**
 * 会话列表的一项：IM 会话（ConversationItem）或系统账号（SystemConversationItem）。
 */
public interface ConversationListItem {

    String getAvatar();

    /** True for a conversation stuck to the top of the list. */
    boolean isMuted();

    String getPeerId();

    long getUnreadCount();

    String getName();

    /** A route to open instead of the chat; null when the item opens a chat. */
    String getActionUrl();

    String getLastTime();

    String getLastMessage();

    /** 1 for C2C (and system accounts), 2 for a group. */
    int getType();
}
