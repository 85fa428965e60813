/*
 * Binds one comment into the comment_item_view layout: the author's avatar and nickname, a score
 * view, the creation time, the text, the journey name, an optional grid of attached images and an
 * optional reply block. findViews caches eleven child views by id, and bindViews reads them back
 * in one pass. Image taps reach an ImageClickListener set through setImageClickListener as the
 * grid position. That position is the index into comment.images, because the grid items are built
 * in that order.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.CommentStartView;
import com.android.pig.travel.view.TXImageView;
import com.obririx.api.business.protobuf.Comment;

import java.util.ArrayList;
import java.util.List;

public final class CommentItemAdapter extends com.android.pig.travel.adapter.BaseListItem {
    private Comment comment;

    public final void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    private ImageClickListener imageClickListener;

    /**
     * Receives the zero-based index of the tapped image within the comment's image list.
     */
    public interface ImageClickListener {
        public void onImageClick(int position);
    }
    public CommentItemAdapter(Comment comment) {
        this.comment = comment;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.comment_item_view, null);
    }

    @Override
    public final SparseArray<View> findViews(View root) {
        SparseArray<View> views = new SparseArray<View>();
        views.put(R.id.ava, root.findViewById(R.id.ava));
        views.put(R.id.account_name_view, root.findViewById(R.id.account_name_view));
        views.put(R.id.comment_start_view, root.findViewById(R.id.comment_start_view));
        views.put(R.id.time, root.findViewById(R.id.time));
        views.put(R.id.content, root.findViewById(R.id.content));
        views.put(R.id.comment_list_image_container, root.findViewById(R.id.comment_list_image_container));
        views.put(R.id.journey_name, root.findViewById(R.id.journey_name));
        views.put(R.id.reply_layout, root.findViewById(R.id.reply_layout));
        views.put(R.id.reply_comment_time, root.findViewById(R.id.reply_comment_time));
        views.put(R.id.reply_content, root.findViewById(R.id.reply_content));
        views.put(R.id.replyer, root.findViewById(R.id.replyer));
        return views;
    }

    @Override
    public final void bindViews(Context c, View root, SparseArray<View> views) {
        TXImageView ava = (TXImageView) views.get(R.id.ava);

        CommentStartView commentStartView = (CommentStartView) views.get(R.id.comment_start_view);
        commentStartView.setTitle("");
        commentStartView.setScoreFromComment(comment);

        TextView accountView = (TextView) views.get(R.id.account_name_view);
        TextView time = (TextView) views.get(R.id.time);
        TextView content = (TextView) views.get(R.id.content);
        TextView journeyNameTV = (TextView) views.get(R.id.journey_name);
        GridView imagesGridView = (GridView) views.get(R.id.comment_list_image_container);
        // Avatar and nickname are set only when the comment has a user; otherwise this bind leaves
        // those two views untouched.
        if (comment.user != null) {
            ava.loadImage(comment.user.avatar, R.drawable.default_user_bg,
                    (int) AstApp.getInstance().getResources().getDimension(R.dimen.ava_width_small),
                    (int) AstApp.getInstance().getResources().getDimension(R.dimen.ava_height_small));
            accountView.setText(comment.user.nickname);
        }
        // The creation time is formatted with the format object returned by ISO_DATE_FORMAT.get().
        time.setText(DateUtils.formatDate(comment.createTime.longValue(), DateUtils.ISO_DATE_FORMAT.get()));
        content.setText(comment.content);
        // Any image at all shows the grid, which gets a new adapter and item list on every bind.
        if (comment.images.size() > 0) {
            imagesGridView.setVisibility(View.VISIBLE);
            final int paddingLeft = imagesGridView.getPaddingLeft();
            final int paddingRight = imagesGridView.getPaddingRight();
            final int margin = ScreenUtils.dp2px(8.0F);
            // Fits four columns with three 8 dp gaps after an 80 dp offset and both paddings are
            // taken from the screen width. For example, with a 1080 px screen, dp2px(8) = 24,
            // dp2px(80) = 240 and zero paddings, the width is (1080 - 240 - 72) / 4 = 192.
            int imgWidth = ((ScreenUtils.screenWidth() - ScreenUtils.dp2px(80.0F) - paddingLeft
                    - paddingRight - 3 * margin) / 4);
            List<ItemViewCreator> imageList = new ArrayList<ItemViewCreator>();
            for (String imgUrl : comment.images) {
                imageList.add(new CommentImageAdapter(imgWidth, imgUrl));
            }
            CachedItemAdapter picListAdapter = new CachedItemAdapter(c);
            imagesGridView.setAdapter(picListAdapter);
            picListAdapter.setItems(imageList);
            imagesGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener field is read at tap time, so a listener set after binding
                    // still receives taps; with none set, taps do nothing.
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick(position);
                    }
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the empty grid takes no space in the row.
            imagesGridView.setVisibility(View.GONE);
        }
        journeyNameTV.setText(comment.journeyName);
        RelativeLayout replyLayout = (RelativeLayout) views.get(R.id.reply_layout);
        TextView replyTime = (TextView) views.get(R.id.reply_comment_time);
        TextView replyContent = (TextView) views.get(R.id.reply_content);
        TextView replyer = (TextView) views.get(R.id.replyer);
        // The reply block is made visible only when a sub-comment exists. Otherwise it is hidden.
        if (comment.subComment != null) {
            replyLayout.setVisibility(View.VISIBLE);
            // The reply time uses the same formatting as the comment's own time.
            replyTime.setText(DateUtils.formatDate(comment.subComment.createTime.longValue(),
                    DateUtils.ISO_DATE_FORMAT.get()));
            replyContent.setText(comment.subComment.content);
            // A reply without a user still gets a replier line, formatted with a fixed fallback
            // name instead of a nickname.
            if (comment.subComment.user != null) {
                replyer.setText(AstApp.getInstance().getString(R.string.replyer_text,
                        comment.subComment.user.nickname));
            } else {
                replyer.setText(AstApp.getInstance().getString(R.string.replyer_text,
                        "达人"));
            }

        } else {
            replyLayout.setVisibility(View.GONE);
        }
    }

}
