/*
 * Runs a chat screen for either a one-to-one (C2C) or a group conversation, whose target id and
 * type come from the launching intent. initViews builds a ChatView, registers its message, history
 * and receive callbacks with ChatManager, and registers a notice listener; onDestroy removes the
 * same callbacks and listener. showOperationMenu inflates a role-dependent "more" menu into
 * mOperationLayout, which the toolbar click listener toggles, and an incoming order can rebuild
 * it. onResume reloads messages and refreshes a local-time banner from the target's time zone.
 * onActivityResult sends camera or gallery images into the conversation.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.SentNoticeUserMsgCallback;
import com.android.pig.travel.db.UserTable;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.manager.GroupManager;
import com.android.pig.travel.manager.NotificationHelper;
import com.android.pig.travel.manager.UserManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.NoticeUserPresenter;
import com.android.pig.travel.request.ServiceConsultationSender;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.MessageFormatter;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.util.TravelSettings;
import com.android.pig.travel.view.ChatView;
import com.android.pig.travel.view.popupwindow.ChatGuidanceWindow;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderState;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.SentNoticeUserMsgResponse;
import com.obririx.api.business.protobuf.User;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatActivity extends ToolbarActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    @BindView(R.id.activity_chat_container)
    FrameLayout mChatContainer;

    @BindView(R.id.activity_chat_timezone)
    RelativeLayout mTimezoneLayout;

    @BindView(R.id.activity_chat_look_up_order_btn)
    TextView lookOrderBtn;

    @BindView(R.id.times)
    TextView timeView;

    @BindView(R.id.time_icon)
    ImageView timeIcon;

    @BindView(R.id.time_tips)
    TextView timeTips;

    @BindView(R.id.chat_operation_layout)
    FrameLayout mOperationLayout;

    /**
     * Set in initViews from the "uin" extra. It holds a user id for C2C chats and a group id for
     * group chats, depending on conversationType.
     */
    String targetUin = "";

    private TIMConversationType conversationType;
    private ChatView chatView;

    /**
     * Read from the "to_chat_tab" extra and true when that extra is absent. When true, leaving via
     * back opens the chat tab before this screen finishes.
     */
    private boolean toChatTab = true;

    /**
     * Sends the "remind user to come online" request from the menu. Its result reaches the user
     * through messageListener.
     */
    private NoticeUserPresenter noticeManager = new NoticeUserPresenter();

    /**
     * Registered in initViews and removed in onDestroy. The loading dialog opened in onRequestStart
     * is closed on both success and error.
     */
    private SentNoticeUserMsgCallback messageListener = new SentNoticeUserMsgCallback() {
        @Override
        public final void onNoticeSent(final SentNoticeUserMsgResponse param) {
            // send request success.
            // pop dialog tips  to user.
            hideLoadingDialog();
            // Shows the server-supplied tips text in a dialog whose title is the literal "提示".
            DialogUtils.showMessageDialog("提示", param.tips).show();
        }

        @Override
        public final void onRequestStart(final Cmd c, final Message msg) {
            showLoadingDialogWithText("");
        }

        @Override
        public final void onError(final int id, final String msg) {
            // pop toast for request error
            hideLoadingDialog();
            ToastUtils.showAppToast(msg);
        }
    };

    @Override
    protected final void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Read before the ChatView is built and before the menu is built, because both use it.
        targetUin = getIntentString("uin");
        ChatManager.getInstance();
        // The integer extra is mapped to a conversation type. -1 is passed through when the extra
        // is missing.
        conversationType = ConversationTypeUtil.conversationTypeOf(getIntentIntOr("conversation_type", -1));
        toChatTab = getIntentBooleanOr("to_chat_tab", true);

        // Must run before any @BindView field is used. mOperationLayout, lookOrderBtn and
        // mChatContainer are all touched later in this method.
        ButterKnife.bind(this);

        String topic = getIntent().getStringExtra("topic_name");
        if (!TextUtils.isEmpty(topic)) {
            setToolbarTitle(topic);
        }
        chatView = new ChatView(context, targetUin, conversationType);

        // Group chats always get the menu toggle. C2C chats get it only when the target is not a
        // low-price contact. For a low-price C2C target the menu is still built below but has no
        // toggle wired here.
        if (conversationType == TIMConversationType.Group) {
            setRightIconRes(R.drawable.icon_more);
            setLeftClickListener(menuClickListener);
        } else if (!TravelSettings.isLowPrice(targetUin)) {
            setRightIconRes(R.drawable.icon_more);
            setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (mOperationLayout.isShown()) {
                        mOperationLayout.setVisibility(View.GONE);
                    } else {
                        mOperationLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Builds the first menu from the session role. An order message may rebuild it later with
        // a role derived from that order.
        showOperationMenu(UserSession.getInstance().isGuide());

        chatView.setOrderListener(new ChatView.OrderListener() {
            @Override
            public void onOrderReceived(final Order order) {

                // The four consultation states open the inner consultation page. Any other state
                // opens the order page for this order_no.
                final String url = order.orderState == OrderState.CONSULT ||
                    order.orderState == OrderState.CONSULT_TIMEOUT ||
                    order.orderState == OrderState.CONSULT_REFUSE ||
                    order.orderState == OrderState.CONSULT_ACCEPT ?
                    RouterUtils.buildSchemeUrl("inner://", "consultation", null) :
                    RouterUtils.buildUrl("order", new Pair<>("order_no", order.orderNo));

                // This compares enum numeric values, so any state whose value is at or above
                // CONSULT's gets the consultation label. That test is separate from the four-state
                // test used for the url above.
                final String btnText = order.orderState.getValue() >= OrderState.CONSULT.getValue() ?
                    ChatActivity.this.getResources().getString(R.string.look_up_cousult_order) :
                    ChatActivity.this.getResources().getString(R.string.look_up_order);

                lookOrderBtn.setVisibility(View.VISIBLE);
                lookOrderBtn.setText(btnText);

                // Only when the order carries a journey and a guide is the menu rebuilt. Its role
                // then depends on whether the current user is that order's guide, not on the
                // session role.
                if (order.journey != null && order.journey.guide != null) {
                    final long guide = order.journey.guide.id;
                    showOperationMenu(guide == UserSession
                        .getInstance()
                        .getUserId());
                }

                // Each received order replaces the click listener, so the button always opens the
                // url of the latest order.
                lookOrderBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        RouterUtils.openUrl(ChatActivity.this, url, false, 0);
                    }
                });
            }
        });

        mChatContainer.addView(chatView);

        // These three registrations are undone one by one in onDestroy; adding one here without
        // removing it there would leave ChatManager holding this screen's ChatView.
        ChatManager.getInstance()
            .addMessageListener(chatView.getMessageListener());
        ChatManager.getInstance()
            .addCallback(chatView.getHistoryCallback());
        ChatManager.getInstance()
            .addReceiver(chatView.getMessageCallback());

        // for notice user message manager.
        noticeManager.addListener(messageListener);

        NotificationHelper.getInstance()
            .scheduleCancel();

        addListener(chatView);

        // Posted 200 ms later, and only on Android 6.0 (API 23) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            new Handler().postDelayed(new IMMLeaks(this), 200);
        }

        // For a low-price target a service consultation is sent each time this screen initializes.
        if (TravelSettings.isLowPrice(targetUin)) {
            new ServiceConsultationSender().sendServiceConsultation(targetUin);
        }

        // Runs 200 ms after initViews. Because the "chat_guidance" flag is saved as true after the
        // first display, the guidance popup appears once per install and never for low-price
        // targets.
        SystemUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TravelSettings.isLowPrice(targetUin) && !AppSettingStore.getBoolean("chat_guidance", false)) {
                    ChatGuidanceWindow popupWindow = new ChatGuidanceWindow(ChatActivity.this);
                    popupWindow.showAtLocation((View) findViewById(R.id.root_view), Gravity.NO_GRAVITY, 0, 0);
                    AppSettingStore.saveBoolean("chat_guidance", true);
                }
            }
        }, 200);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages are reloaded on every resume, but only for a logged-in session.
        if (UserSession.getInstance().isLoggedIn()) {
            chatView.reloadMessages();
        }
        // Uses the same condition as the menu toggle in initViews. Groups and non-low-price C2C
        // targets get the time banner, and the whole banner layout is hidden otherwise.
        if (conversationType == TIMConversationType.Group) {
            refreshTimeTips();
        } else if (!TravelSettings.isLowPrice(targetUin)) {
            refreshTimeTips();
        } else {
            mTimezoneLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each call rebuilds the menu from scratch for the given role. The layout is chosen by
     * conversation type and role, buttons are wired, then the old menu is replaced and the panel
     * hidden.
     */
    private void showOperationMenu(final boolean isGuide) {

        View menuView;

        if (conversationType == TIMConversationType.Group) {

            if (isGuide) {
                menuView = layoutInflater.inflate(R.layout.guide_chat_menu_layout, null);
            } else {
                menuView = layoutInflater.inflate(R.layout.user_chat_menu_layout, null);
            }

            //联系客服
            menuView.findViewById(R.id.chat_activity_operation_btn_1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        RouterUtils.openUrl(context,
                            RouterUtils.buildServiceUrl(context, true),
                            false,
                            0);
                        mOperationLayout.setVisibility(View.GONE);
                        AnalyticsTracker.trackChatMore(ChatActivity.this, "联系客服");
                    }
                });

            menuView.findViewById(R.id.chat_activity_operation_btn_2)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // get the other members id.

                        TIMGroupManager.getInstance().getGroupMembers(targetUin, new TIMValueCallBack() {
                            @Override
                            public void onSuccess(Object o) {

                                TIMGroupManager.getInstance().getGroupMembers(targetUin, new TIMValueCallBack() {
                                    @Override
                                    public void onSuccess(Object o) {
                                        final List<TIMGroupMemberInfo> list = (List<TIMGroupMemberInfo>) o;
                                        // The first member who is neither the current user nor a
                                        // low-price contact counts as the other party. A guide
                                        // creates an order for that member, while a user orders
                                        // with that member as guide_no. If no member matches, or
                                        // either fetch errors, nothing opens.
                                        for (TIMGroupMemberInfo info : list) {
                                            final String id = info.getUser();
                                            // The member id is compared as a string with the
                                            // session's numeric user id turned into text.
                                            if (!TextUtils.isEmpty(id) && !id.equals(String.valueOf(UserSession.getInstance().getUserId() + ""))
                                                    && !TravelSettings.isLowPrice(id)) {
                                                // open create order page.
                                                RouterUtils.navigate(ChatActivity.this,
                                                        isGuide ? RouterUtils.buildUrl("select_journey", new Pair<>("guide_no", UserSession.getInstance().getUserId()), new Pair<>("is_create_order", true), new Pair<>("user_id", id)) : RouterUtils.buildUrl("select_journey", new Pair<>("guide_no", id), new Pair<>("user_create_order", true)));
                                                return;
                                            }
                                        }
                                    }


                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });

                        // Runs right after the async request is issued, so the menu closes and the
                        // event is tracked before members are known.
                        mOperationLayout.setVisibility(View.GONE);
                        AnalyticsTracker.trackChatMore(ChatActivity.this, "帮TA下单");
                    }
                });

            // The complaint button is wired only for non-guide users.
            if (!isGuide) {
                menuView.findViewById(R.id.chat_activity_operation_btn_3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // get the other members id.

                        TIMGroupManager.getInstance().getGroupMembers(targetUin, new TIMValueCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                final List<TIMGroupMemberInfo> list = (List<TIMGroupMemberInfo>) o;
                                for (TIMGroupMemberInfo info : list) {
                                    final String id = info.getUser();
                                    if (!TextUtils.isEmpty(id) && !id.equals(String.valueOf(UserSession.getInstance().getUserId() + ""))
                                            && !TravelSettings.isLowPrice(id)) {
                                        // Opens a page for the first member that matches, and the
                                        // return stops the loop there.
                                        Navigator.openWebUrl(ChatActivity.this, id);
                                        return;
                                    }
                                }
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                        mOperationLayout.setVisibility(View.GONE);
                        AnalyticsTracker.trackChatMore(ChatActivity.this, "我要投诉");
                    }
                });
            }
        } else {

            // 单聊的菜单

            if (isGuide) {
                // For a guide in a one-to-one chat, a ChatManager check on targetUin chooses
                // between two menu layouts.
                if (ChatManager.getInstance().isTuniuUser(targetUin)) {
                    menuView = layoutInflater.inflate(R.layout.tuniu_user_chat_menu_layout, null);
                } else {
                    menuView = layoutInflater.inflate(R.layout.guide_chat_menu_layout, null);
                }
            } else {
                menuView = layoutInflater.inflate(R.layout.user_chat_menu_layout, null);
                final User user = UserManager.getInstance()
                    .getUser(targetUin);

                // A target counts as a guide only when its cached user record exists and has
                // ROLE_GUIDE. An unknown or uncached user gets the reduced menu.
                final boolean targetIsGuide = user != null && user.role != null && user.role == Role.ROLE_GUIDE;
                if (!targetIsGuide) {
                    menuView.findViewById(R.id.chat_activity_operation_btn_2)
                        .setVisibility(View.GONE);
                    menuView.findViewById(R.id.chat_activity_operation_btn_3)
                        .setVisibility(View.GONE);

                    // Hiding the notice button here also stops it from being wired at the end of
                    // this method, since that step only handles a visible button.
                    menuView.findViewById(R.id.chat_activity_notice_user)
                        .setVisibility(View.GONE);
                    menuView.findViewById(R.id.divider2)
                        .setVisibility(View.GONE);
                    menuView.findViewById(R.id.divider1)
                        .setVisibility(View.GONE);
                    menuView.findViewById(R.id.divider3)
                        .setVisibility(View.GONE);
                }
            }

            menuView.findViewById(R.id.chat_activity_operation_btn_1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        RouterUtils.openUrl(context,
                            RouterUtils.buildServiceUrl(context, true),
                            false,
                            0);
                        mOperationLayout.setVisibility(View.GONE);

                        AnalyticsTracker.trackChatMore(ChatActivity.this, "联系客服");
                    }
                });

            // A guide creates an order for targetUin as the customer. A user starts an order with
            // targetUin as the guide.
            menuView.findViewById(R.id.chat_activity_operation_btn_2)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // open create order page.
                        RouterUtils.navigate(ChatActivity.this,
                            isGuide ? RouterUtils.buildUrl("select_journey",
                                new Pair<>("guide_no", UserSession.getInstance().getUserId()),
                                new Pair<>("is_create_order", true),
                                new Pair<>("user_id", targetUin))
                                : RouterUtils.buildUrl("select_journey",
                                new Pair<>("guide_no", targetUin),
                                new Pair<>("user_create_order", true)));

                        mOperationLayout.setVisibility(View.GONE);
                        AnalyticsTracker.trackChatMore(ChatActivity.this, "提交订单");
                    }
                });

            if (!isGuide) {
                menuView.findViewById(R.id.chat_activity_operation_btn_3)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Unlike the group path, the complaint opens directly with targetUin,
                            // with no member lookup.
                            Navigator.openWebUrl(ChatActivity.this, targetUin);
                            mOperationLayout.setVisibility(View.GONE);
                            AnalyticsTracker.trackChatMore(ChatActivity.this, "我要投诉");
                        }
                    });
            }
        }

        //提醒游客上线
        View childView = menuView.findViewById(R.id.chat_activity_notice_user);
        // childView can be null when the inflated layout has no notice button. It is also skipped
        // when hidden above.
        if (childView != null && childView.getVisibility() == View.VISIBLE) {
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    noticeManager.sendNoticeMessage(targetUin);
                    mOperationLayout.setVisibility(View.GONE);
                    AnalyticsTracker.trackChatMore(ChatActivity.this, "提醒游客上线");
                }
            });
        }

        // Clearing first makes a rebuild replace the previous menu instead of stacking it. The new
        // menu is 180 dp wide and pinned to the top-right.
        mOperationLayout.removeAllViews();
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(180), ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.gravity = Gravity.RIGHT | Gravity.TOP;
        menuView.setLayoutParams(layout);
        mOperationLayout.addView(menuView);
        mOperationLayout.setVisibility(View.GONE);
        // Tapping the overlay outside the menu closes it, while taps on the menu buttons go to
        // their own listeners.
        mOperationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mOperationLayout.isShown()) {
                    mOperationLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Toggle for group chats. C2C chats use an inline listener with the same logic.
     */
    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            if (mOperationLayout.isShown()) {
                mOperationLayout.setVisibility(View.GONE);
            } else {
                mOperationLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * The time zone comes from the cached user (C2C) or the cached group (group), read from its
     * address. A null at any level hides the time icon, tips and time text.
     */
    private void refreshTimeTips() {

        final String uin = targetUin;
        final TIMConversationType type = conversationType;

        Integer timeZone = null;

        if (type == TIMConversationType.C2C) {
            UserManager.getInstance();
            final User user = UserTable.findUserById(uin);

            timeZone = user != null && user.address != null && user.address.timeZone != null ? user.address.timeZone : null;

        } else if (type == TIMConversationType.Group) {
            GroupManager.getInstance();
            final GroupInfo group = GroupManager.getInstance().getGroup(uin);
            timeZone = group != null && group.address != null && group.address.timeZone != null ? group.address.timeZone : null;
        }

        if (timeZone != null) {
            final Calendar calendar = DateUtils.hoursOffsetCalendar(timeZone);
            // The hour is shown 12-hour style only above noon, and the minute is zero-padded. For
            // example 15:07 shows hour "3" and minute "07", while 12:30 keeps "12" and 00:05 shows
            // "0".
            String timeString = DateUtils.dayPeriodName(calendar.get(Calendar.HOUR_OF_DAY));
            timeString += getString(R.string.times,
                calendar.get(Calendar.HOUR_OF_DAY) > 12 ? (calendar.get(Calendar.HOUR_OF_DAY) % 12) + "" : calendar.get(Calendar.HOUR_OF_DAY)
                + "",
                calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE) + "");

            timeTips.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            // Prefers the target's city, falls back to its country, and uses the address-free tip
            // when both are empty.
            String addr = MessageFormatter.getUserCity(targetUin, conversationType);
            if (TextUtils.isEmpty(addr)) {
                addr = MessageFormatter.getUserCountry(targetUin, conversationType);
            }
            if (TextUtils.isEmpty(addr)) {
                timeTips.setText(getString(R.string.time_tips));
            } else {
                timeTips.setText(getString(R.string.time_tips_with_addr, addr));
            }
            timeView.setText(timeString);
        } else {
            timeIcon.setVisibility(View.GONE);
            timeTips.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
        }
    }

    /**
     * Back first closes a visible loading dialog, then the ChatView's extra-info panel, and only
     * then leaves the screen with the exit animation.
     */
    @Override
    public void onBackPressed() {
        if (loadingDialogView != null && loadingDialogView.getVisibility() == View.VISIBLE) {
            hideLoadingDialog();
        } else if (chatView.isExtraInfoShown()) {
            chatView.hideExtraInfo();
        } else {
            if (toChatTab) {
                RouterUtils.openUrl(context, RouterUtils.buildSchemeUrl("inner://", "chat", null), false, 0);
            }
            finish();
            overridePendingTransition(0, R.anim.activity_out);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any audio still playing, then removes every callback and listener registered in
        // initViews before the base class finishes destruction.
        ChatManager.getInstance()
            .stopPlaying();
        ChatManager.getInstance()
            .removeCallback(chatView.getHistoryCallback());
        ChatManager.getInstance()
            .removeReceiver(chatView.getMessageCallback());
        ChatManager.getInstance()
            .removeMessageListener(chatView.getMessageListener());

        // remove noti user callback.
        noticeManager.removeListener(messageListener);

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results, such as cancelled picks, send nothing.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                // image taken with the camera
                case 167:
                    // Request 167 is the camera capture. It sends the path that PhotoCaptureHelper
                    // stored for the captured photo.
                    ChatManager.getInstance()
                        .sendImage(targetUin, conversationType, PhotoCaptureHelper.capturedImagePath);
                    break;
                // images picked from the gallery
                case 181:
                    // Request 181 is the gallery pick. Each picked url becomes its own image
                    // message, sent in list order, and a null or empty list sends nothing.
                    ArrayList<String> picUrlList = data.getStringArrayListExtra("image_pick_url_array");
                    if (picUrlList != null && picUrlList.size() > 0) {
                        for (String url : picUrlList) {
                            ChatManager.getInstance()
                                .sendImage(targetUin, conversationType, url);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public final void onEmojiconClicked(final com.rockerhieu.emojicon.emoji.Emojicon emojicon) {
        // Inserts the tapped emoji into the ChatView's input.
        chatView.appendEmoji(emojicon);
    }

    @Override
    public final void onEmojiconBackspaceClicked(View v) {
        // The emoji keyboard's backspace is forwarded as a delete key to the ChatView input.
        chatView.sendDeleteKey();
    }

    /**
     * Returns the "uin" value read in initViews, which stays empty until then.
     */
    public final String getTargetUin() {
        return targetUin;
    }

    /**
     * Returns the conversation type resolved in initViews, which is null until then.
     */
    public final TIMConversationType getConversationType() {
        return conversationType;
    }
}
