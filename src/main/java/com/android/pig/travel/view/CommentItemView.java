/*
 * Fills one comment card: author avatar and nickname, time, star score, text, journey name,
 * optional tag chips, an optional grid of image thumbnails, and an optional reply block. Every
 * constructor runs initViews, which inflates the layout into this frame and looks up each child
 * view once. bind then fills them from a Comment and switches each optional section between
 * VISIBLE and GONE. That switching keeps a reused view from showing the previous comment's tags,
 * images or reply.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.SystemUtils;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagAdapter;
import com.colin.library.flowlayout.TagFlowLayout;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */

public final class CommentItemView extends FrameLayout {

    private RoundImageView avatar;

    private TextView accountName;
    private TextView time;
    private CommentStartView startView;
    private TextView content;

    private TextView journeyName;
    private GridView imageGrid;

    private RelativeLayout replyLayout;

    private TextView replyerName;
    private TextView replyContent;
    private TextView replyTime;
    private TagFlowLayout tagContainer;


    public CommentItemView(Context context) {
        super(context);
        initViews(context);
    }

    public CommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.comment_item_view, this);
        startView = findViewById(R.id.comment_start_view);

        avatar = findViewById(R.id.ava);
        accountName = findViewById(R.id.account_name_view);
        time = findViewById(R.id.time);
        content = findViewById(R.id.content);
        journeyName = findViewById(R.id.journey_name);
        imageGrid = findViewById(R.id.comment_list_image_container);
        replyLayout = findViewById(R.id.reply_layout);
        replyerName = findViewById(R.id.replyer);
        replyTime = findViewById(R.id.reply_comment_time);
        replyContent = findViewById(R.id.reply_content);
        tagContainer = findViewById(R.id.comment_list_tag_container);
    }

    /**
     * A null comment leaves every view as it was.
     */
    public final void bind(Comment comment) {
        if (comment == null) return;
        if (comment.user != null) {
            // The avatar dimension in pixels is used as both width and height, so the requested
            // thumbnail is square and matches the displayed size.
            int size = (int) (getContext().getResources().getDimension(R.dimen.ava_width_small));
            String url = ImageUtils.buildThumbnailUrl(comment.user.avatar, size, size);
            ImageUtils.displayImageWithPlaceholderId(
                    avatar,
                    url,
                    R.drawable.default_user_bg);
            accountName.setText(comment.user.nickname);
        }
        // The comment time uses the date-time format, while the reply below uses the ISO date
        // format.
        time.setText(DateUtils.formatDate(comment.createTime, DateUtils.DATE_TIME_FORMAT.get()));
        content.setText(comment.content);
        journeyName.setText(comment.journeyName);
        startView.setScoreFromComment(comment);
        startView.setTitle("");
        // The tag section shows only for a non-empty list, and each bind creates a new TagAdapter.
        if (comment.tags != null && comment.tags.size() > 0) {
            tagContainer.setVisibility(VISIBLE);
            tagContainer.setAdapter(new TagAdapter<CommentTag>(comment.tags) {
                @Override
                public View getView(FlowLayout parent, CommentTag item) {
                    TextView tv = (TextView)
                            LayoutInflater.from(CommentItemView.this.getContext()).inflate(R.layout.tag_text_view, parent, false);
                    tv.setText(item.content);
                    return tv;
                }
            });
        } else {
            tagContainer.setVisibility(GONE);
        }

        // images is read without a null check, so a Comment must carry a list here, even an empty
        // one.
        if (comment.images.size() > 0) {
            List<ItemViewCreator> imageAdapters = new ArrayList<>();

            int paddingLeft = imageGrid.getPaddingLeft();
            int paddingRight = imageGrid.getPaddingRight();
            int horizontalSpacing = ScreenUtils.dpToPx(8.0F);
            // Takes 96 dp, the grid's side padding and three 8 dp gaps off the screen width and
            // splits the rest four ways. With a 1080 px screen, a density of 3 and no padding:
            // (1080 - 288 - 0 - 0 - 72) / 4 = 180 px per thumbnail.
            int width = (DeviceInfo.screenWidth - ScreenUtils.dpToPx(96.0F) -
                    paddingLeft - paddingRight - horizontalSpacing * 3) / 4;
            for (String image : comment.images) {
                imageAdapters.add(new CommentImageAdapter(width, image));
            }
            // Each bind builds a fresh adapter; setItems after setAdapter fills the grid.
            CachedItemAdapter adapter = new CachedItemAdapter(getContext());
            imageGrid.setVisibility(VISIBLE);
            imageGrid.setAdapter(adapter);
            adapter.setItems(imageAdapters);
        } else {
            imageGrid.setVisibility(GONE);
        }

        // The reply block shows only when the comment has a sub-comment.
        if (comment.subComment != null) {
            replyLayout.setVisibility(VISIBLE);
            replyTime.setText(DateUtils.formatDate(comment.subComment.createTime, DateUtils.ISO_DATE_FORMAT.get()));
            replyContent.setText(comment.subComment.content);
            if (comment.subComment.user != null) {
                replyerName.setText(SystemUtils.getFormattedString(
                        R.string.replyer_text,
                        comment.subComment.user.nickname));
            } else {
                // Without a reply user, the format string gets a fixed fallback name instead of a
                // nickname.
                replyerName.setText(SystemUtils.getFormattedString(R.string.replyer_text, "达人"));
            }
        } else {
            replyLayout.setVisibility(GONE);
        }
    }
}
