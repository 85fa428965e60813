/*
 * Shows one row per user with an avatar thumbnail, name and phone labels, and a button that starts
 * a chat with that user. The user list passed to the constructor is held as given. getCount and
 * getItem treat a null list as empty. getView reuses recycled row views through a tag-stored
 * holder and fills them only when the entry at that position is non-null.
 */
package com.android.pig.travel.adapter.listview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.JourneyHelper;
import com.obririx.api.business.protobuf.User;

import java.util.List;

/**
 * 用户列表adapter。
 */
public final class UserListAdapter extends BaseAdapter {

    private Context context;
    private List<User> users;

    public UserListAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public final int getCount() {
        if (users != null) {
            return users.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        if (users != null) {
            return users.get(position);
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder holder;
        // Inflation and the view lookups happen only for new rows; recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            holder = new UserViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_order_detail_user, parent, false);
            holder.avatarView = convertView.findViewById(R.id.iv_avatar);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.phoneView = convertView.findViewById(R.id.tv_phone);
            holder.sendButton = convertView.findViewById(R.id.btn_send_msg);
            convertView.setTag(holder);
        } else {
            holder = (UserViewHolder) convertView.getTag();
        }

        final User user = users.get(position);
        // A null entry skips all binding, so a recycled row keeps the previous user's text, avatar
        // and button listener.
        if (user != null) {
            // A non-empty nickname is formatted into a string resource; an empty one clears the
            // label, so no stale name carries over.
            if (!TextUtils.isEmpty(user.nickname)) {
                holder.nameView.setText(context.getResources().getString(
                        R.string.label_share_order_tourist_name, user.nickname));
            } else {
                holder.nameView.setText("");
            }

            // The mobile number follows the same rule: it is formatted into a label when present
            // and cleared otherwise.
            if (!TextUtils.isEmpty(user.mobile)) {
                holder.phoneView.setText(context.getResources().getString(
                        R.string.label_share_order_tourist_mobile, user.mobile));
            } else {
                holder.phoneView.setText("");
            }

            // The listener captures this row's user and opens a chat keyed by the user id as a
            // string, with the nickname passed alongside it.
            holder.sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JourneyHelper.openDelayedChat(context,
                            String.valueOf(user.id), user.nickname);
                }
            });

            // The avatar thumbnail is requested as a square whose side is the ava_width dimension
            // in pixels.
            int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.ava_width);
            String thumbnailUrl = ImageUtils.buildThumbnailUrl(user.avatar, avatarSize, avatarSize);
            ImageUtils.displayImageWithTransform(context, holder.avatarView,
                    thumbnailUrl, R.drawable.default_user_bg);
        }

        return convertView;
    }

    private final class UserViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView phoneView;
        Button sendButton;
    }
}
