// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** A message: its elements, and once sent its sender, conversation and state. */
public class TIMMessage {
    final List<TIMElem> elems = new ArrayList<>();
    private final String msgId = UUID.randomUUID().toString();
    private final long time = System.currentTimeMillis() / 1000L;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    /** Set when the message is first sent (or made by the service, for tips). */
    String sender;
    TIMConversationType type;
    /** The C2C peer the sender wrote to, or the group id. */
    String receiver;
    TIMManager.Chat chat;
    /** Order in the store. */
    long seq;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public String getSender() {
        return sender != null ? sender : TIMManager.getInstance().getLoginUser();
    }

    public boolean isSelf() {
        return getSender().equals(TIMManager.getInstance().getLoginUser());
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return time;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public String getMsgId() {
        return msgId;
    }

    /** The conversation as the logged-in user sees it; null before the message was sent. */
    public TIMConversation getConversation() {
        if (type == null) {
            return null;
        }
        String peer = type == TIMConversationType.C2C && !isSelf() ? sender : receiver;
        return new TIMConversation(type, peer);
    }
}
