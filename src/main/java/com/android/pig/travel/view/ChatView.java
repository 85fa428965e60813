/*
 * Builds a chat screen for one peer and conversation type. It shows a message list backed by
 * CachedItemAdapter, an input bar that switches between text and press-to-talk voice, and an extra
 * panel that swaps between a more-info fragment and an emoji fragment. The constructor builds
 * every listener first, then inflates the layout and wires the views to those listeners.
 * ChatManager feeds data in through the objects handed out by getHistoryCallback,
 * getMessageCallback and getMessageListener; each turns TIMMessage elements into
 * BaseMessageAdapter rows. Attaching to a window registers order listeners and the event bus and
 * starts one order request, and detaching undoes those registrations and stops any recording in
 * progress.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.adapter.Releasable;
import com.android.pig.travel.adapter.message.BaseMessageAdapter;
import com.android.pig.travel.fragment.ChatMoreInfoFragment;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.TextEvent;
import com.android.pig.travel.request.ConsultOrderPresenter;
import com.android.pig.travel.request.LastOrderDetailPresenter;
import com.android.pig.travel.auth.callback.OrderCallback;
import com.android.pig.travel.auth.callback.OrderDetailView;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.FileUtils;
import com.android.pig.travel.util.FragmentUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.TravelSettings;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Order;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles the input bar buttons through onClick, which routes by view id; the Releasable release
 * method has an empty body.
 */
