/*
 * Adapts one instant-messaging conversation into a conversation-list row. The constructor records
 * the peer id and mute flag, then looks up a group record or a user record once, depending on the
 * conversation type. Avatar and name come from whichever record was found, and fall back to an
 * empty string when neither was found. Unread count, last time and last message are read from the
 * live conversation on every call, so they change as new messages arrive.
 */
package com.android.pig.travel.module.conversation;

import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.MessageFormatter;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.User;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

public final class ConversationItem implements ConversationListItem {
    /**
     * Source for unread count, last message and type; getType re-reads its type on every call.
     */
    private TIMConversation conversation;
    /**
     * Set only for group conversations; checked before user, so a group record wins.
     */
    private GroupInfo group;
    /**
     * Set only for two-party (C2C) conversations; stays null for every other type, which leaves
     * getAvatar and getName returning "".
     */
    private User user;
    private String peerId;
    private boolean muted;

    public ConversationItem(TIMConversation conversation, boolean muted) {
        this.conversation = conversation;
        this.peerId = conversation.getPeer();
        this.muted = muted;

        // Only Group and C2C conversations get a profile lookup. Any other type keeps both records
        // null.
        if (conversation.getType() == TIMConversationType.Group) {
            ChatManager.getInstance();
            this.group = ConversationTypeUtil.getGroupInfo(peerId);
        } else if (conversation.getType() == TIMConversationType.C2C) {
            ChatManager.getInstance();
            this.user = ConversationTypeUtil.getUser(peerId);
        }
    }

    @Override
    public String getAvatar() {
        if (group != null) {
            return group.avatar;
        } else if (user != null) {
            return user.avatar;
        } else {
            return "";
        }
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public String getPeerId() {
        return peerId;
    }

    @Override
    public long getUnreadCount() {
        return conversation.getUnreadMessageNum();
    }

    @Override
    public String getName() {
        if (group != null) {
            return group.name;
        } else if (user != null) {
            return user.nickname;
        } else {
            return "";
        }
    }

    @Override
    public String getActionUrl() {
        // Chat conversations have no action URL, so callers must handle null here.
        return null;
    }

    @Override
    public String getLastTime() {
        // With no last message, the time is "" rather than null, which matches getName and
        // getAvatar.
        TIMMessage message = conversation.getLastMsg();
        if (message != null) {
            return DateUtils.formatRelativeDateTimeWithHour(message.timestamp());
        } else {
            return "";
        }
    }

    @Override
    public String getLastMessage() {
        TIMMessage message = conversation.getLastMsg();
        if (message != null) {
            // Takes the message's last element, converting the long count to int. For a message
            // with 3 elements, element 2 supplies the preview text.
            TIMElem element = message.getElement((int) message.getElementCount() - 1);
            return MessageFormatter.getElemText(element);
        } else {
            return "";
        }
    }

    @Override
    public int getType() {
        // For example, a Group conversation gives 2, while C2C and every other type give 1.
        if (conversation.getType() == TIMConversationType.Group)
            return 2;
        else
            return 1;
    }
}
