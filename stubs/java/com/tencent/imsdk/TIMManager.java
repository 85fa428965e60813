// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The service and the local store in one: every conversation of every user who logs in on this
 * machine is kept here. A C2C conversation is shared by its two users, a group by its members;
 * each user has their own read mark. Messages from others that a user hasn't been given yet reach
 * the message listeners when that user logs in. Callbacks run on the main thread, as the SDK's do.
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private long seq;

    /** One conversation of the store. */
    static final class Chat {
        final TIMConversationType type;
        final String id;
        final List<TIMMessage> messages = new ArrayList<>();
        final Set<String> members = new LinkedHashSet<>();
        /** Per user: messages before this index are read / were given to listeners / deleted. */
        final Map<String, Integer> read = new HashMap<>();
        final Map<String, Integer> delivered = new HashMap<>();
        final Map<String, Integer> cleared = new HashMap<>();

        Chat(TIMConversationType type, String id) {
            this.type = type;
            this.id = id;
        }

        boolean visible(String user, int i) {
            TIMMessage m = messages.get(i);
            return i >= mark(cleared, user) && (user.equals(m.sender) || m.status == TIMMessageStatus.SendSucc);
        }

        List<TIMMessage> view(String user) {
            List<TIMMessage> list = new ArrayList<>();
            for (int i = 0; i < messages.size(); i++) {
                if (visible(user, i)) {
                    list.add(messages.get(i));
                }
            }
            return list;
        }

        static int mark(Map<String, Integer> marks, String user) {
            Integer i = marks.get(user);
            return i == null ? 0 : i;
        }
    }

    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private boolean initialized;
    private String loginUser = "";
    private TIMUserConfig userConfig;
    private TIMOfflinePushListener offlinePushListener;

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * The context and config are ignored. Only this flag is set, and login checks it. The real SDK
     * starts its service here, using the app id carried in the config.
     */
    public void init(Context context, TIMSdkConfig config) {
        initialized = true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void setOfflinePushListener(TIMOfflinePushListener listener) {
        offlinePushListener = listener;
    }

    /** Keeps the user; the signature is not checked (no sign-in service here). */
    public void login(String identifier, String userSig, final TIMCallBack cb) {
        if (!initialized || identifier == null || identifier.isEmpty()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (cb != null) {
                        cb.onError(6013, initialized ? "no identifier" : "sdk not initialized");
                    }
                }
            });
            return;
        }
        final List<TIMMessage> arrived = new ArrayList<>();
        synchronized (this) {
            loginUser = identifier;
            for (Chat chat : chats.values()) {
                if (!takesPart(chat, identifier)) {
                    continue;
                }
                for (int i = Chat.mark(chat.delivered, identifier); i < chat.messages.size(); i++) {
                    if (chat.visible(identifier, i) && !identifier.equals(chat.messages.get(i).sender)) {
                        arrived.add(chat.messages.get(i));
                    }
                }
                chat.delivered.put(identifier, chat.messages.size());
            }
        }
        final TIMUserConfig config = userConfig;
        post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) {
                    cb.onSuccess();
                }
                if (config != null && config.refreshListener != null) {
                    config.refreshListener.onRefresh();
                    config.refreshListener.onRefreshConversation(getConversationList());
                }
                if (!arrived.isEmpty()) {
                    for (TIMMessageListener l : listeners) {
                        l.onNewMessages(arrived);
                    }
                }
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        synchronized (this) {
            loginUser = "";
        }
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void removeMessageListener(TIMMessageListener l) {
        listeners.remove(l);
    }

    /** The conversation with peer; opening a group joins it. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        if (type == TIMConversationType.Group) {
            synchronized (this) {
                if (!loginUser.isEmpty()) {
                    // Joining a group just by opening its conversation is this stub's own rule. In
                    // the real SDK, getting a conversation object does not make the user a group
                    // member; that takes a separate join request to the service.
                    join(chat(type, peer, true), loginUser);
                }
            }
        }
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's conversations that hold messages, the latest first. */
    public synchronized List<TIMConversation> getConversationList() {
        List<Chat> mine = new ArrayList<>();
        for (Chat chat : chats.values()) {
            if (takesPart(chat, loginUser) && !chat.view(loginUser).isEmpty()) {
                mine.add(chat);
            }
        }
        Collections.sort(mine, new Comparator<Chat>() {
            @Override
            public int compare(Chat a, Chat b) {
                return Long.compare(latest(b), latest(a));
            }
        });
        List<TIMConversation> list = new ArrayList<>();
        for (Chat chat : mine) {
            list.add(new TIMConversation(chat.type, peerOf(chat, loginUser)));
        }
        return list;
    }

    /**
     * The service's side, which the app's server calls: a group created with its members (an
     * order's or consultation's traveller and guide). A group created again under its id starts anew.
     */
    public synchronized void createGroup(String groupId, List<String> members) {
        chats.remove(key(TIMConversationType.Group, groupId));
        chat(TIMConversationType.Group, groupId, true).members.addAll(members);
    }

    /** Deletes the conversation from the logged-in user's view; false if there is none. */
    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        Chat chat = chat(type, peer, false);
        if (chat == null || loginUser.isEmpty()) {
            return false;
        }
        chat.cleared.put(loginUser, chat.messages.size());
        return true;
    }

    // ---- the store, for TIMConversation, TIMMessage and TIMGroupManager ----

    private String key(TIMConversationType type, String peer) {
        if (type == TIMConversationType.C2C) {
            return loginUser.compareTo(peer) < 0 ? "C2C:" + loginUser + "|" + peer : "C2C:" + peer + "|" + loginUser;
        }
        return type + ":" + peer;
    }

    Chat chat(TIMConversationType type, String peer, boolean create) {
        String key = key(type, peer);
        Chat chat = chats.get(key);
        if (chat == null && create) {
            chat = new Chat(type, type == TIMConversationType.C2C ? key : peer);
            if (type == TIMConversationType.C2C) {
                chat.members.add(loginUser);
                chat.members.add(peer);
            }
            chats.put(key, chat);
        }
        return chat;
    }

    private long latest(Chat chat) {
        List<TIMMessage> view = chat.view(loginUser);
        return view.get(view.size() - 1).seq;
    }

    private void add(Chat chat, TIMMessage msg) {
        msg.seq = ++seq;
        chat.messages.add(msg);
    }

    private static boolean takesPart(Chat chat, String user) {
        return !user.isEmpty() && chat.members.contains(user);
    }

    private static String peerOf(Chat chat, String user) {
        if (chat.type != TIMConversationType.C2C) {
            return chat.id;
        }
        for (String member : chat.members) {
            if (!member.equals(user)) {
                return member;
            }
        }
        return user;
    }

    /** A new member of a group; the others see a tips message. */
    private void join(Chat chat, String user) {
        if (chat.members.contains(user)) {
            return;
        }
        boolean others = !chat.members.isEmpty();
        chat.members.add(user);
        if (!others) {
            return;
        }
        final TIMGroupTipsElem tips = new TIMGroupTipsElem(TIMGroupTipsType.Join, user);
        TIMMessage msg = new TIMMessage();
        msg.addElement(tips);
        msg.sender = user;
        msg.type = chat.type;
        msg.receiver = chat.id;
        msg.chat = chat;
        msg.status = TIMMessageStatus.SendSucc;
        add(chat, msg);
        final TIMUserConfig config = userConfig;
        if (config != null && config.groupEventListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    config.groupEventListener.onGroupTipsEvent(tips);
                }
            });
        }
    }

    synchronized List<String> groupMembers(String groupId) {
        Chat chat = chats.get(key(TIMConversationType.Group, groupId));
        return chat == null ? null : new ArrayList<>(chat.members);
    }

    synchronized long unreadCount(TIMConversationType type, String peer) {
        Chat chat = chat(type, peer, false);
        if (chat == null || loginUser.isEmpty()) {
            return 0;
        }
        long n = 0;
        for (int i = Chat.mark(chat.read, loginUser); i < chat.messages.size(); i++) {
            if (chat.visible(loginUser, i) && !loginUser.equals(chat.messages.get(i).sender)) {
                n++;
            }
        }
        return n;
    }

    synchronized TIMMessage lastMessage(TIMConversationType type, String peer) {
        Chat chat = chat(type, peer, false);
        if (chat == null) {
            return null;
        }
        List<TIMMessage> view = chat.view(loginUser);
        return view.isEmpty() ? null : view.get(view.size() - 1);
    }

    void messages(TIMConversationType type, String peer, int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> cb) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            Chat chat = chat(type, peer, false);
            List<TIMMessage> view = chat == null ? new ArrayList<TIMMessage>() : chat.view(loginUser);
            int end = last == null ? view.size() : view.indexOf(last);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(view.get(i));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(result);
            }
        });
    }

    /** Keeps the message in its conversation; it fails when no one is logged in or a file is missing. */
    void send(TIMConversationType type, String peer, final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        boolean sent = false;
        synchronized (this) {
            msg.status = TIMMessageStatus.Sending;
            if (msg.type == null) {
                msg.type = type;
                msg.receiver = peer;
            }
            if (!loginUser.isEmpty() && msg.elems.size() > 0) {
                if (msg.chat == null) {
                    Chat chat = chat(type, peer, true);
                    join(chat, loginUser);
                    msg.sender = loginUser;
                    msg.chat = chat;
                    add(chat, msg);
                }
                sent = true;
                for (TIMElem elem : msg.elems) {
                    if (elem instanceof TIMImageElem && !((TIMImageElem) elem).upload()
                            || elem instanceof TIMSoundElem && !((TIMSoundElem) elem).upload()) {
                        sent = false;
                    }
                }
            }
        }
        final boolean ok = sent;
        final boolean loggedIn = msg.chat != null;
        post(new Runnable() {
            @Override
            public void run() {
                msg.status = ok ? TIMMessageStatus.SendSucc : TIMMessageStatus.SendFail;
                if (cb == null) {
                    return;
                }
                if (ok) {
                    cb.onSuccess(msg);
                } else if (loggedIn) {
                    cb.onError(6004, "file not found");
                } else {
                    cb.onError(6014, "not logged in");
                }
            }
        });
    }

    synchronized void markRead(TIMConversationType type, String peer, TIMMessage msg, final TIMCallBack cb) {
        Chat chat = chat(type, peer, false);
        if (chat != null && !loginUser.isEmpty()) {
            int upTo = msg == null ? chat.messages.size() : chat.messages.indexOf(msg) + 1;
            chat.read.put(loginUser, Math.max(Chat.mark(chat.read, loginUser), upTo));
        }
        if (cb != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    cb.onSuccess();
                }
            });
        }
    }

    static void copyFile(final File from, final String to, final TIMCallBack cb) {
        boolean copied;
        try {
            // The image "download" is a synchronous copy of a local file on the caller's thread,
            // and only the callback is posted to the main thread. The real SDK fetches the image
            // from the service over the network.
            Files.copy(from.toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
            copied = true;
        } catch (Exception e) {
            copied = false;
        }
        final boolean ok = copied;
        post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    cb.onSuccess();
                } else {
                    cb.onError(6004, "file not found");
                }
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
