/*
 * Renders one list row per instant-messaging conversation held by the base adapter, showing a
 * title and an avatar taken from the peer's group or user record. getView inflates a row and
 * stores a holder in its tag only when no recycled view is passed in. It then fills the row for
 * the conversation at that position, looking up GroupInfo for group conversations and User for
 * one-to-one conversations through ConversationTypeUtil. When a lookup returns null, the row gets
 * an empty title and the default avatar, so it does not keep an earlier peer's data.
 */
package com.android.pig.travel.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.GenericListAdapter;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.User;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

public final class ConversationListAdapter extends GenericListAdapter<TIMConversation> {

    public ConversationListAdapter(Context context) {
        super(context);
    }

    @Override
    public final Object getItem(int position) {
        // getItem always returns null, so code that needs a conversation must read it from
        // getItems() and not through the adapter.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ConversationViewHolder holder;
        // The holder is built once per inflated view and kept as its tag, so recycled rows skip
        // the findViewById lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_conversation_list, parent, false);
            holder = new ConversationViewHolder();
            holder.avatarView = convertView.findViewById(R.id.ava_img);
            holder.titleView = convertView.findViewById(R.id.notice_title);
            convertView.setTag(holder);
        } else {
            holder = (ConversationViewHolder) convertView.getTag();
        }

        // The position is used directly as an index into getItems().
        TIMConversation tcConversation = getItems().get(position);
        // Conversation types other than Group and C2C match neither branch, so a recycled row
        // keeps whatever title and avatar it last showed.
        if (tcConversation.getType() == TIMConversationType.Group) {
            ChatManager.getInstance();
            // For group conversations the peer identifier is the key for the group record, whose
            // name becomes the title.
            GroupInfo info = ConversationTypeUtil.getGroupInfo(tcConversation.getPeer());
            if (null != info) {
                holder.titleView.setText(info.name);
                ImageUtils.displayImageWithTransform(context, holder.avatarView, info.avatar, R.drawable.default_user_bg);
            } else {
                holder.titleView.setText("");
                holder.avatarView.setImageResource(R.drawable.default_user_bg);
            }
        } else if (tcConversation.getType() == TIMConversationType.C2C) {
            ChatManager.getInstance();
            // For one-to-one conversations the peer identifier is looked up as a user, and the
            // user's nickname becomes the title.
            User user = ConversationTypeUtil.getUser(tcConversation.getPeer());
            if (null != user) {
                holder.titleView.setText(user.nickname);
                ImageUtils.displayImageWithTransform(context, holder.avatarView, user.avatar, R.drawable.default_user_bg);
            } else {
                holder.titleView.setText("");
                holder.avatarView.setImageResource(R.drawable.default_user_bg);
            }
        }

        return convertView;
    }

    private final class ConversationViewHolder {
        ImageView avatarView;
        TextView titleView;
    }
}
