package com.android.pig.travel.adapter.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.ReceiveOrderRuleActivity;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.conversation.ConversationListItem;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.TravelSettings;
import com.android.pig.travel.view.RoundImageView;
import com.android.pig.travel.view.dialog.OperationDialog;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.imsdk.TIMConversationType;

/**
 * Lists chat conversations with avatar, unread badge and top flag. A tap opens the chat, and a
 * long press offers deletion.
 */
public final class ConversationAdapter extends BaseListAdapter<ConversationListItem> {

    public ConversationAdapter(Context context) {
        super(context );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.adapter_notice_list, parent, false);
        return new ConversationHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ConversationListItem item = getItems().get(position);
        ConversationHolder conversationHolder = ((ConversationHolder) holder);
        long unreadCount = item.getUnreadCount();
        if (unreadCount > 0) {
            conversationHolder.unreadBadgeView.setVisibility(View.VISIBLE);
            // Counts above 999 show as "999+" to keep the badge short.
            if (unreadCount > 999) {
                conversationHolder.unreadBadgeView.setText("999+");
            } else {
                conversationHolder.unreadBadgeView.setText(String.valueOf(unreadCount));
            }
        } else {
            conversationHolder.unreadBadgeView.setVisibility(View.GONE);
        }
        conversationHolder.titleView.setText(item.getName());
        conversationHolder.timeView.setText(item.getLastTime());
        conversationHolder.contentView.setText(item.getLastMessage());
        String avatar = ImageUtils.buildThumbnailUrl(item.getAvatar(), SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_width), SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_height));
        ImageUtils.displayImageWithPlaceholderId(conversationHolder.avatarView, avatar, R.drawable.default_user_bg);
        // The flag is shown or hidden on every bind because holders are recycled.
        conversationHolder.topFlagView.setVisibility(item.isMuted() ? View.VISIBLE : View.GONE);
        conversationHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversationAdapter.this.onConversationSelected(position, item);
            }
        });
        conversationHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                OperationDialog.Builder dialogBuilder = new OperationDialog.Builder();
                dialogBuilder.setContext(ConversationAdapter.this.context);
                // The listener keeps this bound position and removes that item when the single
                // delete option is chosen.
                dialogBuilder.setItemClickListener(new ConversationItemClickListener(ConversationAdapter.this, position));
                dialogBuilder.create(new String[]{"删除该聊天"}).show();
                return true;
            }
        });
    }

    /**
     * 会话条目点击事件处理
     */
    void onConversationSelected(int position, ConversationListItem boundItem) {
        String routerUrl = "";
        // An out-of-range position builds no route.
        if (position >= 0 && position < getItems().size()) {
            ConversationListItem item = getItems().get(position);
            String title = item.getName();
            TIMConversationType type;
            // Chat type 1 is one-to-one; every other value is treated as a group.
            if (item.getType() == 1) {
                type = TIMConversationType.C2C;
            } else {
                type = TIMConversationType.Group;
            }
            // The enum ordinal is sent as conversation_type, so the receiving screen must read it
            // against the same enum order.
            routerUrl = RouterUtils.buildRoute("chat_activity", new Pair<>(
                    "uin", item.getPeerId()), new Pair<>("topic_name", title),
                    new Pair<String, Integer>("conversation_type", type.ordinal()));
        }
        boolean isGuide = UserSession.getInstance().isGuide();
        // Guides see the order-rule screen first, unless the setting is off (it defaults to on) or
        // the identifier counts as low price. This check uses the item captured at bind time,
        // while the route uses the current item at position.
        boolean needReceiveOrderRule = isGuide && AppSettingStore.getBoolean("receive_order_rule", true) && !TravelSettings.isLowPrice(boundItem.getPeerId());
        if (needReceiveOrderRule) {
            // This path casts the adapter's context, so the adapter must be built with an
            // Activity.
            Activity activity = (Activity) context;
            Intent intent = new Intent(activity, ReceiveOrderRuleActivity.class);
            intent.putExtra("value", routerUrl);
            //h5链接
            intent.putExtra("http_url", " http://h5.travelapp.example/protocol/receiveOrder.html");
            activity.startActivity(intent);
        } else {
            RouterUtils.openRoute(context, routerUrl);
        }
    }

    private final class ConversationHolder extends RecyclerView.ViewHolder {
        RoundImageView avatarView;
        TextView titleView;
        EmojiconTextView contentView;
        TextView timeView;
        TextView unreadBadgeView;
        TextView topFlagView;

        public ConversationHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.notice_img);
            titleView = itemView.findViewById(R.id.notice_title);
            contentView = itemView.findViewById(R.id.notice_content);
            timeView = itemView.findViewById(R.id.notice_time);
            unreadBadgeView = itemView.findViewById(R.id.point_text_view);
            topFlagView = itemView.findViewById(R.id.tv_top_flag);
        }
    }
}
