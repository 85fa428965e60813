/*
 * Wraps the IM SDK as one chat service for the whole process. init configures the SDK, registers
 * listeners and logs in when the app session is logged in. The send methods build a TIMMessage,
 * announce it to MessageReceivers through onMessageSent and then send it. Send and history results
 * come back through the shared SendMessageCallback and MessageListCallback, which fan out over the
 * package-visible messageReceivers and callbacks lists. Incoming batches clear the conversation
 * cache under a write lock, raise notifications and signal a conversation change, while static
 * helpers pick message adapters and check users and keywords.
 */
package com.android.pig.travel.manager;

import android.text.TextUtils;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.adapter.message.BaseMessageAdapter;
import com.android.pig.travel.adapter.message.GroupTipsMessageAdapter;
import com.android.pig.travel.adapter.message.MyCustomMessageAdapter;
import com.android.pig.travel.adapter.message.MyImgMessageAdapter;
import com.android.pig.travel.adapter.message.MyTextMessageAdapter;
import com.android.pig.travel.adapter.message.MyVoiceMessageAdapter;
import com.android.pig.travel.adapter.message.OtherCustomMessageAdapter;
import com.android.pig.travel.adapter.message.OtherImgMessageAdapter;
import com.android.pig.travel.adapter.message.OtherTextMessageAdapter;
import com.android.pig.travel.adapter.message.OtherVoiceMessageAdapter;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.db.UserTable;
import com.android.pig.travel.manager.im.BaseImCallback;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.callback.NetworkListener;
import com.android.pig.travel.request.ServiceReadSender;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.FileUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.MessageFormatter;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SoundPlayer;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.TravelSettings;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.User;
import com.obririx.api.business.protobuf.UserSourceType;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.io.File;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 聊天管理
 */
public final class ChatManager implements NetworkListener {

    /**
     * volatile, so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ChatManager instance;

    /**
     * Listener for outgoing messages. onMessageSent fires as soon as a send method has built a
     * message, before any network result; the inherited onSuccess or onError fires when the send
     * finishes.
     */
    public interface MessageReceiver<T> extends TIMValueCallBack<T> {

        public void onMessageSent(String name, TIMMessage message);

    }

    /**
     * Listener for history loads: loadMessages calls onReady first, then onSuccess with the
     * fetched list or onError.
     */
    public interface ChatCallback<T> extends TIMValueCallBack<T> {

        public void onReady();

    }

