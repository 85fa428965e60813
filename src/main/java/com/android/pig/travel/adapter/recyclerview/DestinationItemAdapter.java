/*
 * Shows a destination page's mixed list of cards in a RecyclerView, one card per DestinationItem.
 * Each item carries a DestinationItemType and an encoded message in itemData. getItemViewType
 * turns the type into an int. onCreateViewHolder picks the layout and holder for that int.
 * onBindViewHolder has the holder decode itemData and fill its views. Card sizes come from static
 * widths derived from the screen width. The tab position, source page and id, and the action
 * listener are stored on the adapter and read by click handlers at click time, so they can be set
 * before or after binding.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.CircleItemImageAdapter;
import com.android.pig.travel.adapter.CommentImageAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.CommentStartView;
import com.android.pig.travel.view.ListGridView;
import com.android.pig.travel.view.PostJourneyView;
import com.android.pig.travel.view.TlVideoView;
import com.android.pig.travel.view.ratingbar.ProperRatingBar;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.colin.library.flowlayout.TagAdapter;
import com.obririx.api.business.protobuf.CircleContent;
import com.obririx.api.business.protobuf.CircleContentType;
import com.obririx.api.business.protobuf.CircleInfoItem;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentTag;
import com.obririx.api.business.protobuf.DestinationGuide;
import com.obririx.api.business.protobuf.DestinationItem;
import com.obririx.api.business.protobuf.DestinationItemType;
import com.obririx.api.business.protobuf.DestinationJourney;
import com.obririx.api.business.protobuf.DestinationOperation;
import com.obririx.api.business.protobuf.ImageArray;
import com.obririx.api.business.protobuf.Link;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.Text;
import com.obririx.api.business.protobuf.Title;
import com.obririx.api.business.protobuf.TravelStory;
import com.obririx.api.business.protobuf.Video;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Items come from BaseListAdapter through getItem. Each card's view type is its item's
 * destinationItemType value, with 0 for items that lack one.
 */
public final class DestinationItemAdapter extends BaseListAdapter<DestinationItem> {
    /**
     * These widths are computed once when the class loads and are shared by every adapter
     * instance. Example on a 1080px screen at density 3: horizontalPadding is 63, innerSpacing is
     * 27, and wideItemWidth is 1080 - 126 = 954.
     */
    private static final int screenWidth = ScreenUtils.getScreenWidth();
    private static final int horizontalPadding = ScreenUtils.dpToPx(21.0F);
    private static final int innerSpacing = ScreenUtils.dpToPx(9.0F);
    /**
     * Screen width minus one side padding, one inner gap and a further 45dp. With the numbers
     * above that is 1080 - 63 - 27 - 135 = 855px. Journey and operation cards use this width when
     * the list holds more than one item.
     */
    private static final int narrowItemWidth = screenWidth - horizontalPadding - innerSpacing - ScreenUtils.dpToPx(45.0F);
    /**
     * Screen width minus padding on both sides. Journey and operation cards use it when the list
     * holds exactly one item.
     */
    private static final int wideItemWidth = screenWidth - horizontalPadding * 2;
    // Width of each of two cards sharing one row
    private static final int halfItemWidth = (wideItemWidth - innerSpacing) / 2;

    /**
     * This is a tab index reported to ItemActionListener as tabPosition. It is not an adapter
     * position, and it defaults to 0 until setPosition is called.
     */
    private int position = 0;
    /**
     * Passed to every analytics call made by a click handler. It stays null until setSourceInfo
     * runs.
     */
    private String sourcePage;
    private String sourceId;

    /**
     * Used only by the guide circle comment and like buttons. It may be null, and each click
     * checks for that before calling it.
     */
    private ItemActionListener itemListener;

