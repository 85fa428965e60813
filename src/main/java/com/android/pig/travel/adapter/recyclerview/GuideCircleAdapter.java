/*
 * Binds circle posts (CircleInfoItem) into RecyclerView rows built from the guide circle item
 * layout. The header shows avatar, nickname and relative time, and the footer shows address,
 * comment count and like count. The body is rebuilt on every bind from the item's typed content
 * blocks. Clicks on the header, comment count, like count, link blocks and the whole row reach
 * GuideCircleListener when one is set, after any navigation the adapter does itself.
 * itemClickEnabled is read when a row binds, while listener is read only when a click happens.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CircleItemImageAdapter;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.ListGridView;
import com.android.pig.travel.view.PostJourneyView;
import com.android.pig.travel.view.RoundImageView;
import com.android.pig.travel.view.TlVideoView;
import com.obririx.api.business.protobuf.CircleContent;
import com.obririx.api.business.protobuf.CircleContentType;
import com.obririx.api.business.protobuf.CircleInfoItem;
import com.obririx.api.business.protobuf.ImageArray;
import com.obririx.api.business.protobuf.Link;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.Text;
import com.obririx.api.business.protobuf.Title;
import com.obririx.api.business.protobuf.Video;

import java.io.IOException;

public final class GuideCircleAdapter extends BaseListAdapter<CircleInfoItem>
{
    /**
     * Read at bind time: once false, later binds no longer give the header info area a click
     * listener, and nothing in the adapter sets it back to true.
     */
    private boolean itemClickEnabled = true;

    /**
     * Read inside each click callback rather than at bind time, so a listener set later also
     * serves rows already on screen; each callback is skipped while it is null.
     */
    private GuideCircleListener listener;

    public GuideCircleAdapter(Context context)
    {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while parent
        // still supplies the layout params; viewType is ignored because there is only one row
        // kind.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_guide_circle_item, parent, false);
        GuideCircleHolder holder = new GuideCircleHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position)
    {
        if (vh != null)
        {
            // item and position are final so the anonymous click listeners below can capture them;
            // every callback receives the values from this bind.
            final CircleInfoItem item = getItems().get(position);
            final GuideCircleHolder holder = (GuideCircleHolder)vh;
            // 56 dp converted to pixels requests a square avatar thumbnail, e.g. 168 x 168 px on a
            // density-3 screen; default_user_bg shows until the image loads.
            int size = ScreenUtils.dp2px(context, 56.0f);
            String imgUrl = ImageUtils.buildThumbnailUrl(item.user.avatar, size, size);
            ImageUtils.displayImageWithPlaceholderId(holder.avatarView, imgUrl, R.drawable.default_user_bg);
            if (itemClickEnabled)
            {
                holder.infoLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only users with Role.ROLE_GUIDE react: the guide page opens first, then
                        // onGuideClick follows, and taps on other users' headers do nothing.
                        if (item.user.role == Role.ROLE_GUIDE)
                        {
                            Navigator.openGuide(context, item.user.id);

                            if (listener != null)
                            {
                                listener.onGuideClick(item, position);
                            }
                        }
                    }
                });
            }
            holder.nameView.setText(item.user.nickname);
            holder.timeView.setText(DateUtils.formatRelativeDateTimeShort(item.createTime));

            // A decode failure in any content block is caught and printed, so it stops only the
            // remaining blocks of this item while address and counts below still bind.
            try {
                holder.bindContents(item, position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null or empty address hides the view with GONE so it takes no space in the row.
            if (!TextUtils.isEmpty(item.address)) {
                holder.addressView.setText(item.address);
                holder.addressView.setVisibility(View.VISIBLE);
            } else {
                holder.addressView.setVisibility(View.GONE);
            }

            // String.valueOf matters here because setText with a plain int would be read as a
            // string resource id.
            holder.commentView.setText(String.valueOf(item.commentCount));
            holder.agreeView.setText(String.valueOf(item.likeCount));

            holder.commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentClick(item, position);
                    }
                }
            });

            // 根据用户是否喜欢过改变状态
            holder.agreeView.setSelected(item.isLike);
            holder.agreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onLikeClick(item, position);
                    }
                }
            });

            // The whole row opens item.actionUrl and then reports onItemClick; taps on the header,
            // comment, like or link views are consumed by their own listeners instead.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.openRoute(context, item.actionUrl, false, 0);

                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
        }


    }

    /**
     * Holds the row's views, looked up once in the constructor; bindContents fills contentLayout
     * with one child view per decoded block, in list order.
     */
    public final class GuideCircleHolder extends RecyclerView.ViewHolder
    {
        private RoundImageView avatarView;
        private TextView nameView, timeView;
        private TextView addressView, commentView, agreeView;
        private LinearLayout contentLayout;
        private View infoLayout;

        public GuideCircleHolder(View itemView)
        {
            super(itemView);
            avatarView = itemView.findViewById(R.id.guide_circle_avatar_view);
            nameView = itemView.findViewById(R.id.guide_circle_guide_name_view);
            timeView = itemView.findViewById(R.id.guide_circle_time_view);
            addressView = itemView.findViewById(R.id.guide_circle_journey_address_view);
            commentView = itemView.findViewById(R.id.guide_circle_comment_view);
            agreeView = itemView.findViewById(R.id.guide_circle_agree_view);
            contentLayout = itemView.findViewById(R.id.guide_circle_content_layout);
            infoLayout = itemView.findViewById(R.id.info_layout);
        }

        // 按内容类型解码并添加对应的内容视图
        final void bindContents(final CircleInfoItem item, final int position) throws IOException {
          // Old blocks are removed before new ones are added, so a recycled row does not stack
          // or keep content from earlier items, even when this item has none.
          contentLayout.removeAllViews();
          // When ListUtils reports the content list empty, contentLayout stays empty after the
          // clear above.
          if (!ListUtils.isListEmpty(item.circleContents)) {

            for (CircleContent content : item.circleContents) {
              // Each block carries a type and encoded bytes; the matching protobuf ADAPTER decodes
              // the bytes, and a type no branch matches adds nothing.
              if (content.contentType == CircleContentType.CONTENT_TYPE_TEXT) {
                Text text = Text.ADAPTER.decode(content.content);
                TextView textView = (TextView) LayoutInflater.from(context)
                  .inflate(R.layout.layout_guide_circle_content_text, contentLayout, false);
                textView.setText(text.content);
                contentLayout.addView(textView);
              } else if (content.contentType == CircleContentType.CONTENT_TYPE_IMG) {
                ImageArray imageArray = ImageArray.ADAPTER.decode(content.content);
                ListGridView gridView =
                  (ListGridView) LayoutInflater.from(context).inflate(R.layout.layout_guide_circle_item_image_container,
                    contentLayout, false);
                gridView.setAdapter(new CircleItemImageAdapter(context, imageArray.images));
                contentLayout.addView(gridView);
              } else if (content.contentType == CircleContentType.CONTENT_TYPE_LINK) {
                final Link link = Link.ADAPTER.decode(content.content);
                PostJourneyView postJourneyView =
                  (PostJourneyView) LayoutInflater.from(context).inflate(R.layout.layout_guide_circle_item_link_view,
                    contentLayout, false);
                postJourneyView.bindJourney(link.icon, link.title);
                // A tap on the link block routes to link.actionUlr, then reports onLinkClick with
                // both the post and the decoded link.
                postJourneyView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    RouterUtils.openRoute(context, link.actionUlr, false, 0);
                    if (listener != null) {
                      listener.onLinkClick(item, link, position);
                    }
                  }
                });

                contentLayout.addView(postJourneyView);
              } else if (content.contentType == CircleContentType.CONTENT_TYPE_TITLE) {
                Title title = Title.ADAPTER.decode(content.content);
                View view =
                  LayoutInflater.from(context).inflate(R.layout.layout_guide_circle_item_title, contentLayout, false);
                ImageView icon = view.findViewById(R.id.icon);
                TextView titleText = view.findViewById(R.id.title);
                ImageUtils.displayImage(icon, title.icon.url);
                titleText.setText(title.title);
                contentLayout.addView(view);
              } else if (content.contentType == CircleContentType.CONTENT_TYPE_VIDEO) {
                Video video = Video.ADAPTER.decode(content.content);
                View view =
                  LayoutInflater.from(context).inflate(R.layout.layout_guide_circle_item_video, contentLayout, false);
                TlVideoView videoView = view.findViewById(R.id.video_view);

                // The video fills the screen width minus 16 dp on each side, e.g. 1080 - 48 * 2 =
                // 984 px at density 3.
                int contentWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16.0f) * 2;
                int contentHeight;
                // Width and height are boxed, so null, zero or negative values fall back to 16:9;
                // for a contentWidth of 984 that gives 984 * 9 / 16 = 553.
                if (video.width == null || video.height == null || video.width <= 0 || video.height <= 0) {
                  contentHeight = contentWidth * 9 / 16;
                } else {
                  // Multiplying before dividing keeps integer precision: a 1280 x 720 video at
                  // width 984 gives 720 * 984 / 1280 = 553.
                  contentHeight = video.height * contentWidth / video.width;
                }

                LinearLayout.LayoutParams layoutParams =
                  new LinearLayout.LayoutParams(contentWidth, contentHeight);
                view.setLayoutParams(layoutParams);
                // topMargin is set on the same params object the view already holds, so the 8 dp
                // gap still applies when the view is laid out after addView.
                layoutParams.topMargin = ScreenUtils.dpToPx(8.0f);

                videoView.setVideo(video);
                contentLayout.addView(view);
              }
            }
          }
        }
    }

    // 不让用户信息区域响应点击事件
    public final void disableItemClick()
    {
        // Only rows bound after this call lose the header listener; rows already bound keep theirs
        // until they are bound again.
        this.itemClickEnabled = false;
    }

    public final void setListener(GuideCircleListener listener)
    {
        this.listener = listener;
    }

    /**
     * Each callback runs after any navigation the adapter performs for the same click, with the
     * position captured when the row was bound.
     */
    public interface GuideCircleListener
    {
        public void onCommentClick(CircleInfoItem item, int position);

        public void onLikeClick(CircleInfoItem item, int position);

        public void onGuideClick(CircleInfoItem item, int position);

        public void onItemClick(CircleInfoItem item, int position);

        public void onLinkClick(CircleInfoItem item, Link link, int position);
    }
}