    /**
     * Package-visible so SendMessageCallback can dispatch to it. Every send's result goes to all
     * receivers, not only to the one whose screen started the send.
     */
    WeakCallbackList<MessageReceiver> messageReceivers = new WeakCallbackList<>();
    /**
     * Package-visible so MessageListCallback can dispatch history results; every callback gets the
     * result of every load.
     */
    WeakCallbackList<ChatCallback> callbacks = new WeakCallbackList<>();
    /**
     * Built in the constructor. In the code here only the incoming-message listener takes it,
     * always as a write lock.
     */
    private ReadWriteLock lock;
    /**
     * Registered with the SDK by registerListeners and called with each batch of incoming
     * messages.
     */
    private TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            LogUtil.debug();
            Lock writeLock = lock.writeLock();
            try {
                writeLock.lock();
                // Drops cached conversation data before notifyConversationChanged runs at the end
                // of the batch.
                ChatManager.this.conversationManager.clear();
                for (TIMMessage msg : list) {
                    // Messages this account sent raise no notification.
                    if (!msg.isSelf()) {
                        // Release builds, and debug builds with the screen locked, get the system
                        // notification from notifyNewMessage. A debug build with the screen
                        // unlocked goes to ChatNotifier instead.
                        if (!AstApp.getInstance().getDebug() ||
                            SystemUtils.isKeyguardLocked()) {
                            notifyNewMessage(msg.getConversation().getPeer(),
                                    msg.getConversation().getType(),
                                    MessageFormatter.getMessageText(msg));
                        } else {
                            ChatManager.this.notifier.notifyNewMessage(msg.getConversation().getPeer(),
                                    msg.getConversation().getType(),
                                    MessageFormatter.getMessageText(msg));
                        }
                    }
                }
                // Runs once per batch, after all notifications, still holding the write lock.
                notifyConversationChanged();
            } catch (Exception e) {
                // Any exception in the batch is printed and swallowed, and the finally block still
                // releases the lock.
                e.printStackTrace();
            } finally {
                writeLock.unlock();
            }
            return false;
        }
    };
    /**
     * One callback object shared by every send, so a result is not tied to the caller that started
     * it.
     */
    private TIMValueCallBack<TIMMessage> sendCallback = new SendMessageCallback(this);
    private TIMValueCallBack<List<TIMMessage>> listCallback = new MessageListCallback(this);

    /**
     * Shared ConversationTypeUtil instance, also handed to the read-marking and group-member
     * callbacks.
     */
    private ConversationTypeUtil conversationManager;
    private SoundPlayer voicePlayer;
    private ChatNotifier notifier;
    private ServiceReadSender readReporter;

    /**
     * Private: instances come only from getInstance.
     */
    private ChatManager() {
        lock = new ReentrantReadWriteLock();
        conversationManager = ConversationTypeUtil.getInstance();
        voicePlayer = new SoundPlayer();
        notifier = new ChatNotifier();
        readReporter = new ServiceReadSender();
    }

    /**
     * The app id is parsed with Integer.valueOf, so a non-numeric id throws NumberFormatException
     * before anything is registered. The SDK is initialised before registerListeners hands it
     * listeners and user config.
     */
    public void init() {
        TIMSdkConfig config = new TIMSdkConfig(Integer.valueOf(AstApp.getInstance().getConfig().getImAppId()));
        TIMManager.getInstance().init(AstApp.getInstance().getApplicationContext(), config);
        registerListeners();
        NetworkMonitorManager.getInstance().addListener(this);
        // Acts only when the app session is logged in. If the SDK already holds the same user, the
        // conversation list is just refreshed. Otherwise it logs in, except in guide mode, which
        // skips login here; autoLogin logs in regardless.
        if (UserSession.getInstance().isLoggedIn()) {
            if (isLoggedIn()) {
                conversationManager.clear();
                conversationManager.notifyChanged();
            } else {
                if (!CommonUtils.isGuideMode()) {
                    login(BaseImCallback.defaultCallback);
                }
            }
        }
    }

    /**
     * The unsynchronised check keeps the common path lock-free. The second check inside the lock
     * stops two threads from each creating an instance.
     */
    public static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    /**
     * Asynchronous: the login runs on BackgroundExecutor, and the SDK reports the result to
     * callback.
     */
    public void login(final BaseImCallback callback) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // With no session user (id 0) it returns before onStart, so callback hears nothing
                // at all.
                if (UserSession.getInstance().getUserId() == 0) {
                    return;
                }
                if (callback != null) {
                    callback.onStart();
                }
                LogUtil.debug();
                // Uses the session user id as text for the identifier, plus the session's TLS
                // signature. The null check above covers only onStart; callback is passed to the
                // SDK as it is.
                TIMManager.getInstance().login(String.valueOf(UserSession.getInstance().getUserId()), UserSession.getInstance().getTlsSign(), callback);
            }
        });
    }

    /**
     * Requests a login even in guide mode, possibly in addition to the one init already started.
     */
    public static void autoLogin() {
        ChatManager.getInstance().init();
        ChatManager.getInstance().login(BaseImCallback.defaultCallback);
    }

    /**
     * Failures are printed and swallowed. No callback is passed, so the caller learns nothing
     * about the result.
     */
    public static void logout() {
        try {
            TIMManager.getInstance().logout(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the SDK's login user equals the session user id as text, e.g. "42" with id
     * 42. An empty SDK user or an id of 0 gives false.
     */
    public static boolean isLoggedIn() {
        String loginUser = TIMManager.getInstance().getLoginUser();
        long userId = UserSession.getInstance().getUserId();
        LogUtil.debug();

        return !TextUtils.isEmpty(loginUser) && userId != 0 && loginUser.equals(String.valueOf(userId));
    }

    /**
     * Null listeners are ignored.
     */
    public static void addMessageListener(TIMMessageListener l) {
        if (l != null) {
            TIMManager.getInstance().addMessageListener(l);
        }
    }

    public static void removeMessageListener(TIMMessageListener l) {
        TIMManager.getInstance().removeMessageListener(l);
    }

    /**
     * A receiver sees every outgoing message and every send result, whichever conversation it
     * belongs to.
     */
    public void addReceiver(MessageReceiver receiver) {
        messageReceivers.register(receiver);
    }

    public void removeReceiver(MessageReceiver<TIMMessage> receiver) {
        messageReceivers.unregister(receiver);
    }

    public void addCallback(ChatCallback callback) {
        callbacks.register(callback);
    }

    public void addConversationListener(ConversationTypeUtil.ConversationListener listener) {
        conversationManager.setListener(listener);
    }

    public void addConversationCallback(ConversationTypeUtil.ConversationCallback callback) {
        conversationManager.addCallback(callback);
    }

    public void removeCallback(ChatCallback callback) {
        callbacks.unregister(callback);
    }

    /**
     * Network changes trigger no action here.
     */
    @Override
    public void onNetworkConnected(int networkType) {

    }

    @Override
    public void onNetworkDisconnected(int networkType) {

    }

    /**
     * Called from init after the SDK is set up. It adds the incoming-message listener, then sets
     * the user config with status, group and refresh listeners, then sets the offline push
     * handler.
     */
    public void registerListeners() {
        addMessageListener(messageListener);

        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {
                    // Being forced offline posts a data-updated event; an expired user signature
                    // posts a login-changed event.
                    @Override
                    public void onForceOffline() {
                        EventDispatcher.getInstance();
                        EventDispatcher.postDataUpdated();
                    }

                    @Override
                    public void onUserSigExpired() {
                        EventDispatcher.getInstance();
                        EventDispatcher.postLoginChanged();
                    }
                })
                .setGroupEventListener(new TIMGroupEventListener() {
                    // Group tips and refresh events are received but ignored.
                    @Override
                    public void onGroupTipsEvent(TIMGroupTipsElem elem) {

                    }
                })
                .setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onRefreshConversation(List<TIMConversation> list) {

                    }
                });

        TIMManager.getInstance().setUserConfig(userConfig);
        TIMManager.getInstance().setOfflinePushListener(new OfflinePushHandler(this));
    }

    public void notifyConversationChanged() {
        conversationManager.notifyChanged();
    }

    public int getUnreadCount() {
        return conversationManager.getUnreadCount();
    }

    /**
     * Builds the notification text. The title falls back to the default conversation title. The
     * body is the generic new-message string unless the title and lastMessage are both non-empty
     * and the type is Group or C2C; then the matching format string combines them. Any other
     * conversation type keeps the generic text, and errors are printed and swallowed.
     */
    public static void notifyNewMessage(String identify, TIMConversationType type, String lastMessage) {
        try {
            LogUtil.debug();
            String title = ConversationTypeUtil.getConversationName(identify, type,
                    AstApp.getInstance().getString(R.string.default_conversation_title));
            String text = AstApp.getInstance().getString(R.string.you_have_new_msg);
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(lastMessage)) {
                if (type == TIMConversationType.Group) {
                    text = SystemUtils.getFormattedString(R.string.receive_new_group_message, title, lastMessage);
                } else if (type == TIMConversationType.C2C) {
                    text = SystemUtils.getFormattedString(R.string.receive_new_message, title, lastMessage);
                }
            }
            showNotification(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification titled with the app name and stamped with the current time, whose
     * target is the inner chat route.
     */
    static void showNotification(String content) {
        String title = AstApp.getInstance().getString(R.string.app_name);
        String url = RouterUtils.buildInnerUrl("inner://", "chat", null);
        NotificationHelper.getInstance().showNotification(title, content, DateUtils.currentTimeMillis(), url);
    }

    public static Role getUserRole(String timMsgSender) {
        return MessageFormatter.getUserRole(timMsgSender);
    }

    /**
     * Marks the conversation read in the SDK with no message given. It then reports the read to
     * the server with 1 for groups and 2 for C2C; any other type is only marked in the SDK.
     */
    public void markRead(final String identify, TIMConversationType type) {
        TIMManager.getInstance().getConversation(type, identify).setReadMessage(null, new ReadMessageCallback(conversationManager));
        if (type == TIMConversationType.Group) {
            readReporter.sendServiceRead(identify, 1);
        } else if (type == TIMConversationType.C2C) {
            readReporter.sendServiceRead(identify, 2);
        }
    }

    /**
     * onReady goes to every ChatCallback before the fetch starts. The result comes back later
     * through listCallback as onSuccess or onError.
     */
    public void loadMessages(String identify, TIMConversationType type, TIMMessage message) {
        callbacks.dispatch(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object callback) {
                ((ChatCallback) callback).onReady();
            }
        });

        TIMConversation conversation = TIMManager.getInstance().getConversation(type, identify);
        if (conversation != null) {
            // Asks for at most 10 messages, anchored at message.
            conversation.getMessage(10, message, listCallback);
        } else {
            // With no conversation, every callback gets onError with a fixed code and an empty
            // message.
            callbacks.dispatch(new WeakCallbackList.CallbackAction() {
                @Override
                public void invoke(Object callback) {
                    ((ChatCallback) callback).onError(-111111, "");
                }
            });
        }
    }

    /**
     * Announces a message to every receiver before it is sent, so receivers have it while the send
     * is pending.
     */
    private void dispatchMessage(final String identify, final TIMMessage message) {
        messageReceivers.dispatch(new WeakCallbackList.CallbackAction() {
            @Override
            public void invoke(Object callback) {
                ((MessageReceiver) callback).onMessageSent(identify, message);
            }
        });
    }

    /**
     * A null or empty path returns silently, without notifying anyone.
     */
    public void sendImage(String identify, TIMConversationType type, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        TIMMessage msg = new TIMMessage();
        TIMImageElem imageElem = new TIMImageElem();
        imageElem.setPath(imagePath);
        msg.addElement(imageElem);

        // Receivers learn of the message first; sendCallback reports the outcome later.
        dispatchMessage(identify, msg);

        TIMConversation conversation = TIMManager.getInstance().getConversation(type, identify);
        conversation.sendMessage(msg, sendCallback);
    }

    /**
     * Sends through the message's own conversation. Unlike the other send methods it does not call
     * onMessageSent, and null is ignored.
     */
    public void sendMessage(TIMMessage message) {
        if (message != null) {
            message.getConversation().sendMessage(message, sendCallback);
        }
    }

    public void stopPlaying() {
        voicePlayer.stop();
    }

    public void play(SoundPlayer.SoundMessage soundMessage) {
        voicePlayer.play(soundMessage);
    }

    public String getVoicePath(TIMSoundElem timSoundElem) {
        return voicePlayer.resolveUuid(timSoundElem);
    }

    public void sendVoice(String identify, TIMConversationType type, File file, long duration) {
        TIMMessage msg = new TIMMessage();
        TIMSoundElem soundElem = new TIMSoundElem();
        byte[] data = FileUtils.readFileBytes(file);
        // A null result from readFileBytes ends the method before anything is dispatched or sent.
        // The sound element itself takes the file path.
        if (data == null) {
            return;
        }

        soundElem.setPath(file.getAbsolutePath());
        // Long division truncates, so 4500 becomes 4 and anything under 1000 becomes 0.
        soundElem.setDuration(duration / 1000L);
        // The file name is cached in the voice player under a key made from the element's data
        // size.
        String uuid = String.valueOf(soundElem.getDataSize());
        voicePlayer.cacheUuid(uuid, file.getName());
        msg.addElement(soundElem);

        dispatchMessage(identify, msg);

        TIMConversation conversation = TIMManager.getInstance().getConversation(type, identify);
        conversation.sendMessage(msg, sendCallback);
    }

    /**
     * elemType is compared with TIMElemType ordinals. Text and Image go to sendText and sendImage,
     * with data as the text or the path. Custom wraps data in a custom element with desc. Any
     * other value sends nothing.
     */
    public void sendElement(String identify, TIMConversationType type, String desc, int elemType, String data) {
        if (elemType == TIMElemType.Text.ordinal()) {
            sendText(identify, type, data);
        } else if (elemType == TIMElemType.Image.ordinal()) {
            sendImage(identify, type, data);
        } else if (elemType == TIMElemType.Custom.ordinal()) {
            // Empty or null custom data ends the call before anything is dispatched.
            if (TextUtils.isEmpty(data)) {
                return;
            }
            TIMMessage msg = new TIMMessage();
            TIMCustomElem customElem = new TIMCustomElem();
            customElem.setDesc(desc);
            // getBytes uses the platform default charset.
            customElem.setData(data.getBytes());
            msg.addElement(customElem);

            dispatchMessage(identify, msg);

            TIMConversation conversation = TIMManager.getInstance().getConversation(type, identify);
            conversation.sendMessage(msg, sendCallback);
        }

    }

    /**
     * Unlike sendImage there is no empty check, so empty text is still dispatched and sent.
     */
    public void sendText(String identify, TIMConversationType type, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(text);
        msg.addElement(textElem);

        dispatchMessage(identify, msg);

        TIMConversation conversation = TIMManager.getInstance().getConversation(type, identify);
        conversation.sendMessage(msg, sendCallback);
    }

    public void clearConversations() {
        conversationManager.clear();
    }

    public void deleteConversation(TIMConversationType type, String identify) {
        conversationManager.deleteConversation(type, identify);
    }

    /**
     * The member list goes to GroupMembersCallback along with the shared conversation manager.
     */
    public void loadGroupMembers(String id) {
        TIMGroupManager.getInstance().getGroupMembers(id, new GroupMembersCallback(conversationManager));
    }

    /**
     * Picks the view adapter by element type and by whether this account sent the message: My
     * adapters for its own messages, Other adapters for the rest, one adapter for group tips. Null
     * input, or any other element type, gives null. The casts rely on elem's reported type
     * matching its class.
     */
    public static BaseMessageAdapter createMessageAdapter(TIMMessage msg, TIMElem elem) {
        if (msg == null || elem == null) {
            return null;
        }

        BaseMessageAdapter adapter = null;
        if (elem.getType() == TIMElemType.Text) {
            if (msg.isSelf()) {
                adapter = new MyTextMessageAdapter(msg, (TIMTextElem) elem);
            } else {
                adapter = new OtherTextMessageAdapter(msg, (TIMTextElem) elem);
            }
        } else if (elem.getType() == TIMElemType.Image) {
            if (msg.isSelf()) {
                adapter = new MyImgMessageAdapter(msg, (TIMImageElem) elem);
            } else {
                adapter = new OtherImgMessageAdapter(msg, (TIMImageElem) elem);
            }
        } else if (elem.getType() == TIMElemType.Custom) {
            if (msg.isSelf()) {
                adapter = new MyCustomMessageAdapter(msg, (TIMCustomElem) elem);
            } else {
                adapter = new OtherCustomMessageAdapter(msg, (TIMCustomElem) elem);
            }
        } else if (elem.getType() == TIMElemType.Sound) {
            if (msg.isSelf()) {
                adapter = new MyVoiceMessageAdapter(msg, (TIMSoundElem) elem);
            } else {
                adapter = new OtherVoiceMessageAdapter(msg, (TIMSoundElem) elem);
            }
        } else if (elem.getType() == TIMElemType.GroupTips) {
            adapter = new GroupTipsMessageAdapter(msg, elem);
        }
        return adapter;
    }

    /**
     * Returns the guide tips setting when the session user is a guide, and the user tips setting
     * otherwise.
     */
    public static String getDefaultAvatar() {
        if (UserSession.getInstance().isGuide()) {
            return TravelSettings.getGuideSensitiveTips();
        } else {
            return TravelSettings.getUserSensitiveTips();
        }
    }

    public static boolean isTuniuUser(String timIdentifier) {
        UserManager.getInstance();
        // Looks the identifier up in UserTable. The method returns true only when a stored user
        // exists and has the source type tested below; unknown users give false.
        User user = UserTable.findUserById(timIdentifier);
        if (user != null
                && user.userSourceType != null
                && user.userSourceType == UserSourceType.USER_SOURCE_TYPE_TUNIU) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only text adapters are checked. The title is lower-cased and tested for each keyword as a
     * substring, so title "Hi THERE" matches keyword "there". Any other creator, including null,
     * gives false.
     */
    public static boolean containsSensitiveWord(ItemViewCreator itemCreator) {
        if (itemCreator != null && itemCreator instanceof BaseMessageAdapter) {
            BaseMessageAdapter adapter = (BaseMessageAdapter) itemCreator;
            if (adapter.getElemType().equals(TIMElemType.Text)) {
                for (String key : TravelSettings.getChatKeywords()) {
                    if (adapter.getTitle().toLowerCase().contains(key)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
