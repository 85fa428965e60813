/*
 * Renders one row of the comment-management list from a single Comment: the author's avatar and
 * name, star score, date, text, journey name, an optional grid of photo thumbnails, optional tag
 * chips, and either the posted reply or a reply button. collectViews gathers the row's child views
 * by id, and bindView reads them back from that map, so every id that bindView fetches must be
 * registered there. Photo taps go by index to an optional ImageClickListener, and the reply button
 * opens a reply route for this comment.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.CommentStartView;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.colin.library.flowlayout.TagAdapter;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentTag;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 点评管理列表
 * </pre>
 */

public class CommentManagerListAdapter extends ItemViewCreator {

    /**
     * The only comment this row shows. bindView calls images.size() without a null check, while
     * user, tags and subComment are checked for null.
     */
    private Comment comment;

    /**
     * May stay null, and photo taps are then ignored.
     */
    private ImageClickListener imageClickListener;

    public CommentManagerListAdapter(Comment comment) {
        this.comment = comment;
    }

    @Override
    public final View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.comment_manager_list_item, viewGroup, false);
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> ret = new SparseArray<>();
        ret.put(R.id.comment_manager_avatar, view.findViewById(R.id.comment_manager_avatar));
        ret.put(R.id.account_name_view, view.findViewById(R.id.account_name_view));
        ret.put(R.id.comment_start_view, view.findViewById(R.id.comment_start_view));
        ret.put(R.id.time, view.findViewById(R.id.time));
        ret.put(R.id.content, view.findViewById(R.id.content));
        ret.put(R.id.comment_list_image_container, view.findViewById(R.id.comment_list_image_container));
        ret.put(R.id.journey_name, view.findViewById(R.id.journey_name));
        ret.put(R.id.not_reply_layout, view.findViewById(R.id.not_reply_layout));
        ret.put(R.id.reply_comment_btn, view.findViewById(R.id.reply_comment_btn));
        ret.put(R.id.reply_layout, view.findViewById(R.id.reply_layout));
        ret.put(R.id.reply_comment_time, view.findViewById(R.id.reply_comment_time));
        ret.put(R.id.reply_content, view.findViewById(R.id.reply_content));
        ret.put(R.id.comment_list_tag_container, view.findViewById(R.id.comment_list_tag_container));
        return ret;
    }

    @Override
    public final void bindView(final Context context, View view, SparseArray<View> viewSparseArray) {
        ImageView imageView = (ImageView) viewSparseArray.get(R.id.comment_manager_avatar);
        CommentStartView startView = (CommentStartView) viewSparseArray.get(R.id.comment_start_view);
        startView.setTitle("");
        startView.setScoreFromComment(comment);
        TextView accountName = (TextView) viewSparseArray.get(R.id.account_name_view);
        TextView timeView = (TextView) viewSparseArray.get(R.id.time);
        TextView contentView = (TextView) viewSparseArray.get(R.id.content);
        TextView journey_name = (TextView) viewSparseArray.get(R.id.journey_name);
        GridView imageContainer = (GridView) viewSparseArray.get(R.id.comment_list_image_container);
        TagFlowLayout tagContainer = (TagFlowLayout) viewSparseArray.get(R.id.comment_list_tag_container);
        // Without a user, the avatar and nickname views are reset.
        if (comment.user != null) {
            // The avatar thumbnail is requested at the small avatar dimensions, truncated to whole
            // pixels, with default_user_bg passed as the drawable id.
            ImageUtils.displayImageWithTransform(context, imageView, ImageUtils.buildThumbnailUrl(comment.user.avatar, (int) context.getResources().getDimension(R.dimen.ava_width_small), ((int) context.getResources().getDimension(R.dimen.ava_height_small))),
                    R.drawable.default_user_bg);
            accountName.setText(comment.user.nickname);
        } else {
            imageView.setImageResource(R.drawable.default_user_bg);
            accountName.setText("");
        }
        // The reply date below is formatted with the same ISO date format.
        timeView.setText(DateUtils.formatDate(comment.createTime, DateUtils.ISO_DATE_FORMAT.get()));
        contentView.setText(comment.content);
        // Each bind builds a new item list and a new CachedItemAdapter, replacing whatever adapter
        // the grid held from an earlier bind.
        if (comment.images.size() > 0) {
            imageContainer.setVisibility(View.VISIBLE);
            List<ItemViewCreator> list = new ArrayList<>();
            int start = imageContainer.getPaddingLeft();
            int end = imageContainer.getPaddingRight();
            int horizontalSpace = ScreenUtils.dp2px(8.0f);
            int contentPadding = ScreenUtils.dp2px(80.0f);
            // Fits four thumbnails and three 8dp gaps into the screen width minus 80dp and the
            // grid's horizontal padding. For example, at 3 px per dp on a 1080 px screen with no
            // padding: (1080 - 240 - 72) / 4 = 192 px per square cell.
            int imageWidth = (DeviceInfo.screenWidth - contentPadding - start - end - horizontalSpace * 3) / 4;
            for (String image : comment.images) {
                list.add(new CommentImageAdapter(imageWidth, image));
            }
            CachedItemAdapter itemAdapter = new CachedItemAdapter(context);
            imageContainer.setAdapter(itemAdapter);
            itemAdapter.setItems(list);
            imageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position matches the order of comment.images, because one cell is added per
                    // URL in list order.
                    if (imageClickListener != null) {
                        imageClickListener.onImageClick(position);
                    }
                }
            });
        } else {
            // Hides the grid whenever the comment has no photos, whatever an earlier bind left
            // visible.
            imageContainer.setVisibility(View.GONE);
        }
        journey_name.setText(comment.journeyName);
        // A null or empty tag list hides the flow layout; otherwise each tag becomes one inflated
        // tag_text_view showing its content.
        if (comment.tags != null && comment.tags.size() > 0) {
            tagContainer.setVisibility(View.VISIBLE);
            tagContainer.setAdapter(new TagAdapter(comment.tags) {
                @Override
                public final View getView(FlowLayout parent, Object item) {
                    // TagAdapter hands items over as Object, hence the cast back to CommentTag.
                    CommentTag commentTag = (CommentTag) item;
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_text_view, parent, false);
                    tv.setText(commentTag.content);
                    return tv;
                }
            });
        } else {
            tagContainer.setVisibility(View.GONE);
        }
        RelativeLayout notReplyLayout = (RelativeLayout) viewSparseArray.get(R.id.not_reply_layout);
        TextView replyCommentBtn = (TextView) viewSparseArray.get(R.id.reply_comment_btn);
        RelativeLayout relativeLayout = (RelativeLayout) viewSparseArray.get(R.id.reply_layout);
        TextView replyCommentTime = (TextView) viewSparseArray.get(R.id.reply_comment_time);
        TextView replyContent = (TextView) viewSparseArray.get(R.id.reply_content);
        // A non-null subComment means a reply exists, so the reply block with its date and text is
        // shown and the reply-button block is hidden; otherwise the reverse. Exactly one of the
        // two blocks is visible after binding.
        if (comment.subComment != null) {
            //已经回复
            relativeLayout.setVisibility(View.VISIBLE);
            notReplyLayout.setVisibility(View.GONE);
            replyCommentTime.setText(DateUtils.formatDate(comment.subComment.createTime, DateUtils.ISO_DATE_FORMAT.get()));
            replyContent.setText(comment.subComment.content);
        } else {
            //等待回复
            notReplyLayout.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);
            replyCommentBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens comment_reply from the current activity with comment.id as both target
                    // and parent, passing true and 188 as the last two arguments.
                    RouterUtils.openRoute(BaseActivity.getCurrent(),
                            RouterUtils.buildRoute("comment_reply",
                                    new Pair[]{new Pair("comment_target", comment.id), new Pair("comment_parent", comment.id)}),
                            true, 188);
                }
            });
        }
    }


    /**
     * Receives the zero-based index of the tapped photo within the comment's image list.
     */
    public interface ImageClickListener {
        void onImageClick(int index);
    }

    /**
     * Works whether it is called before or after bindView, since the click handler reads the field
     * at tap time.
     */
    public final void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

}
