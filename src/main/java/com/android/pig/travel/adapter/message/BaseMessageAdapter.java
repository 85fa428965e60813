/*
 * Abstract base for one chat-message row in a list, built from an IM SDK message and one of its
 * elements. The constructor caches the timestamp, a formatted time label, the element type and the
 * avatar size. bindView then works from these and from lastShownTime, which the caller sets
 * through setLastShownTime before binding. It decides whether to show the time header, shows or
 * hides the sending spinner and resend button by send status, and wires the avatar click and
 * image. Subclasses supply createView and getTitle, and may override handleClick and
 * handleLongPress. The shared clickListener and longClickListener delegate to those two methods,
 * and subclasses attach the listeners to their own views.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.UserManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.TravelSettings;
import com.android.pig.travel.view.TXImageView;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.User;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseMessageAdapter extends ItemViewCreator {
    public static final String TAG = "BaseMessageAdapter";
    // Join points reported to the click tracking aspects
    private static final JoinPoint.StaticPart CLICK_JOIN_POINT;
    private static final JoinPoint.StaticPart LONG_CLICK_JOIN_POINT;
    private static final JoinPoint.StaticPart RESEND_CLICK_JOIN_POINT;
    private static final JoinPoint.StaticPart AVATAR_CLICK_JOIN_POINT;

    static {
        // Each static part describes one anonymous listener method, so the analytics aspect can
        // tell which handler produced a click.
        Factory factory = new Factory("BaseMessageAdapter.java", BaseMessageAdapter.class);
        CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.message.BaseMessageAdapter$1",
                        "android.view.View", "v", "", "void"), 64);
        LONG_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLongClick", "com.android.pig.travel.adapter.message.BaseMessageAdapter$2",
                        "android.view.View", "v", "", "boolean"), 70);
        RESEND_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.message.BaseMessageAdapter$3",
                        "android.view.View", "v", "", "void"), 151);
        AVATAR_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.message.BaseMessageAdapter$4",
                        "android.view.View", "v", "", "void"), 166);
    }

    /**
     * Shared with subclasses, and captured by the resend and avatar listeners created in bindView.
     */
    protected TIMMessage message;
    protected TIMElemType elemType;
    protected final int avatarWidth;
    protected final int avatarHeight;
    /**
     * Seconds, not milliseconds, as returned by the SDK; bindView's five-minute rule compares it
     * in seconds.
     */
    private long timestamp;
    private String timeText;
    /**
     * Seconds timestamp of the header shown before this row. It stays 0 until set, which makes any
     * real timestamp differ by far more than five minutes, so the header shows.
     */
    private long lastShownTime;

    /**
     * Subclasses attach this listener to their content views. The analytics report runs in
     * finally, so it is sent even when handleClick throws.
     */
    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(CLICK_JOIN_POINT, this, this, v);
            try {
                handleClick();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    };

    /**
     * Returns whatever handleLongPress returns. Returning true consumes the long press, and
     * Android then does not also fire the click; the base handler returns false.
     */
    protected View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            JoinPoint joinPoint = Factory.makeJP(LONG_CLICK_JOIN_POINT, this, this, v);
            try {
                return handleLongPress();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewLongClickAOP(joinPoint);
            }
        }
    };

    /**
     * The element is read only for its type; subclasses keep their own typed reference. The label
     * is formatted once, after converting seconds to milliseconds: 1,000,000 s becomes
     * 1,000,000,000 ms.
     */
    public BaseMessageAdapter(TIMMessage msg, TIMElem element) {
        this.message = msg;
        avatarWidth = SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_width);
        avatarHeight = SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_height);
        timestamp = msg.timestamp();
        elemType = element.getType();
        timeText = DateUtils.formatRelativeDateTime(timestamp * 1000L);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public int getViewType() {
        return getClass().getName().hashCode();
    }

    /**
     * Whether the message was sent by the current user
     */
    public final boolean isSelf() {
        return message.isSelf();
    }

    /**
     * Message sending time stamp, value of the number of seconds since 1970
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Get the unique identifier of the message
     */
    public final String getMsgId() {
        return message.getMsgId();
    }

    /**
     * Takes the previous header's timestamp in seconds; bindView compares it against this
     * message's timestamp.
     */
    public final void setLastShownTime(long time) {
        String.valueOf(time);
        LogUtil.trace();
        this.lastShownTime = time;
    }

    @Override
    public SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray<>();
        views.put(R.id.send_time, view.findViewById(R.id.send_time));
        views.put(R.id.ava_view, view.findViewById(R.id.ava_view));
        views.put(R.id.my_progress, view.findViewById(R.id.my_progress));
        views.put(R.id.resend_msg, view.findViewById(R.id.resend_msg));
        return views;
    }

    @Override
    public void bindView(final Context context, View view, SparseArray<View> cachedViews) {
        View timeView = cachedViews.get(R.id.send_time);
        if (timeView != null && (timeView instanceof TextView)) {
            // The absolute difference in seconds must exceed 300. For example, timestamp 1000 with
            // lastShownTime 600 gives 400, so the header is shown. With lastShownTime 800 it gives
            // 200, and the header becomes INVISIBLE, which keeps its space in the layout.
            if (Math.abs(message.timestamp() - lastShownTime) > 5 * 60) {
                ((TextView) timeView).setText(timeText);
                timeView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.INVISIBLE);
            }
        }

        View progress = cachedViews.get(R.id.my_progress);
        View resendMsg = cachedViews.get(R.id.resend_msg);

        // Both views must exist. Sending shows only the spinner, SendFail shows only the resend
        // button, and SendSucc and any other status hide both.
        if ((progress != null) && (resendMsg != null) && message != null) {
            if (message.status() == TIMMessageStatus.SendSucc) {
                progress.setVisibility(View.GONE);
                resendMsg.setVisibility(View.GONE);
            } else if (message.status() == TIMMessageStatus.Sending) {
                progress.setVisibility(View.VISIBLE);
                resendMsg.setVisibility(View.GONE);
            } else if (message.status() == TIMMessageStatus.SendFail) {
                progress.setVisibility(View.GONE);
                resendMsg.setVisibility(View.VISIBLE);
                // A fresh listener is attached on every failed-state bind. It resends the same
                // TIMMessage instance through ChatManager.
                resendMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JoinPoint joinPoint = Factory.makeJP(RESEND_CLICK_JOIN_POINT, this, this, v);
                        try {
                            ChatManager.getInstance().sendMessage(message);
                        } finally {
                            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                        }
                    }
                });
            } else {
                progress.setVisibility(View.GONE);
                resendMsg.setVisibility(View.GONE);
            }
        }

        View avatarView = cachedViews.get(R.id.ava_view);
        if (avatarView != null && (avatarView instanceof TXImageView)) {
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JoinPoint joinPoint = Factory.makeJP(AVATAR_CLICK_JOIN_POINT, this, this, v);
                    try {
                        // Clicking your own avatar does nothing beyond the analytics report. For
                        // another user, the guide page opens only when the sender's role is guide
                        // and TravelSettings.isLowPrice is false for that sender, keyed by
                        // guide_no.
                        if (!isSelf()) {
                            Role role = ChatManager.getInstance().getUserRole(message.getSender());

                            if (role == Role.ROLE_GUIDE && !TravelSettings.isLowPrice(message.getSender())) {
                                RouterUtils.openRoute(context, RouterUtils.buildRouterUrl("guide",
                                        new Pair[]{new Pair<>("guide_no", message.getSender())}));
                            }
                        }
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                    }
                }
            });
            ((TXImageView) avatarView).loadImage(getAvatarUrl(), R.drawable.default_user_bg, -1, -1);
        }
    }

    /**
     * Your own avatar comes from the session. Others come from UserManager, and a missing user or
     * any exception leaves the empty string. Both are turned into thumbnail URLs sized to
     * avatarWidth by avatarHeight.
     */
    private String getAvatarUrl() {
        String avatarUrl = "";
        // 拉取头像
        if (message.isSelf()) {
            avatarUrl = ImageUtils.buildThumbnailUrl(UserSession.getInstance().getAvatar(), avatarWidth, avatarHeight);
        } else {
            try {
                User user = UserManager.getInstance().getUser(message.getSender());
                if (user != null) {
                    avatarUrl = ImageUtils.buildThumbnailUrl(user.avatar, avatarWidth, avatarHeight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return avatarUrl;
    }

    /**
     * Get message summary
     */
    public String getSummary() {
        // Default summary is empty; subclasses may return text.
        return "";
    }

    /**
     * Get message type
     */
    public TIMElemType getElemType() {
        return elemType;
    }

    /**
     * Default leaves the long press unconsumed.
     */
    public boolean handleLongPress() {
        return false;
    }

    public void handleClick() {
    }

    /**
     * Label for the message; subclasses decide, and it may be null.
     */
    public abstract String getTitle();
}
