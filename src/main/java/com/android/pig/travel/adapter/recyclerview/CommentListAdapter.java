/*
 * Binds comment records to rows of a RecyclerView. The adapter inflates one comment row layout per
 * holder, and CommentListHolder.bind fills it from a Comment: the author avatar and name, score,
 * date, text and journey name. Optional parts are a tag flow, a four-per-row image grid and a
 * single reply block. Holders are recycled, so each optional part is set to visible or gone on
 * every bind, and this keeps stale content from an earlier comment out of the row.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.CommentImageAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.view.CommentStartView;
import com.android.pig.travel.view.RoundImageView;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.colin.library.flowlayout.TagAdapter;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentTag;

import java.util.ArrayList;
import java.util.List;

public final class CommentListAdapter extends BaseListAdapter<Comment> {

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.comment_item_view, parent, false);
        return new CommentListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is used directly as an index into the item list, because this adapter adds
        // no header or footer rows.
        Comment comment = getItems().get(position);
        ((CommentListHolder) holder).bind(comment);
    }

    /**
     * Caches the row's child views once in the constructor, so bind only sets their content.
     */
    public final class CommentListHolder extends RecyclerView.ViewHolder {
        RoundImageView avatarView;
        CommentStartView startView;
        TextView nameView;
        TextView timeView;
        TextView contentView;
        TextView journeyNameView;
        GridView imageGrid;
        TagFlowLayout tagLayout;
        RelativeLayout replyLayout;
        TextView replyTimeView;
        TextView replyContentView;
        TextView replyerView;

        public CommentListHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.ava);
            startView = itemView.findViewById(R.id.comment_start_view);
            nameView = itemView.findViewById(R.id.account_name_view);
            timeView = itemView.findViewById(R.id.time);
            contentView = itemView.findViewById(R.id.content);
            journeyNameView = itemView.findViewById(R.id.journey_name);
            imageGrid = itemView.findViewById(R.id.comment_list_image_container);
            tagLayout = itemView.findViewById(R.id.comment_list_tag_container);
            replyLayout = itemView.findViewById(R.id.reply_layout);
            replyTimeView = itemView.findViewById(R.id.reply_comment_time);
            replyContentView = itemView.findViewById(R.id.reply_content);
            replyerView = itemView.findViewById(R.id.replyer);
        }

        /**
         * Every branch below writes its views or hides them, so a recycled row never keeps the
         * previous comment's avatar, tags, images or reply.
         */
        public void bind(final Comment comment) {
            if (comment.user != null) {
                // The avatar thumbnail is requested at the small avatar dimension in pixels, so
                // the image service returns a square image of the size the view shows.
                int ava_width_small = (int) CommentListAdapter.this.context.getResources().getDimension(R.dimen.ava_width_small);
                String avaUrl = ImageUtils.buildThumbnailUrl(comment.user.avatar,
                        ava_width_small, ava_width_small);
                ImageUtils.displayImageWithPlaceholderId(avatarView, avaUrl,
                        R.drawable.default_user_bg);
                nameView.setText(comment.user.nickname);
            } else {
                avatarView.setImageResource(R.drawable.default_user_bg);
                nameView.setText("");
            }
            startView.setTitle("");
            startView.setScoreFromComment(comment);
            timeView.setText(DateUtils.formatDate(comment.createTime, DateUtils.ISO_DATE_FORMAT.get()));
            contentView.setText(comment.content);
            journeyNameView.setText(comment.journeyName);
            // The tag flow is shown only for a non-null, non-empty tag list, and a fresh
            // TagAdapter inflates one tag text view per CommentTag.
            if (comment.tags != null && comment.tags.size() > 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagLayout.setAdapter(new TagAdapter(comment.tags) {
                    @Override
                    public View getView(FlowLayout parent, Object data) {
                        CommentTag item = (CommentTag) data;
                        TextView textView = (TextView) LayoutInflater.from(CommentListAdapter.this.context)
                                .inflate(R.layout.tag_text_view, parent, false);
                        textView.setText(item.content);
                        return textView;
                    }
                });
            } else {
                tagLayout.setVisibility(View.GONE);
            }
            if (comment.images.size() > 0) {
                imageGrid.setVisibility(View.VISIBLE);
                List<ItemViewCreator> itemViewCreators = new ArrayList<>();
                int paddingLeft = imageGrid.getPaddingLeft();
                int paddingRight = imageGrid.getPaddingRight();
                int spaceWidth = ScreenUtils.dp2px(8);
                // Four thumbnails share the width left after a 96 dp allowance, the grid's side
                // padding and three 8 dp gaps between them.
                int screenWidth = DeviceInfo.screenWidth;
                //一页显示4个图(8个dp为图之间的间隔)
                int totalSpaceWidth = paddingLeft + paddingRight + 3 * spaceWidth;
                // For example, on a 1080 px screen where dp2px(96) is 288 and dp2px(8) is 24, with
                // no padding: (1080 − 288 − 72) / 4 = 180 px per image.
                int imageWidth = (screenWidth - ScreenUtils.dp2px(96) - totalSpaceWidth) / 4;
                for (String image : comment.images) {
                    itemViewCreators.add(new CommentImageAdapter(imageWidth, image));
                }
                // A new CachedItemAdapter is built on each bind with one CommentImageAdapter per
                // image URL, all sized to imageWidth.
                CachedItemAdapter imageAdapter = new CachedItemAdapter(CommentListAdapter.this.context);
                imageGrid.setAdapter(imageAdapter);
                imageAdapter.setItems(itemViewCreators);
                // The listener captures this bind's comment, so a tap opens the photo viewer at
                // the tapped index of that comment's image list.
                imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        RouterUtils.openPhotoAt(comment, position);
                    }
                });
            } else {
                imageGrid.setVisibility(View.GONE);
            }
            // Only one reply is shown, from subComment, with its own date, text and replier name.
            if (comment.subComment != null) {
                replyLayout.setVisibility(View.VISIBLE);
                replyTimeView.setText(DateUtils.formatDate(comment.subComment.createTime, DateUtils.ISO_DATE_FORMAT.get()));
                replyContentView.setText(comment.subComment.content);
                if (comment.subComment.user != null) {
                    replyerView.setText(SystemUtils.getFormattedString(R.string.replyer_text, comment.subComment.user.nickname));
                } else {
                    // When the reply has no user, a fixed replier name is put into the same format
                    // string instead.
                    replyerView.setText(SystemUtils.getFormattedString(R.string.replyer_text, "达人"));
                }
            } else {
                replyLayout.setVisibility(View.GONE);
            }
        }
    }

}
