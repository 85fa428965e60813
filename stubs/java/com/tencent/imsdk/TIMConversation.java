// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

import java.util.List;

/** A conversation of the logged-in user with a peer (C2C) or in a group. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public long getUnreadMessageNum() {
        return TIMManager.getInstance().unreadCount(type, peer);
    }

    public TIMMessage getLastMsg() {
        return TIMManager.getInstance().lastMessage(type, peer);
    }

    /** Up to count messages older than last (the newest when last is null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        TIMManager.getInstance().messages(type, peer, count, last, cb);
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager.getInstance().send(type, peer, msg, cb);
    }

    /** Marks the messages up to msg (all of them when msg is null) as read. */
    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        TIMManager.getInstance().markRead(type, peer, msg, cb);
    }
}