    public DestinationItemAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for an item that is null or has no type. Such an item gets a
        // blank View whose holder binds nothing.
        if (viewType <= 0) {
            return new EmptyHolder(new View(getContext()));
        }
        // Only the six types handled below get a holder. Any other value leaves viewHolder null,
        // and that null is what gets returned.
        DestinationItemType type = DestinationItemType.fromValue(viewType);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        BaseHolder viewHolder = null;
        View view;
        if (type == DestinationItemType.COUNTRY_ITEM_TYPE_JOURNEY) {
            view = inflater.inflate(R.layout.layout_destination_journey_item, parent, false);
            viewHolder = new JourneyHolder(view);
        } else if (type == DestinationItemType.COUNTRY_ITEM_TYPE_OPERATION) {
            view = inflater.inflate(R.layout.layout_destination_operation_item, parent, false);
            viewHolder = new OperationHolder(view);
        } else if (type == DestinationItemType.COUNTRY_ITEM_TYPE_TRAVEL_STORY) {
            view = inflater.inflate(R.layout.layout_destination_journal_item, parent, false);
            viewHolder = new StoryHolder(view);
        } else if (type == DestinationItemType.COUNTRY_ITEM_TYPE_GUIDE) {
            view = inflater.inflate(R.layout.layout_destination_guide_item, parent, false);
            viewHolder = new GuideHolder(view);
        } else if (type == DestinationItemType.COUNTRY_ITEM_TYPE_COMMENT) {
            view = inflater.inflate(R.layout.layout_destination_comment_item, parent, false);
            viewHolder = new CommentHolder(view);
        } else if (type == DestinationItemType.COUNTRY_ITEM_TYPE_GUIDE_CIRCLE) {
            view = inflater.inflate(R.layout.layout_destination_guide_circle_item, parent, false);
            viewHolder = new GuideCircleHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder is skipped, so nothing is bound for it.
        if (holder != null) {
            BaseHolder baseHolder = (BaseHolder) holder;
            DestinationItem item = getItem(position);
            try {
                // isSingleItem is true only when the whole list has one item. Journey and
                // operation cards then switch to the full width. An IOException from decoding is
                // printed and the rest of that bind is skipped, so views set before the throw keep
                // what they were given.
                baseHolder.bind(item, position, getItemCount() == 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does not refresh any views. Click handlers read this field when clicked, so a new value
     * applies to cards that are already bound.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemViewType(int position) {
        DestinationItem item = getItem(position);
        if (item != null && item.destinationItemType != null) {
            // The enum's int value becomes the view type that onCreateViewHolder turns back into a
            // type with fromValue.
            return item.destinationItemType.getValue();
        }
        return 0;
    }

    /**
     * Journey card item.
     */
    private final class JourneyHolder extends BaseHolder {
        ImageView coverView;
        TextView priceView;

        ImageView avatarView;
        TextView guideNameView;

        TextView nameView;
        TextView typeView;
        TextView addressView;

        ProperRatingBar ratingBar;
        TextView commentView;
        RelativeLayout coverLayout;

        /**
         * The avatar is 45dp in pixels. It is used to request a square thumbnail of that size.
         */
        int avatarSize;

        public JourneyHolder(View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.home_journey_item_cover_view);
            priceView = itemView.findViewById(R.id.home_journey_item_price_info_view);

            avatarView = itemView.findViewById(R.id.home_journey_avatar);
            guideNameView = itemView.findViewById(R.id.guide_name);

            nameView = itemView.findViewById(R.id.home_journey_item_name_info_view);
            typeView = itemView.findViewById(R.id.home_journey_item_type);
            addressView = itemView.findViewById(R.id.home_journey_item_address);
            ratingBar = itemView.findViewById(R.id.home_journey_item_start_view);
            commentView = itemView.findViewById(R.id.home_journey_item_comment);
            coverLayout = itemView.findViewById(R.id.home_journey_item_cover_layout);

            avatarSize = ScreenUtils.dpToPx(45.0F);
        }

        @Override
        public void bind(final DestinationItem item, final int position, boolean isSingleItem)
                throws IOException {
            // Example: with several items on the 1080px screen the card is 855px wide, and with a
            // single item it is 954px.
            int itemWidth = isSingleItem ? wideItemWidth : narrowItemWidth;
            // New params are built on every bind, because the width depends on the current item
            // count rather than on the inflated layout.
            RecyclerView.LayoutParams layoutParams
                    = new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(layoutParams);

            // The cover uses a 4:3 ratio. For example, 855 * 3 / 4 = 641 after integer division.
            // The same height goes to both the cover layout and the image so they match.
            int imageHeight = itemWidth * 3 / 4;
            ((RelativeLayout.LayoutParams) coverLayout.getLayoutParams()).height = imageHeight;
            ((RelativeLayout.LayoutParams) coverView.getLayoutParams()).height = imageHeight;

            // Decoding throws IOException on malformed bytes. The exception propagates to
            // onBindViewHolder, which catches it.
            final DestinationJourney journey = DestinationJourney.ADAPTER.decode(item.itemData);
            ImageUtils.displayImageWithSize(getContext(), coverView, journey.imgUrl, itemWidth, imageHeight);
            priceView.setText(journey.displayPrice);

            String url = ImageUtils.buildThumbnailUrl(journey.guideAvatar, avatarSize, avatarSize);
            ImageUtils.displayImageWithTransform(getContext(), avatarView, url,
                    R.drawable.default_user_bg);
            // The guide name text is cleared on every bind. The guide is shown only through the
            // avatar.
            guideNameView.setText("");
            nameView.setText(journey.name);
            typeView.setText(journey.typeName);
            addressView.setText(journey.address);
            if (journey.commentStar != null) {
                ratingBar.setVisibility(View.VISIBLE);
                // The star value is rounded to a whole number. For example, 4.5 becomes 5 and 4.4
                // becomes 4.
                ratingBar.setRating(Math.round(journey.commentStar.floatValue()));
            } else {
                // GONE removes the bar's space. GuideHolder uses INVISIBLE for the same case.
                ratingBar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(journey.commentCountStr)) {
                commentView.setVisibility(View.VISIBLE);
                commentView.setText(journey.commentCountStr);
            } else {
                commentView.setVisibility(View.GONE);
            }

            // Handlers are replaced on every bind, so a recycled holder opens the journey and
            // reports the position from its latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.openJourney(getContext(), journey.id);
                    // The last argument is the id of what was clicked. Here it is the journey id,
                    // while the avatar handler below sends the guide id.
                    AnalyticsTracker.trackCountrySubItem(getContext(), sourcePage,
                            DestinationItemType.COUNTRY_ITEM_TYPE_JOURNEY, sourceId,
                            String.valueOf(position), String.valueOf(journey.id),
                            String.valueOf(journey.id));
                }
            });
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.openGuide(getContext(), journey.guideId);
                    AnalyticsTracker.trackCountrySubItem(getContext(), sourcePage,
                            DestinationItemType.COUNTRY_ITEM_TYPE_JOURNEY, sourceId,
                            String.valueOf(position), String.valueOf(journey.id),
                            String.valueOf(journey.guideId));
                }
            });
        }
    }

    /**
     * Operation video/image card item.
     */
    private final class OperationHolder extends BaseHolder {
        TlVideoView videoView;
        ImageView imageView;

        public OperationHolder(View itemView) {
            super(itemView);

            // Both views sit in the same layout. bind shows exactly one of them and hides the
            // other.
            videoView = itemView.findViewById(R.id.home_operation_video);
            imageView = itemView.findViewById(R.id.home_operation_image);
        }

        @Override
        public void bind(DestinationItem item, final int position, boolean isSingleItem)
                throws IOException {
            int itemWidth = isSingleItem ? wideItemWidth : narrowItemWidth;
            // The card uses a 16:9 ratio. For example, 954 * 9 / 16 = 536 after integer division.
            // Here the height is fixed in the params, unlike the wrap-content journey card.
            int itemHeight = itemWidth * 9 / 16;
            RecyclerView.LayoutParams layoutParams
                    = new RecyclerView.LayoutParams(itemWidth, itemHeight);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            itemView.setLayoutParams(layoutParams);

            final DestinationOperation operation = DestinationOperation.ADAPTER.decode(item.itemData);
            // A video takes precedence over the image whenever the decoded operation carries one.
            if (operation.video != null) {
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideo(operation.video);
                imageView.setVisibility(View.GONE);
                // The click listener is cleared because a recycled holder may still carry the
                // image listener from an earlier bind. The early return means video cards get no
                // click action.
                itemView.setOnClickListener(null);
                return;
            } else {
                imageView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                // The image is requested at exactly the card's size, so it matches the 16:9
                // layout.
                ImageUtils.displayImageWithSize(context, imageView, operation.imgUrl, itemWidth, itemHeight);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click opens the operation's actionUrl. Analytics records that URL as the
                    // item id.
                    RouterUtils.openUrl(context, operation.actionUrl, false, 0);
                    AnalyticsTracker.trackCountryTypedItem(getContext(), sourcePage,
                            DestinationItemType.COUNTRY_ITEM_TYPE_OPERATION, sourceId,
                            String.valueOf(position), operation.actionUrl);
                }
            });
        }
    }

    /**
     * Journey story card item.
     */
    private final class StoryHolder extends BaseHolder {
        ImageView coverView;
        TextView titleView;
        int coverWidth;
        int coverHeight;

        public StoryHolder(View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.home_item_journal_cover);
            titleView = itemView.findViewById(R.id.home_item_journal_title);

            // The width is fixed in the constructor rather than in bind. Every story card is half
            // width whatever isSingleItem says. On the 1080px screen that is (954 - 27) / 2 =
            // 463px.
            coverWidth = halfItemWidth;
            // The cover uses a portrait 3:4 ratio. For example, 463 * 4 / 3 = 617 after integer
            // division.
            coverHeight = coverWidth * 4 / 3;
            RecyclerView.LayoutParams layoutParams
                    = new RecyclerView.LayoutParams(coverWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            itemView.setLayoutParams(layoutParams);
            // The cover height is set once here, because it never depends on the bound item.
            coverView.getLayoutParams().height = coverHeight;
        }

        @Override
        public void bind(DestinationItem item, final int position, boolean isSingleItem)
                throws IOException {
            // Only the cover, title and click target change per item. The sizes were all settled
            // in the constructor.
            final TravelStory story = TravelStory.ADAPTER.decode(item.itemData);
            ImageUtils.displayImageWithSize(getContext(), coverView, story.imgUrl, coverWidth, coverHeight);
            titleView.setText(story.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterUtils.openUrl(getContext(), story.actionUrl, false, 0);
                    AnalyticsTracker.trackCountryTypedItem(getContext(), sourcePage,
                            DestinationItemType.COUNTRY_ITEM_TYPE_TRAVEL_STORY, sourceId,
                            String.valueOf(position), story.actionUrl);
                }
            });
        }
    }

    /**
     * Guide card item.
     */
    private final class GuideHolder extends BaseHolder {
        ImageView avatarView;
        TextView nameView;
        TextView addressView;
        ProperRatingBar ratingBar;
        TextView commentCountView;

        int itemWidth;
        int avatarSize;

        public GuideHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            commentCountView = itemView.findViewById(R.id.tv_comment_count);

            // Like story cards, guide cards are always half width and ignore isSingleItem.
            itemWidth = halfItemWidth;
            RecyclerView.LayoutParams layoutParams
                    = new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            itemView.setLayoutParams(layoutParams);

            // The avatar size comes from a dimension resource, so it scales with the density of
            // the device.
            avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.image_small_size);
        }

        @Override
        public void bind(DestinationItem item, final int position, boolean isSingleItem)
                throws IOException {
            final DestinationGuide guide = DestinationGuide.ADAPTER.decode(item.itemData);
            // Requests a square thumbnail at the avatar size. A placeholder drawable stands in
            // until the image loads.
            String avatarUrl = ImageUtils.buildThumbnailUrl(guide.imgUrl, avatarSize, avatarSize);
            ImageUtils.displayImageWithTransform(getContext(), avatarView, avatarUrl, R.drawable.default_user_bg);
            nameView.setText(guide.nickname);
            addressView.setText(guide.address);
            if (guide.commentStar != null) {
                ratingBar.setVisibility(View.VISIBLE);
                // Math.round on a double returns a long, so it is cast to the int that setRating
                // takes.
                ratingBar.setRating((int) Math.round(guide.commentStar.doubleValue()));
            } else {
                // INVISIBLE keeps the bar's space, so cards with and without a rating keep the
                // same layout height.
                ratingBar.setVisibility(View.INVISIBLE);
            }

            if (guide.commentCount != null) {
                commentCountView.setVisibility(View.VISIBLE);
                Resources res = getContext().getResources();
                // The count is inserted into a format string resource. The view is hidden, not
                // collapsed, when there is no count.
                String commentCount = res.getString(R.string.comment_count_num, guide.commentCount);
                commentCountView.setText(commentCount);
            } else {
                commentCountView.setVisibility(View.INVISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.openGuide(getContext(), guide.id);
                    AnalyticsTracker.trackCountryTypedItem(getContext(), sourcePage,
                            DestinationItemType.COUNTRY_ITEM_TYPE_GUIDE, sourceId,
                            String.valueOf(position), String.valueOf(guide.id));
                }
            });
        }
    }

    /**
     * Comment card item.
     */
    private final class CommentHolder extends BaseHolder {

        ImageView avatarView;
        CommentStartView startView;
        TextView nameView;
        TextView timeView;
        TextView contentView;
        TextView journeyNameView;
        GridView imageGrid;
        TagFlowLayout tagLayout;

        int avatarSize;

        public CommentHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_avatar);
            startView = itemView.findViewById(R.id.comment_start_view);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            contentView = itemView.findViewById(R.id.tv_content);
            journeyNameView = itemView.findViewById(R.id.tv_journey_name);
            imageGrid = itemView.findViewById(R.id.image_container);
            tagLayout = itemView.findViewById(R.id.tag_container);

            // The avatar size is read from resources once per holder and reused for every
            // thumbnail URL.
            avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_small);
            // The star view's title is cleared once here, since no bind sets it.
            startView.setTitle("");
        }

        @Override
        public void bind(DestinationItem item, int position, boolean isSingleItem)
                throws IOException {
            final Comment comment = Comment.ADAPTER.decode(item.itemData);
            // With no user, the avatar and name are reset, so a previous binding's user does not
            // stay shown.
            if (comment.user != null) {
                // The avatar URL is built from the user's avatar at the fixed avatar size.
                String avatarUrl = ImageUtils.buildThumbnailUrl(comment.user.avatar, avatarSize, avatarSize);
                ImageUtils.displayImageWithTransform(getContext(), avatarView, avatarUrl, R.drawable.default_user_bg);
                nameView.setText(comment.user.nickname);
            } else {
                avatarView.setImageResource(R.drawable.default_user_bg);
                nameView.setText("");
            }
            // The creation time is formatted with the shared ISO date format from DateUtils.
            timeView.setText(DateUtils.formatDate(comment.createTime, DateUtils.ISO_DATE_FORMAT.get()));
            // The star view reads its score straight from the comment.
            startView.setScoreFromComment(comment);
            contentView.setText(comment.content);
            journeyNameView.setText(comment.journeyName);

            // A null or empty tag list hides the tag row completely.
            if (comment.tags != null && comment.tags.size() > 0) {
                tagLayout.setVisibility(View.VISIBLE);
                // A new TagAdapter is made on each bind. Its getView inflates one text view per
                // tag and shows that tag's content.
                tagLayout.setAdapter(new TagAdapter(comment.tags) {
                    @Override
                    public View getView(FlowLayout parent, Object tag) {
                        // The adapter's items are the comment's CommentTag list, so this cast
                        // matches what was passed in.
                        CommentTag commentTag = (CommentTag) tag;
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_text_view, parent, false);
                        textView.setText(commentTag.content);
                        return textView;
                    }
                });
            } else {
                tagLayout.setVisibility(View.GONE);
            }


            // The image grid is shown only when the comment has at least one image.
            if (comment.images.size() > 0) {
                imageGrid.setVisibility(View.VISIBLE);
                List<ItemViewCreator> imageViewList = new ArrayList<>();
                int startPadding = imageGrid.getPaddingLeft();
                int endPadding = imageGrid.getPaddingRight();
                int divide = ScreenUtils.dpToPx(8.0F);
                // This sizes four columns. From the screen width it subtracts 96dp, the grid's
                // side padding and three 8dp gaps, then divides by 4. Example at 1080px, density
                // 3, zero padding: (1080 - 288 - 72) / 4 = 180px.
                int imageSize = (DeviceInfo.screenWidth
                        - ScreenUtils.dpToPx(96.0F) - startPadding - endPadding - divide * 3) / 4;
                for (String imageUrl : comment.images) {
                    imageViewList.add(new CommentImageAdapter(imageSize, imageUrl));
                }
                // A fresh adapter is set before its items are supplied, so the grid never keeps a
                // previous comment's images.
                CachedItemAdapter adapter = new CachedItemAdapter(context);
                imageGrid.setAdapter(adapter);
                adapter.setItems(imageViewList);

                imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Here position is the index of the tapped image in the grid, not the
                        // adapter position from bind.
                        RouterUtils.openCommentImage(comment, position);
                    }
                });
            } else {
                imageGrid.setVisibility(View.GONE);
            }
        }
    }

    /**
     * tabPosition receives the adapter's position field. itemPosition receives the card's position
     * from bind.
     */
    public interface ItemActionListener {
        void onCommentClick(CircleInfoItem circle, int tabPosition, int itemPosition);
        void onLikeClick(CircleInfoItem circle, int tabPosition, int itemPosition);
    }

    /**
     * Guide circle card item.
     */
    final class GuideCircleHolder extends BaseHolder {
        private ImageView avatarView;
        private TextView  guideNameView;
        private TextView  timeView;
        private TextView  addressView;
        private TextView  commentView;
        private TextView  agreeView;
        private LinearLayout  contentLayout;
        private View infoLayout;

        int avatarSize;

        public GuideCircleHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.guide_circle_avatar_view);
            guideNameView = itemView.findViewById(R.id.guide_circle_guide_name_view);
            timeView  = itemView.findViewById(R.id.guide_circle_time_view);
            addressView = itemView.findViewById(R.id.guide_circle_journey_address_view);
            commentView  = itemView.findViewById(R.id.guide_circle_comment_view);
            agreeView  = itemView.findViewById(R.id.guide_circle_agree_view);
            contentLayout = itemView.findViewById(R.id.guide_circle_content_layout);
            infoLayout = itemView.findViewById(R.id.info_layout);

            // The avatar is 56dp converted with the context, and it is used for a square
            // thumbnail.
            avatarSize = ScreenUtils.dp2px(context, 56.0F);
        }

        @Override
        public void bind(DestinationItem item, final int position, boolean isSingleItem)
                throws IOException {
            final CircleInfoItem circleInfo = CircleInfoItem.ADAPTER.decode(item.itemData);
            String avatarUrl = ImageUtils.buildThumbnailUrl(
                    circleInfo.user.avatar, avatarSize, avatarSize);
            ImageUtils.displayImageWithTransform(getContext(), avatarView, avatarUrl,
                    R.drawable.default_user_bg);

            // Tapping the header opens a profile only when the poster's role is ROLE_GUIDE. Taps
            // for other roles do nothing.
            infoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (circleInfo.user.role == Role.ROLE_GUIDE) {
                        Navigator.openGuide(context, circleInfo.user.id);
                    }
                }
            });

            guideNameView.setText(circleInfo.user.nickname);
            // The time is shown as a short relative value rather than a fixed date.
            timeView.setText(DateUtils.formatRelativeDateTimeShort(circleInfo.createTime));
            // An empty or null address collapses the address line.
            if(!TextUtils.isEmpty(circleInfo.address)) {
                addressView.setText(circleInfo.address);
                addressView.setVisibility(View.VISIBLE);
            } else {
                addressView.setVisibility(View.GONE);
            }

            commentView.setText(String.valueOf(circleInfo.commentCount));
            agreeView.setText(String.valueOf(circleInfo.likeCount));
            // The selected state reflects whether the current user has liked the post.
            agreeView.setSelected(circleInfo.isLike);

            commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        // The handler passes the decoded item from this bind along with both
                        // positions. Any update to the shown counts is left to the listener.
                        itemListener.onCommentClick(circleInfo, DestinationItemAdapter.this.position, position);
                    }
                }
            });

            agreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onLikeClick(circleInfo, DestinationItemAdapter.this.position, position);
                    }
                }
            });

            List<CircleContent> contentList = circleInfo.circleContents;
            // With no content list, bind ends here and contentLayout is left as it was.
            if (contentList == null) {
                return;
            }

            // Existing children are cleared first, because a recycled holder would otherwise
            // append this post's content after the previous one's.
            contentLayout.removeAllViews();
            // The pieces are added in list order, and each piece's contentType decides which
            // message its bytes are decoded as. Pieces of any other type are skipped.
            for (CircleContent content : contentList) {
                // Each piece has its own try block. A piece that fails to decode is printed and
                // dropped while the rest still show.
                try {
                    if (content.contentType == CircleContentType.CONTENT_TYPE_TEXT) {
                        Text text = Text.ADAPTER.decode(content.content);
                        TextView textView =
                                (TextView) LayoutInflater.from(context)
                                        .inflate(R.layout.layout_guide_circle_content_text,
                                                contentLayout, false);
                        textView.setText(text.content);
                        contentLayout.addView(textView);
                    } else if (content.contentType == CircleContentType.CONTENT_TYPE_IMG) {
                        ImageArray imageArray = ImageArray.ADAPTER.decode(content.content);
                        ListGridView listView =
                                (ListGridView) LayoutInflater.from(context)
                                        .inflate(
                                                R.layout.layout_guide_circle_item_image_container,
                                                contentLayout, false);
                        // The image container gets an adapter holding this piece's image list.
                        listView.setAdapter(new CircleItemImageAdapter(context, imageArray.images));
                        contentLayout.addView(listView);
                    } else if (content.contentType == CircleContentType.CONTENT_TYPE_LINK) {
                        final Link link = Link.ADAPTER.decode(content.content);

                        PostJourneyView view = (PostJourneyView)
                                LayoutInflater.from(context)
                                        .inflate(R.layout.layout_guide_circle_item_link_view,
                                                contentLayout, false);
                        // A link is shown as an icon plus a title. Tapping it opens the link's
                        // action URL.
                        view.bindJourney(link.icon, link.title);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RouterUtils.openUrl(context, link.actionUlr, false, 0);
                            }
                        });
                        contentLayout.addView(view);
                    } else if (content.contentType == CircleContentType.CONTENT_TYPE_TITLE) {
                        Title title = Title.ADAPTER.decode(content.content);
                        View view = LayoutInflater.from(context).inflate(
                                R.layout.layout_guide_circle_item_title, contentLayout, false);
                        ImageView imageView = view.findViewById(R.id.icon);
                        TextView titleView = view.findViewById(R.id.title);
                        // title.icon is dereferenced without a check, so a title piece is expected
                        // to include an icon.
                        ImageUtils.displayImage(imageView, title.icon.url);
                        titleView.setText(title.title);
                        contentLayout.addView(view);
                    } else if (content.contentType == CircleContentType.CONTENT_TYPE_VIDEO) {
                        Video video = Video.ADAPTER.decode(content.content);
                        View view = LayoutInflater.from(context).inflate(R.layout.layout_guide_circle_item_video, contentLayout, false);
                        TlVideoView videoView = view.findViewById(R.id.video_view);
                        // The width is the screen minus 16dp on each side. At 1080px and density 3
                        // that is 1080 - 96 = 984px.
                        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16.0F) * 2;
                        int height;
                        // When both dimensions are known and positive, the video's aspect ratio is
                        // kept. Otherwise the height falls back to 16:9. Example: a 1920x1080
                        // video at width 984 gives 1080 * 984 / 1920 = 553.
                        if (video.width != null && video.height != null && video.width > 0 && video.height > 0) {
                            // Multiplying before dividing keeps integer precision. Dividing first
                            // would truncate height / width toward zero.
                            height = video.height * width / video.width;
                        } else {
                            height = width * 9 / 16;
                        }
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                        view.setLayoutParams(layoutParams);
                        // This changes the same params object the view now holds, so the 8dp top
                        // margin still applies when addView lays it out.
                        layoutParams.topMargin = ScreenUtils.dpToPx(8.0F);
                        videoView.setVideo(video);
                        contentLayout.addView(view);
                    }
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }

        }
    }

    /**
     * Holds the blank view made for items with no type. Its bind does nothing.
     */
    private final class EmptyHolder extends BaseHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(DestinationItem item, int position, boolean isSingleItem) {

        }
    }

    /**
     * Every holder type extends this class, which lets onBindViewHolder cast any holder and call
     * bind the same way.
     */
    private abstract class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        /**
         * Implementations decode item.itemData and may throw IOException. onBindViewHolder catches
         * it.
         */
        public abstract void bind(DestinationItem item, int position, boolean isSingleItem)
                throws IOException;
    }

    /**
     * A null listener is allowed. The comment and like taps then do nothing.
     */
    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * These values are read when a click happens, so calling this after binding still affects
     * later analytics events.
     */
    public void setSourceInfo(String sourcePage, String sourceId) {
        this.sourcePage = sourcePage;
        this.sourceId = sourceId;
    }
}