public final class ChatView
        extends FrameLayout
        implements View.OnClickListener,
        Releasable {
    /**
     * Set by an ACTION_DOWN inside the voice area and cleared on ACTION_UP, ACTION_CANCEL or
     * detach; move, up and cancel events act only while it is true.
     */
    private boolean pressingVoice;
    /**
     * Wall-clock milliseconds taken right after recorder.start succeeds; recordDuration is
     * measured from it when the recorder is released.
     */
    private long recordStartTime;
    private long recordDuration;
    private OrderListener listener;
    /**
     * The recorder of the current press, or null when idle; stopRecording and the ACTION_UP branch
     * both set it back to null.
     */
    private MediaRecorder recorder;
    /**
     * A fresh file named by a random UUID in the voice directory for each press; it is the file
     * handed to sendVoice.
     */
    private File voiceFile;

    /**
     * Called by the order callbacks with an order whose orderNo is not empty; because both
     * callbacks check and then set orderHandled, it fires at most once per view.
     */
    public interface OrderListener {
        void onOrderReceived(Order order);
    }

    /**
     * The peer and conversation type fixed at construction; incoming and sent messages are matched
     * against peerId.
     */
    private String peerId;
    private TIMConversationType chatType;

    private String tag = "ChatView";
    /**
     * True only when a nonzero keyboard_height was stored before this view was built;
     * freezeListHeight and restoreListWeight do nothing without it.
     */
    private boolean keyboardHeightSaved;
    /**
     * Set after the first order response of either kind, even an empty one, so later responses are
     * ignored.
     */
    private boolean orderHandled;
    /**
     * The peer id followed directly by the user id, e.g. peer "123" and user 45 give "12345"; it
     * keys the stored paid-order flag.
     */
    private String orderKey;
    /**
     * Read from AppSettingStore at construction and set when an order response reports a paid
     * order; while true, addTipsIfNeeded adds no tip rows.
     */
    private boolean hasPaidOrder;
    EditText editMsg;
    private ImageView switchBtn;
    private RelativeLayout editAreaLayout;
    private Button editVoice;
    VoiceSendDialog voiceSendDialog;
    private View emojiconIcon;
    private ImageView showMoreBtn;
    private Button sendBtn;
    /**
     * Holds loadHeader as its only header, so adapter row n sits at list position n + 1.
     */
    ListView listView;
    private View loadHeader;
    /**
     * Rows are BaseMessageAdapter message rows and ChatTipsView tip rows, both handled as
     * ItemViewCreator.
     */
    CachedItemAdapter chatAdapter;
    private FrameLayout extraInfoContainer;

    private InputMethodManager inputMethodManager;
    private EmojiconsFragment emojiconsFragment;
    private ChatMoreInfoFragment moreInfoFragment;

    /**
     * voiceMode is flipped only by toggleVoiceMode; moreInfoShown and emojiconsShown are never
     * both true, and hideExtraInfo clears both.
     */
    private boolean voiceMode;
    private boolean moreInfoShown;
    private boolean emojiconsShown;
    /**
     * Set true when a history page comes back null or empty; after that neither scrolling to the
     * top nor reloadMessages requests more history.
     */
    public boolean historyExhausted;
    /**
     * The two panel fragments in a fixed order, passed whole to FragmentUtils.switchFragment along
     * with the one to show.
     */
    private Fragment[] fragments;

    /**
     * Chat element types taken from TravelSettings.getChatTypes; supportsImage and the button
     * visibility checks read it.
     */
    private String[] supportedTypes;

    /**
     * Shown with the chatNotFound state only for special order type peers whose history comes back
     * empty.
     */
    private NetErrorView errorPageView;

    /**
     * Anchor passed to loadMessages for the next history page; it starts null and is set only
     * while a page is being turned into rows.
     */
    private TIMMessage lastMessage;
    private TextWatcher textWatcher;
    private View.OnFocusChangeListener focusListener;
    private ChatManager.ChatCallback historyCallback;
    private TIMMessageListener messageListener;
    private ChatManager.MessageReceiver messageCallback;
    View.OnTouchListener voiceTouchListener;
    private OrderDetailView orderCallback;
    private OrderCallback singleOrderListener;

    public ChatView(Context context, String peerId, TIMConversationType chatType) {
        super(context);
        this.historyExhausted = false;
        this.pressingVoice = false;
        this.orderHandled = false;
        this.keyboardHeightSaved = false;
        this.recordStartTime = 0L;
        this.recordDuration = 0L;
        // Empty text shows the more button and hides the send button; INVISIBLE keeps the hidden
        // button's slot so the bar does not shift. Peers flagged by isTuniuUser without image
        // support instead keep a disabled send button and drop the more button. Any text shows an
        // enabled send button.
        this.textWatcher = (TextWatcher) new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    if (!ChatManager.getInstance().isTuniuUser(peerId)) {
                        sendBtn.setVisibility(View.INVISIBLE);
                        showMoreBtn.setVisibility(View.VISIBLE);
                    } else {
                        if (supportsImage()) {
                            sendBtn.setVisibility(View.INVISIBLE);
                            showMoreBtn.setVisibility(View.VISIBLE);
                        } else {
                            sendBtn.setVisibility(View.VISIBLE);
                            sendBtn.setEnabled(false);
                            showMoreBtn.setVisibility(View.GONE);
                        }
                    }
                } else {
                    sendBtn.setVisibility(View.VISIBLE);
                    sendBtn.setEnabled(true);
                    showMoreBtn.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        };
        // When the text box gains focus while the panel is open, the list is pinned to its pixel
        // height, the panel closes, and the list weight comes back 200 ms later, so the list does
        // not jump while the keyboard takes the panel's place.
        this.focusListener = (OnFocusChangeListener) new OnFocusChangeListener() {
            public final void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && extraInfoContainer.isShown()) {
                    freezeListHeight();
                    hideExtraInfo();
                    editMsg.postDelayed((new Runnable() {
                        public final void run() {
                            restoreListWeight();
                        }
                    })
                            , 200L);
                }
            }
        };
        this.lastMessage = null;
        // ChatManager calls these around a history load; every view change is posted so it runs on
        // the UI thread.
        this.historyCallback = (ChatManager.ChatCallback) (new ChatManager.ChatCallback() {
            // A failed load removes the loading header but leaves historyExhausted as it was.
            public void onError(int code, String msg) {
                post((new Runnable() {

                    public final void run() {
                        listView.removeHeaderView(loadHeader);
                    }
                }));
            }

            // Shows the loading header when the request starts.
            public void onReady() {
                post((new Runnable() {

                    public final void run() {
                        loadHeader.setVisibility(View.VISIBLE);
                    }
                }));
            }

            // data is a List of TIMMessage for one older page; null or empty marks the history as
            // exhausted.
            public void onSuccess(final Object data) {
                if (data == null) {
                    post((new Runnable() {

                        public final void run() {
                            listView.removeHeaderView(loadHeader);
                        }
                    }));
                    historyExhausted = true;
                } else {
                    final List items = (List) data;
                    if (items.size() == 0) {
                        historyExhausted = true;
                        post((new Runnable() {

                            public final void run() {
                                listView.removeHeaderView(loadHeader);
                                // For special order type peers, a first page with no rows at all
                                // shows the chat-not-found state instead of an empty list.
                                if (TravelSettings.isSpecialOrderType(peerId) && chatAdapter.getCount() == 0) {
                                    errorPageView.showError(EmptyState.chatNotFound);
                                    errorPageView.setVisibility(VISIBLE);
                                }
                            }
                        }));
                    } else {
                        final List<ItemViewCreator> result = new ArrayList<>();
                        final int count = items.size();
                        // Takes the pixel top of the first message row before anything is
                        // prepended, so the same row can be put back at that offset afterwards.
                        View topView = listView.getChildAt(listView.getHeaderViewsCount());
                        int top = topView == null ? 0 : topView.getTop();
                        int messageCount = items.size();

                        // Each element of each message becomes its own row; a tip row, when
                        // needed, goes in before its message row here.
                        for (int i = 0; i < messageCount; ++i) {
                            TIMMessage message = (TIMMessage) items.get(i);
                            int j = 0;

                            for (int length = message.getElementCount(); j < length; ++j) {
                                BaseMessageAdapter adapter = ChatManager.getInstance().createMessageAdapter(message, message.getElement(j));
                                if (adapter != null) {
                                    addTipsIfNeeded(result, (ItemViewCreator) adapter);
                                    result.add(adapter);
                                    lastMessage = message;
                                }
                            }
                        }

                        if (TravelSettings.isSpecialOrderType(peerId)) {
                            errorPageView.setVisibility(GONE);
                        }

                        int i = 0;

                        // Each message row takes the timestamp of the row after it as its last
                        // shown time; e.g. rows A, B, C give A the time of B and B the time of C.
                        // The final row is left alone, and a tip row next to a message breaks that
                        // pair.
                        for (int last = result.size() - 1; i < last; ++i) {
                            ItemViewCreator current = result.get(i);
                            ItemViewCreator next = result.get(i + 1);
                            if (current instanceof BaseMessageAdapter && next instanceof BaseMessageAdapter) {
                                ((BaseMessageAdapter) current).setLastShownTime(((BaseMessageAdapter) next).getTimestamp());
                            }
                        }

                        final int savedTop = top;
                        post((new Runnable() {

                            public final void run() {
                                // A page of fewer than 10 messages is taken as the oldest one, so
                                // the header is removed; otherwise it is only hidden for the next
                                // scroll to the top.
                                if (items.size() < 10) {
                                    listView.removeHeaderView(loadHeader);
                                } else {
                                    loadHeader.setVisibility(View.GONE);
                                }

                                ChatManager.getInstance().markRead(peerId, chatType);
                                chatAdapter.prependItems(result);

                                // Restores the scroll position captured before prepending. The
                                // position is the number of prepended rows plus one for the
                                // header row, at the saved pixel offset, so the row that was on
                                // top stays near the same spot.
                                listView.setSelectionFromTop(result.size() + 1, savedTop);
                            }
                        }));
                    }
                }
            }
        });

        // Receives new messages from the IM SDK; it returns false in every path.
        this.messageListener = (TIMMessageListener) (new TIMMessageListener() {
            public boolean onNewMessages(List<TIMMessage> msgs) {
                if (TravelSettings.isSpecialOrderType(peerId)) {
                    errorPageView.setVisibility(GONE);
                }

                int i = 0;

                for (int n = ListUtils.safeSize(msgs); i < n; ++i) {
                    TIMMessage msg = msgs.get(i);
                    int j = 0;

                    for (int k = msg.getElementCount(); j < k; ++j) {
                        // The peer is checked per element, and the first message from another
                        // conversation ends the call at once, skipping later messages and the
                        // refresh posted below.
                        if (!msg.getConversation().getPeer().equals(peerId)) {
                            return false;
                        }

                        BaseMessageAdapter msgAdapter = ChatManager.getInstance().createMessageAdapter(msg, msg.getElement(j));
                        if (msgAdapter != null) {
                            // Rows are added as they are built, and a single notifyDataSetChanged
                            // is posted once the loop ends.
                            chatAdapter.addItem(msgAdapter);
                            // A tip row follows the message when the current user is not low
                            // price, the text has a sensitive word, and the other side is not low
                            // price: the peer in C2C chats, the sender in groups. Unlike
                            // addTipsIfNeeded, hasPaidOrder is not checked here.
                            boolean needTip = !TravelSettings.isLowPrice(String.valueOf(UserSession.getInstance().getUserId())) && ChatManager.getInstance().containsSensitiveWord(msgAdapter);
                            boolean shouldShowTip;
                            if (chatType == TIMConversationType.C2C) {
                                shouldShowTip = needTip && !TravelSettings.isLowPrice(peerId);
                            } else {
                                shouldShowTip = needTip && !TravelSettings.isLowPrice(msg.getSender());
                            }

                            if (shouldShowTip) {
                                CachedItemAdapter adapter
                                        = chatAdapter;
                                ChatTipsView tipsView = new ChatTipsView(ChatManager.getInstance().getDefaultAvatar());
                                adapter.addItem(tipsView);
                            }
                        }
                    }

                    // Each message is marked read only in debug builds or while the keyguard is
                    // not locked.
                    if (AstApp.getInstance().getDebug() || !SystemUtils.isKeyguardLocked()) {
                        ChatManager.getInstance().markRead(peerId, chatType);
                    }
                }

                post((new Runnable() {

                    public final void run() {
                        chatAdapter.notifyDataSetChanged();
                    }
                }));
                return false;
            }
        });

        // ChatManager reports sends through this; onMessageSent appends rows for this peer, and
        // onSuccess and onError only refresh or swap rows.
        this.messageCallback = (ChatManager.MessageReceiver) (new ChatManager.MessageReceiver() {
            public void onMessageSent(String peer, TIMMessage msg) {
                if (msg != null && peer.equals(peerId)) {
                    int i = 0;

                    for (int n = msg.getElementCount(); i < n; ++i) {
                        BaseMessageAdapter msgAdapter = ChatManager.getInstance().createMessageAdapter(msg, msg.getElement(i));
                        if (msgAdapter != null) {
                            final List<ItemViewCreator> result = new ArrayList<>();
                            ItemViewCreator lastAdapter = null;
                            // A previous row is looked up only when the adapter has more than one
                            // row; with exactly one, the new row gets no last shown time.
                            if (chatAdapter.getCount() > 1) {
                                lastAdapter = chatAdapter.getItemAt(chatAdapter.getCount() - 1);
                            }

                            if (lastAdapter instanceof BaseMessageAdapter) {
                                msgAdapter.setLastShownTime(((BaseMessageAdapter) lastAdapter).getTimestamp());
                            }

                            // Here the message row comes first and its tip row after it, the
                            // reverse of the history order.
                            result.add(msgAdapter);
                            addTipsIfNeeded(result, (ItemViewCreator) msgAdapter);
                            post((new Runnable() {

                                public final void run() {
                                    if (result.size() > 0) {
                                        chatAdapter.appendItems(result);
                                        // Scrolls to the end of the list; the + 1 accounts for the
                                        // header row. The input box is cleared for each appended
                                        // element.
                                        listView.setSelectionFromTop(chatAdapter.getCount() + 1, 0);
                                        editMsg.setText("");
                                    }
                                }
                            }));
                        }
                    }
                }
            }

            // On success, each image element of the sent message gets a fresh adapter, which
            // replaces the first image row with the same message id so that row reflects the
            // finished send.
            public void onSuccess(final Object data) {
                post((new Runnable() {

                    public final void run() {
                        chatAdapter.notifyDataSetChanged();
                        if (data != null && data instanceof TIMMessage) {
                            TIMMessage msg = (TIMMessage) data;
                            if (msg != null) {
                                int i = 0;

                                for (int n = msg.getElementCount(); i < n; ++i) {
                                    TIMElem elem = msg.getElement(i);
                                    if (elem != null && elem.getType() == TIMElemType.Image) {
                                        BaseMessageAdapter msgAdapter = ChatManager.getInstance().createMessageAdapter(msg, elem);
                                        if (msgAdapter != null) {
                                            int j = 0;

                                            for (int k = ListUtils.safeSize(chatAdapter.getItems()); j < k; ++j) {
                                                ItemViewCreator creator = chatAdapter.getItems().get(j);
                                                if (creator != null && creator instanceof BaseMessageAdapter) {
                                                    BaseMessageAdapter messageAdapter = (BaseMessageAdapter) creator;
                                                    if (messageAdapter.getElemType() == TIMElemType.Image && msg.getMsgId().equals(messageAdapter.getMsgId())) {
                                                        chatAdapter.getItems().set(j, msgAdapter);
                                                        chatAdapter.notifyDataSetChanged();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }));
            }

            // A failed send only refreshes the list, letting the rows redraw their own state.
            public void onError(int code, String message) {
                post((new Runnable() {

                    public final void run() {
                        chatAdapter.notifyDataSetChanged();
                    }
                }));
            }
        });
        // Returns true in every case, so the voice button consumes every touch it gets.
        this.voiceTouchListener = (OnTouchListener) (new OnTouchListener() {
            // The touch counts as inside the voice area from 300px above the button down to its bottom edge
            private boolean topOfEdit(MotionEvent event) {
                return -300 <= event.getY()
                        && event.getY() < editVoice.getHeight();
            }

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // The MediaRecorder calls must run in this order: source, then output format,
                    // then file and encoder, then prepare, then start. Out of order they throw
                    // IllegalStateException, and the catch below only logs it.
                    case MotionEvent.ACTION_DOWN:
                        // A press that starts outside the voice area is ignored apart from being
                        // consumed.
                        if (topOfEdit(event)) {
                            pressingVoice = true;
                            editVoice.requestFocus();
                            try {
                                voiceFile = new File(FileUtils.getVoiceDir(), UUID.randomUUID().toString());
                                FileUtils.ensureFile(voiceFile, false);
                                // Releases any recorder left from an earlier press before a new
                                // one is built.
                                stopRecording();
                                recorder = new MediaRecorder();
                                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                                recorder.setOutputFile(voiceFile.getPath());
                                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                                recorder.setAudioChannels(1);
                                recorder.prepare();
                                recorder.start();
                                recordStartTime = System.currentTimeMillis();
                                voiceSendDialog.startSending();
                            } catch (Exception e) {
                                e.printStackTrace();
                                stopRecording();
                                recordDuration = 0L;
                            }

                            editVoice.setText(AstApp.getInstance().getString(R.string.release_and_over));
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moving back into the area restores the sending state; moving out
                        // switches the dialog to its cancel tip and image and stops the animation.
                        if (pressingVoice) {
                            if (topOfEdit(event)) {
                                voiceSendDialog.startSending();
                                editVoice.setText(getContext().getResources().getString(R.string.release_and_over));
                            } else {
                                VoiceSendDialog dialog = voiceSendDialog;
                                dialog.tipsView.setText("\u677e\u5f00\u624b\u6307 \u53d6\u6d88\u53d1\u9001");
                                dialog.progressView.setImageDrawable(dialog.cancelDrawable);
                                if (dialog.sendingAnimation.isRunning()) {
                                    dialog.sendingAnimation.stop();
                                }
                                editVoice.setText(getContext().getResources().getString(R.string.release_and_cancel));
                            }

                            return true;
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        // Stop and release are guarded separately; the duration is computed in the
                        // inner finally, so it is set even when release throws, but only if a
                        // recorder existed.
                        if (pressingVoice) {
                            try {
                                if (recorder != null) {
                                    recorder.stop();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (recorder != null) {
                                    try {
                                        recorder.release();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        recordDuration = System.currentTimeMillis() - recordStartTime;
                                    }
                                }
                                recorder = null;
                            }

                            if (topOfEdit(event)) {
                                // Recordings under one second are not sent: e.g. 800 ms shows the
                                // too-short image and hides the dialog after 1500 ms, while 2300
                                // ms hides it at once and sends voiceFile with 2300.
                                if (recordDuration < 1000L) {
                                    VoiceSendDialog dialog = voiceSendDialog;
                                    dialog.tipsView.setText("\u5f55\u97f3\u65f6\u95f4\u592a\u77ed");
                                    dialog.progressView.setImageDrawable(dialog.tooShortDrawable);
                                    if (dialog.sendingAnimation.isRunning()) {
                                        dialog.sendingAnimation.stop();
                                    }
                                    SystemUtils.postToMainThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            voiceSendDialog.setVisibility(INVISIBLE);
                                        }
                                    }, 1500L);
                                } else {
                                    voiceSendDialog.setVisibility(INVISIBLE);
                                    ChatManager.getInstance().sendVoice(peerId, chatType, voiceFile, recordDuration);
                                }
                            } else {
                                voiceSendDialog.setVisibility(INVISIBLE);
                            }

                            editVoice.clearFocus();
                            pressingVoice = false;
                            editVoice.setText(getContext().getResources().getString(R.string.pressed_and_speak));
                            return true;
                        }
                        break;
                    // A cancelled gesture stops the recorder and resets the button as a release
                    // would, without sending.
                    case MotionEvent.ACTION_CANCEL:
                        if (pressingVoice) {
                            stopRecording();
                            voiceSendDialog.setVisibility(INVISIBLE);
                            editVoice.clearFocus();
                            pressingVoice = false;
                            editVoice.setText(getContext().getResources().getString(R.string.pressed_and_speak));
                            return true;
                        }
                        break;
                }
                return true;
            }
        });
        // Handles the last-order detail, and acts only for C2C chats with peers that are not low
        // price.
        this.orderCallback = (OrderDetailView) (new OrderDetailView() {
            public void onDetailLoaded(Order order) {
                if (orderHandled || chatType != TIMConversationType.C2C || TravelSettings.isLowPrice(peerId)) {
                    return;
                }

                // The listener is told only about orders with a non-empty orderNo; a paid order is
                // also stored under orderKey so later views of this chat skip tip rows.
                if (order != null && !TextUtils.isEmpty(order.orderNo)) {
                    if (listener != null) {
                        listener.onOrderReceived(order);
                    }

                    if (order.hasPaidOrder) {
                        hasPaidOrder = true;
                        AppSettingStore.saveBoolean(orderKey, true);
                    }
                }
                orderHandled = true;
            }

            public void onError(int code, String message) {
            }

            public void onRequestStart(Cmd cmd, Message resp) {
            }
        });
        // Handles the consult order, and acts only for group chats; the order rules match the C2C
        // callback.
        this.singleOrderListener = (OrderCallback) (new OrderCallback() {
            public void onOrderLoaded(Order result) {
                if (orderHandled || chatType != TIMConversationType.Group) {
                    return;
                }

                if (result != null && !TextUtils.isEmpty(result.orderNo)) {
                    if (listener != null) {
                        listener.onOrderReceived(result);
                    }

                    if (result.hasPaidOrder) {
                        hasPaidOrder = true;
                        AppSettingStore.saveBoolean(orderKey, true);
                    }
                }

                orderHandled = true;
            }

            public void onError(int code, String message) {
            }

            public void onRequestStart(Cmd cmd, Message resp) {
            }
        });
        this.voiceMode = false;
        this.moreInfoShown = false;
        this.emojiconsShown = false;
        this.peerId = peerId;
        this.chatType = chatType;
        this.supportedTypes = TravelSettings.getChatTypes();
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        StringBuilder builder = new StringBuilder();
        // Built from peerId and the user id; see the orderKey field.
        this.orderKey = builder.append(this.peerId).append(UserSession.getInstance().getUserId()).toString();
        this.hasPaidOrder = AppSettingStore.getBoolean(orderKey, false);
        // The layout is inflated only after all listeners above exist, since the wiring below
        // attaches them.
        inflate(this.getContext(), R.layout.chat_view_layout, this);
        View v1 = this.findViewById(R.id.extra_info_container);
        this.extraInfoContainer = (FrameLayout) v1;
        // The fragment receives the conversation type as its enum ordinal.
        this.moreInfoFragment = ChatMoreInfoFragment.newInstance(this.peerId, chatType.ordinal());
        this.emojiconsFragment = EmojiconsFragment.newInstance(false);
        this.fragments = (new Fragment[]{(Fragment) this.moreInfoFragment, (Fragment) this.emojiconsFragment});
        // When onMeasure has stored a keyboard height, the extra panel takes that height.
        int keyboardHeight = AppSettingStore.getInt("keyboard_height", 0);
        if (keyboardHeight != 0) {
            this.keyboardHeightSaved = true;
            ViewGroup.LayoutParams param = this.extraInfoContainer.getLayoutParams();
            // These params are only built when the container has none.
            param = param != null ? param : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
            param.height = keyboardHeight;
            this.extraInfoContainer.setLayoutParams(param);
        }

        v1 = this.findViewById(R.id.list_view);
        this.listView = (ListView) v1;
        v1 = this.findViewById(R.id.emojicon_icon);
        this.emojiconIcon = v1;
        v1 = this.findViewById(R.id.show_more_btn);
        this.showMoreBtn = (ImageView) v1;
        v1 = this.findViewById(R.id.send_btn);
        this.sendBtn = (Button) v1;
        View switchModuleWrapper = this.findViewById(R.id.switch_module);
        switchModuleWrapper.setOnClickListener(this);
        v1 = this.findViewById(R.id.switch_btn);
        this.switchBtn = (ImageView) v1;
        v1 = this.findViewById(R.id.edit_area_layout);
        this.editAreaLayout = (RelativeLayout) v1;
        // Special order type peers get no input area at all.
        if (TravelSettings.isSpecialOrderType(this.peerId)) {
            editAreaLayout.setVisibility(View.GONE);
        } else {
            editAreaLayout.setVisibility(View.VISIBLE);
        }

        this.emojiconIcon.setOnClickListener(this);
        this.showMoreBtn.setOnClickListener(this);
        this.sendBtn.setOnClickListener(this);
        v1 = this.findViewById(R.id.edit_voice);
        this.editVoice = (Button) v1;
        this.voiceSendDialog = this.findViewById(R.id.voice_send_dialog);
        this.editVoice.setOnTouchListener(this.voiceTouchListener);
        // The load header is added before the adapter is set, so it sits at position 0.
        this.chatAdapter = new CachedItemAdapter(this.getContext());
        this.loadHeader = LayoutInflater.from(this.getContext()).inflate(R.layout.load_fragment_2, (ViewGroup) null);
        this.listView.addHeaderView(this.loadHeader);
        this.listView.setAdapter(this.chatAdapter);
        v1 = this.findViewById(R.id.edit_msg);
        this.editMsg = (EditText) v1;
        this.editMsg.addTextChangedListener(this.textWatcher);
        this.editMsg.setOnFocusChangeListener(this.focusListener);
        this.editMsg.setOnClickListener(this);
        v1 = this.findViewById(R.id.error_page_view);
        this.errorPageView = (NetErrorView) v1;
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // 如果正在接触或滑动列表（不管是否安静减速，都隐藏工具条和键盘）
                if (scrollState != SCROLL_STATE_IDLE) {
                    if (isExtraInfoShown()) {
                        hideExtraInfo();
                    }

                    if (isKeyboardVisible()) {
                        hideKeyboard();
                    }
                }

                // Reaching position 0, the header, while idle asks for the next older page
                // anchored at lastMessage unless history is exhausted; the result comes back
                // through historyCallback.
                if (ChatView.this.listView.getFirstVisiblePosition() == 0
                        && !ChatView.this.historyExhausted
                        && scrollState == SCROLL_STATE_IDLE) {
                    loadHeader.setVisibility(View.VISIBLE);
                    ChatManager.getInstance().loadMessages(ChatView.this.peerId, ChatView.this.chatType, ChatView.this.lastMessage);
                } else {
                    loadHeader.setVisibility(View.GONE);
                }
            }

            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Any touch on the list closes the panel; returning false leaves scrolling and clicks to
        // the list.
        this.listView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isExtraInfoShown()) {
                        hideExtraInfo();
                    }
                }
                return false;
            }
        });

        // For peers flagged by isTuniuUser, the voice switch and emoji icon appear only for types
        // in supportedTypes, and without image support a disabled send button takes the more
        // button's place.
        if ((ChatManager.getInstance()).isTuniuUser(this.peerId)) {
            switchModuleWrapper.setVisibility(TravelSettings.containsVoiceType(this.supportedTypes) ? View.VISIBLE : View.GONE);
            this.emojiconIcon.setVisibility(TravelSettings.containsEmojiType(this.supportedTypes) ? View.VISIBLE : View.GONE);
            if (!supportsImage()) {
                this.showMoreBtn.setVisibility(View.GONE);
                this.sendBtn.setVisibility(View.VISIBLE);
                this.sendBtn.setEnabled(false);
            }

        }

    }

    /**
     * Checks only this container's own visibility, while hideExtraInfo uses isShown, which also
     * requires every ancestor to be visible.
     */
    public final boolean isExtraInfoShown() {
        return this.extraInfoContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Dispatches one DEL key-down to the text box, deleting one character as the keyboard would.
     */
    public final void sendDeleteKey() {
        this.editMsg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }

    /**
     * Appends at the end of the text, wherever the cursor is.
     */
    public final void appendEmoji(com.rockerhieu.emojicon.emoji.Emojicon emoji) {
        this.editMsg.getText().append(emoji.getEmoji());
    }

    /**
     * Opening this panel also leaves voice mode, bringing the text input back.
     */
    private void showMoreInfo() {
        this.moreInfoShown = true;
        this.emojiconsShown = false;
        this.extraInfoContainer.setVisibility(View.VISIBLE);
        // The fragment manager comes from BaseActivity.getCurrent, so an activity must be current.
        FragmentUtils.switchFragment(BaseActivity.getCurrent().getSupportFragmentManager(), this.fragments, this.moreInfoFragment);
        if (this.voiceMode) {
            this.toggleVoiceMode();
        }

    }

    private void showEmojicons() {
        this.moreInfoShown = false;
        this.emojiconsShown = true;
        this.extraInfoContainer.setVisibility(View.VISIBLE);
        FragmentUtils.switchFragment(BaseActivity.getCurrent().getSupportFragmentManager(), this.fragments, this.emojiconsFragment);
    }

    public final void hideExtraInfo() {
        this.moreInfoShown = false;
        this.emojiconsShown = false;
        if (this.extraInfoContainer.isShown()) {
            this.extraInfoContainer.setVisibility(View.GONE);
        }

    }

    private void showKeyboard() {
        this.editMsg.requestFocus();
        this.inputMethodManager.showSoftInput((View) this.editMsg, 0);
    }

    private void hideKeyboard() {
        this.inputMethodManager.hideSoftInputFromWindow(this.editMsg.getWindowToken(), 0);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The new height given by the spec; e.g. a view at 1800 px measured to 1000 px stores 800
        // as the keyboard height.
        int keyboardHeight = MeasureSpec.getSize(heightMeasureSpec);
        int curHeight = this.getHeight();
        // When the view shrinks, the difference is taken as the soft keyboard height
        if (curHeight > keyboardHeight) {
            AppSettingStore.saveInt("keyboard_height", curHeight - keyboardHeight);
        }

        // Any shrink of the view is stored, whatever caused it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_msg:
                if (this.extraInfoContainer.isShown()) {
                    this.freezeListHeight();
                    this.hideExtraInfo();
                    this.restoreListWeight();
                }
                break;
            case R.id.emojicon_icon:
                // A tap with emojis open swaps them for the keyboard; with the keyboard up it
                // swaps the keyboard for emojis; otherwise it just opens emojis. Pinning the list
                // height around each swap keeps the list from resizing twice.
                if (this.emojiconsShown) {
                    this.freezeListHeight();
                    this.hideExtraInfo();
                    this.showKeyboard();
                    this.restoreListWeight();
                } else if (isKeyboardVisible()) {
                    this.freezeListHeight();
                    this.showEmojicons();
                    this.hideKeyboard();
                    this.restoreListWeight();
                } else {
                    this.showEmojicons();
                }
                break;
            case R.id.send_btn:
                // Sends the raw text; the box is cleared only when onMessageSent reports the sent
                // message.
                ChatManager.getInstance().sendText(this.peerId, this.chatType, this.editMsg.getText().toString());
                break;
            case R.id.show_more_btn:
                // The more button follows the same three cases as the emoji icon, using the
                // more-info panel.
                if (this.moreInfoShown) {
                    this.freezeListHeight();
                    this.hideExtraInfo();
                    this.showKeyboard();
                    this.restoreListWeight();
                } else if (isKeyboardVisible()) {
                    this.freezeListHeight();
                    this.showMoreInfo();
                    this.hideKeyboard();
                    this.restoreListWeight();
                } else {
                    this.showMoreInfo();
                }
                break;
            case R.id.switch_module:
                this.toggleVoiceMode();
                break;
            default:
                break;
        }

    }

    /**
     * Entering voice mode hides the text box, emoji icon, panel and keyboard; leaving it brings
     * them back and opens the keyboard.
     */
    private void toggleVoiceMode() {
        if (this.voiceMode) {
            this.editMsg.setVisibility(View.VISIBLE);
            this.emojiconIcon.setVisibility(View.VISIBLE);
            this.editVoice.setVisibility(View.INVISIBLE);
            this.switchBtn.setImageResource(R.drawable.icon_switch_voice);
            // Leaving voice mode picks send or more by text length, e.g. "hi" shows send, then
            // applies the same rule as the text watcher for flagged peers without image support.
            this.sendBtn.setVisibility(this.editMsg.getText().length() > 0 ? View.VISIBLE : View.GONE);
            this.showMoreBtn.setVisibility(this.editMsg.getText().length() > 0 ? View.GONE : View.VISIBLE);
            if (this.editMsg.getText().length() == 0 && ChatManager.getInstance().isTuniuUser(this.peerId) && !supportsImage()) {
                this.sendBtn.setVisibility(View.VISIBLE);
                this.sendBtn.setEnabled(false);
                this.showMoreBtn.setVisibility(View.GONE);
            }
            this.hideExtraInfo();
            this.showKeyboard();
        } else {
            this.editMsg.setVisibility(View.GONE);
            this.emojiconIcon.setVisibility(View.GONE);
            this.editVoice.setVisibility(View.VISIBLE);
            this.hideExtraInfo();
            this.switchBtn.setImageResource(R.drawable.icon_switch_keyboard);
            this.hideKeyboard();
        }

        this.voiceMode = !this.voiceMode;
    }

    /**
     * Replaces the list's weight with a fixed pixel height of its current size; the params are
     * changed in place and apply at the next layout pass.
     */
    private void freezeListHeight() {
        if (this.keyboardHeightSaved) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.listView.getLayoutParams();
            layoutParams.height = this.listView.getHeight();
            layoutParams.weight = 0.0F;
        }
    }

    /**
     * Puts the weight back to 1 after 200 ms, the delay the callers use to let the panel or
     * keyboard settle.
     */
    private void restoreListWeight() {
        if (this.keyboardHeightSaved) {
            this.postDelayed((new Runnable() {
                public final void run() {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
                    layoutParams.weight = 1.0F;
                }
            }), 200L);
        }

    }

    /**
     * Compares the root view height with the bottom of the visible frame; e.g. root 1920, frame
     * bottom 1000 and a 126 px navigation bar give 1920 - 1000 - 126 = 794, so the keyboard is
     * visible, while a frame bottom of 1794 gives 0.
     */
    private static boolean isKeyboardVisible() {
        Rect rect = new Rect();
        BaseActivity.getCurrent().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int heightDiff = BaseActivity.getCurrent().getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Leave out the navigation bar, which also covers part of the window
            DisplayMetrics metrics = new DisplayMetrics();
            BaseActivity.getCurrent().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int heightPixels = metrics.heightPixels;
            BaseActivity.getCurrent().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int heightPixels1 = metrics.heightPixels;
            heightDiff -= heightPixels1 > heightPixels ? heightPixels1 - heightPixels : 0;
        }

        return heightDiff != 0;
    }

    /**
     * Handed to ChatManager so new messages for this peer reach the list.
     */
    public final TIMMessageListener getMessageListener() {
        return this.messageListener;
    }

    /**
     * While lastMessage is still null, this asks for messages with no anchor. Once the history is
     * exhausted nothing is asked: the rows sent or received since then are already shown.
     */
    public final void reloadMessages() {
        if (!this.historyExhausted) {
            ChatManager.getInstance().loadMessages(this.peerId, this.chatType, this.lastMessage);
        }
    }

    /**
     * Adds a tip row only when neither the peer nor the current user is low price, no paid order
     * is known, and the row holds a sensitive word.
     */
    private void addTipsIfNeeded(List<ItemViewCreator> result, ItemViewCreator adapter) {
        if (!TravelSettings.isLowPrice(this.peerId)
                && !TravelSettings.isLowPrice(String.valueOf(UserSession.getInstance().getUserId())) && !this.hasPaidOrder) {
            if (ChatManager.getInstance().containsSensitiveWord(adapter)) {
                result.add(new ChatTipsView(ChatManager.getInstance().getDefaultAvatar()));
            }
        }

    }

    /**
     * These two callbacks are handed to ChatManager for history loads and send results.
     */
    public final ChatManager.ChatCallback getHistoryCallback() {
        return this.historyCallback;
    }

    public final ChatManager.MessageReceiver getMessageCallback() {
        return this.messageCallback;
    }

    /**
     * Registers order listeners and the event bus, then requests one order: the last order detail
     * for C2C peers that are not low price, or the group order for groups.
     */
    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LastOrderDetailPresenter.getInstance().addListener(this.orderCallback);
        ConsultOrderPresenter.getInstance().addListener(this.singleOrderListener);
        EventDispatcher.register(this);

        String peer = this.peerId;

        try {
            if (this.chatType == TIMConversationType.C2C && !TravelSettings.isLowPrice(this.peerId)) {
                // peerId is parsed as an int here; a non-numeric id throws, which the catch below
                // logs.
                LastOrderDetailPresenter.getInstance().loadLastOrderDetail(Integer.valueOf(peer).intValue());
                return;
            }

            if (this.chatType == TIMConversationType.Group) {
                ConsultOrderPresenter.getInstance().requestGroupOrder(this.peerId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unregisters everything attach registered and aborts any press-to-talk in progress, resetting
     * the button label.
     */
    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LastOrderDetailPresenter.getInstance().removeListener(this.orderCallback);
        ConsultOrderPresenter.getInstance().removeListener(this.singleOrderListener);
        EventDispatcher.unregister(this);
        if (this.pressingVoice) {
            stopRecording();
            this.pressingVoice = false;
            this.voiceSendDialog.setVisibility(INVISIBLE);
            this.editVoice.setText(getContext().getResources().getString(R.string.pressed_and_speak));
        }
    }

    /**
     * Stop and release are tried separately so a failing stop does not skip the release.
     */
    private void stopRecording() {
        if (this.recorder != null) {
            try {
                this.recorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.recorder.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.recorder = null;
        }
    }

    public final void setOrderListener(OrderListener listener) {
        this.listener = listener;
    }

    /**
     * Matches the exact string "image" among the supported types.
     */
    private boolean supportsImage() {
        int i = 0;

        for (int length = this.supportedTypes.length; i < length; ++i) {
            if (this.supportedTypes[i].equals("image")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs on the main thread for each TextEvent; text that is null or empty is ignored, other
     * text is sent trimmed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void sendQuestionText(TextEvent textEvent) {
        if (textEvent != null && !TextUtils.isEmpty(textEvent.getText())) {
            ChatManager.getInstance().sendText(this.peerId, this.chatType, textEvent.getText().trim());
        }

    }

    @Override
    public final void release() {
    }

}
