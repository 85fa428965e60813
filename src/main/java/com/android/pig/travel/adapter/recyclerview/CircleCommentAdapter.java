/*
 * Shows comments, each with the author's avatar, nickname, creation time and text.
 * onBindViewHolder copies fields from the CircleComment at the given position into a
 * CommentHolder. The holder's loadAvatar fetches the avatar through ImageUtils, passing a default
 * user drawable.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.CircleComment;

/**
 * 圈子评论数据适配器
 *
 */
public final class CircleCommentAdapter extends BaseListAdapter<CircleComment> {
    public CircleCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_guide_circle_discuss_item_view, parent, false);
        return new CommentHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            CommentHolder commentHolder = (CommentHolder) holder;
            // comment.user is read below without a null check, so every comment in the list must
            // carry a user.
            CircleComment comment = getItems().get(position);

            commentHolder.loadAvatar(comment.user.avatar);

            String name = comment.user.nickname;
            commentHolder.nameView.setText(name);

            // The time string is shown exactly as received; no date parsing or formatting happens
            // in this adapter.
            String time = comment.createTime;
            commentHolder.timeView.setText(time);

            String content = comment.content;
            commentHolder.contentView.setText(content);
        }
    }

    /**
     * A non-static inner class, so loadAvatar can reach the enclosing adapter's context field.
     */
    public final class CommentHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView timeView;
        TextView contentView;

        public CommentHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar_view);
            nameView = itemView.findViewById(R.id.name_view);
            timeView = itemView.findViewById(R.id.time_view);
            contentView = itemView.findViewById(R.id.content_view);
        }

        /**
         * Each bind loads the avatar again through the same helper, with the same default
         * drawable, so a recycled row does not keep the previous author's image.
         */
        public final void loadAvatar(String avatar) {
            ImageUtils.displayImageWithTransform(context, avatarView, avatar, R.drawable.default_user_bg);
        }
    }
}
