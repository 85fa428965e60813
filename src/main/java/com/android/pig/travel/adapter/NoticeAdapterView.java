/*
 * Renders one conversation row in a notice list. The constructor keeps only the chat id and a chat
 * route URL built from that id and the title. bindView looks up every shown value in
 * ConversationManager by chat id, so a rebind shows the manager's current title, avatar, unread
 * count, last message and time. findViews caches the five child views by id for bindView, and
 * equals treats rows for the same chat id as equal.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.manager.ConversationManager;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.view.TXImageView;
import com.obririx.api.business.protobuf.ConversationInfo;
import com.tencent.imsdk.TIMConversationType;

public final class NoticeAdapterView extends BaseListItem {
    private String chatId;
    private String chatUrl;
    private boolean selected = false;

    /**
     * A null conversationInfo leaves chatId and chatUrl null.
     */
    public NoticeAdapterView(ConversationInfo conversationInfo) {
        if (conversationInfo != null) {
            this.chatId = conversationInfo.chatId;
            this.chatUrl = RouterUtils.buildUrl("chat_activity", new Pair("uin", String.valueOf(conversationInfo.chatId)), new Pair("topic_name", conversationInfo.title));
        }
    }

    public final String getChatId() {
        return this.chatId;
    }

    public final String getChatUrl() {
        return this.chatUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on chatId, so items built from different ConversationInfo objects
        // of the same chat are equal. The other item's chatId must be non-null for the comparison
        // to run.
        return (obj == null || !(obj instanceof NoticeAdapterView)) ? false : ((NoticeAdapterView) obj).chatId.equals(this.chatId);
    }

    @Override
    public final View createView(Context context, LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.adapter_notice_list, null);
    }

    @Override
    public final SparseArray<View> findViews(View view) {
        SparseArray<View> sparseArray = new SparseArray();
        sparseArray.put(R.id.notice_content, view.findViewById(R.id.notice_content));
        sparseArray.put(R.id.notice_time, view.findViewById(R.id.notice_time));
        sparseArray.put(R.id.notice_title, view.findViewById(R.id.notice_title));
        sparseArray.put(R.id.notice_img, view.findViewById(R.id.notice_img));
        sparseArray.put(R.id.point_img, view.findViewById(R.id.point_img));
        return sparseArray;
    }

    @Override
    public final void bindView(Context context, View view, SparseArray<View> sparseArray) {
        TXImageView avatarView = (TXImageView) sparseArray.get(R.id.notice_img);
        TextView contentView = (TextView) sparseArray.get(R.id.notice_content);
        TextView timeView = (TextView) sparseArray.get(R.id.notice_time);
        TextView titleView = (TextView) sparseArray.get(R.id.notice_title);
        ImageView unreadDotView = (ImageView) sparseArray.get(R.id.point_img);
        // Group chats get a fixed group icon. Any other conversation type loads that chat's avatar
        // at the chat avatar dimensions, with default_user_bg as the placeholder.
        if (ConversationManager.getInstance().getConversationType(this.chatId) == TIMConversationType.Group) {
            avatarView.setImageResource(R.drawable.icon_chat_group);
        } else {
            avatarView.loadImageWithPlaceholder(ConversationManager.getInstance().getAvatarUrl(this.chatId), R.drawable.default_user_bg, AstApp.getDimensionPixelSize(R.dimen.chat_ava_width), AstApp.getDimensionPixelSize(R.dimen.chat_ava_height));
        }
        titleView.setText(ConversationManager.getInstance().getTitle(this.chatId));
        long unreadCount = ConversationManager.getInstance().getUnreadCount(this.chatId);
        String lastMessage = ConversationManager.getInstance().getLastMessage(this.chatId);
        String lastTime = DateUtils.formatTime(ConversationManager.getInstance().getLastMessageTime(this.chatId));
        // Example: 3 unread shows the unread_message string formatted with 3 and the last message,
        // plus the dot. 1 unread shows the last message alone but still shows the dot. 0 shows the
        // last message with the dot hidden.
        if (unreadCount > 0) {
            if (unreadCount > 1) {
                contentView.setText(AstApp.getContext().getString(R.string.unread_message, new Object[]{Long.valueOf(unreadCount), lastMessage}));
            } else {
                contentView.setText(lastMessage);
            }
            unreadDotView.setVisibility(View.VISIBLE);
        } else {
            contentView.setText(lastMessage);
            // INVISIBLE hides the dot but keeps its space, so the row layout does not shift.
            unreadDotView.setVisibility(View.INVISIBLE);
        }
        // The time text is computed before the unread branches and set the same way in every case.
        timeView.setText(lastTime);
    }
}
