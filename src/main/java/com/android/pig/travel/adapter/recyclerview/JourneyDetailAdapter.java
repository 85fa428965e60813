/*
 * Renders a journey detail page as one vertical RecyclerView of mixed rows, each described by a
 * JourneyContentItem that carries an itemType and encoded itemData. getItemViewType turns the
 * itemType into an int. onCreateViewHolder turns that int back into a JourneyDetailItemType to
 * pick a layout and holder, and onBindViewHolder hands the item to the holder's bind, which
 * decodes itemData into the matching protobuf message and fills the views. The rows for related
 * journeys and for multiple images each host a horizontal RecyclerView with its own adapter.
 * Holders share the outer listener and the set of expanded price rows, which survives rebinding.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.view.CommentItemView;
import com.android.pig.travel.view.ratingbar.ProperRatingBar;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentTitleItem;
import com.obririx.api.business.protobuf.DividerItem;
import com.obririx.api.business.protobuf.JourneyContentItem;
import com.obririx.api.business.protobuf.JourneyDayItem;
import com.obririx.api.business.protobuf.JourneyDetailItemType;
import com.obririx.api.business.protobuf.JourneyIconTitleItem;
import com.obririx.api.business.protobuf.JourneyImageItem;
import com.obririx.api.business.protobuf.JourneyPriceItem;
import com.obririx.api.business.protobuf.JourneyTextItem;
import com.obririx.api.business.protobuf.JourneyTitleItem;
import com.obririx.api.business.protobuf.MultiJourneyImageItem;
import com.obririx.api.business.protobuf.MultiRelatedJourneyItem;
import com.obririx.api.business.protobuf.RelatedJourneyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Each nested holder is an inner class, so it reads getContext(), listener and expandedPositions
 * from the outer adapter.
 */
public final class JourneyDetailAdapter extends BaseListAdapter<JourneyContentItem> {

    // Positions (as strings) of price items whose extra info list is expanded
    private List<String> expandedPositions = new ArrayList<>();

    public JourneyDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Maps each known item type to its own layout and holder; every branch inflates with
     * attachToRoot false, which lets the RecyclerView attach the view itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any value that matches none of the types compared below, including a null result,
        // reaches the final else branch.
        JourneyDetailItemType type = JourneyDetailItemType.fromValue(viewType);
        View view;
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (type == JourneyDetailItemType.ITEM_TYPE_TITLE) {
            view = inflater.inflate(R.layout.item_journey_detail_title, parent, false);
            holder = new TitleHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_TEXT) {
            view = inflater.inflate(R.layout.item_journey_detail_text, parent, false);
            holder = new TextHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_IMG) {
            view = inflater.inflate(R.layout.item_journey_detail_image, parent, false);
            holder = new ImageHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_COMMENT_TITLE) {
            view = inflater.inflate(R.layout.item_journey_detail_comment_title, parent, false);
            holder = new CommentTitleHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_COMMENT) {
            view = inflater.inflate(R.layout.item_journey_detail_comment, parent, false);
            holder = new CommentHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_RELATED_JOURNEY) {
            view = inflater.inflate(R.layout.item_journey_detail_related_journey, parent, false);
            holder = new RelatedJourneyHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_MULTI_RELATED_JOURNEY) {
            view = inflater.inflate(R.layout.item_journey_detail_multi_journey, parent, false);
            holder = new MultiRelatedJourneyHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_MULTI_IMG) {
            view = inflater.inflate(R.layout.item_journey_detail_multi_image, parent, false);
            holder = new MultiImageHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_DAY) {
            view = inflater.inflate(R.layout.item_journey_detail_day, parent, false);
            holder = new DayHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_JOURNEY_PRICE) {
            view = inflater.inflate(R.layout.item_journey_detail_price, parent, false);
            holder = new PriceHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_DIVIDER) {
            view = inflater.inflate(R.layout.item_journey_detail_divider, parent, false);
            holder = new DividerHolder(view);
        } else if (type == JourneyDetailItemType.ITEM_TYPE_ICON_TITLE) {
            view = inflater.inflate(R.layout.item_journey_detail_icon_title, parent, false);
            holder = new IconTitleHolder(view);
        } else {
            // An empty View wrapped in UnknownViewHolder. It is not a ContentHolder, so
            // onBindViewHolder never binds it and an unsupported row takes no visible content.
            view = new View(getContext());
            holder = new UnknownViewHolder(view);
        }
        return holder;
    }

    /**
     * Binds only ContentHolder subclasses. Each holder's bind decodes the item itself and catches
     * its own exceptions, so one bad row does not stop the rest of the list from binding.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        ContentHolder vh = null;
        // UnknownViewHolder fails this check and is left as created.
        if (holder instanceof ContentHolder) {
            vh = (ContentHolder) holder;
        }
        // The item goes to bind even when it is null. The holder then fails when it reads itemData
        // inside its try block, and that error is caught and printed.
        JourneyContentItem item = getItem(position);
        if (vh != null) {
            vh.bind(item, position);
        }
    }

    /**
     * Returns the raw enum value so onCreateViewHolder can rebuild the enum with fromValue.
     */
    @Override
    public final int getItemViewType(int position) {
        JourneyContentItem item = getItem(position);
        if (item != null && item.itemType != null) {
            return item.itemType.getValue();
        } else {
            // A missing item or missing type becomes 0. That value is passed to fromValue like any
            // other.
            return 0;
        }
    }


    /**
     * Optional callback target; every use checks it for null first. The click handlers read this
     * field when a click happens, not when a row binds, so a listener set later still receives
     * events.
     */
    private JourneyDetailListener listener;

    /**
     * Callbacks raised by rows. onPriceExpand fires only when a price row opens, not when it
     * closes. onCommentTitleClick fires only when there is at least one comment.
     * onRelatedJourneyClick fires from the horizontal recommend list after it has already
     * navigated.
     */
    public interface JourneyDetailListener {
        void onPriceExpand();

        void onCommentTitleClick();

        void onRelatedJourneyClick(RelatedJourneyItem item);
    }

    /**
     * Replaces any earlier listener; passing null turns off all callbacks.
     */
    public void setListener(JourneyDetailListener listener) {
        this.listener = listener;
    }

    /////////////////// ViewHolders
    private abstract class ContentHolder extends RecyclerView.ViewHolder {

        /**
         * Base for every holder that onBindViewHolder will bind.
         */
        public ContentHolder(View itemView) {
            super(itemView);
        }

        /**
         * Receives the row's item and its adapter position; only PriceHolder uses the position, as
         * the key for its expanded state.
         */
        public abstract void bind(JourneyContentItem item, int position);
    }

    /**
     * Placeholder holder for types this adapter does not render; it has no bind method.
     */
    private final class UnknownViewHolder extends RecyclerView.ViewHolder {

        public UnknownViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Shows the decoded title string.
     */
    private final class TitleHolder extends ContentHolder {
        private TextView title;

        public TitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            JourneyTitleItem titleItem;
            try {
                titleItem = JourneyTitleItem.ADAPTER.decode(item.itemData);
                title.setText(titleItem.title);
            } catch (Exception e) {
                // On a decode failure the TextView keeps whatever text it had from an earlier bind
                // of this recycled holder.
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the decoded text content; a decode failure leaves the earlier text in place.
     */
    private final class TextHolder extends ContentHolder {
        private TextView content;

        public TextHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            JourneyTextItem textItem;
            try {
                textItem = JourneyTextItem.ADAPTER.decode(item.itemData);
                content.setText(textItem.content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows one full-width image whose height follows the image's own aspect ratio.
     */
    private final class ImageHolder extends ContentHolder {
        private ImageView image;
        /**
         * Computed once per holder and reused for every bind; imageHeight is recomputed on each
         * bind.
         */
        private int imageWidth;
        private int imageHeight;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.tv_image);
            // Screen width minus a 16dp margin on each side. For example, a 1080px screen at
            // density 3 gives 16dp = 48px, so the width is 1080 - 96 = 984px.
            imageWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16.0F) * 2;
            image.getLayoutParams().width = imageWidth;
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            JourneyImageItem imageItem;
            try {
                imageItem = JourneyImageItem.ADAPTER.decode(item.itemData);

                // If either dimension is missing or not positive, there is no usable ratio, so the
                // image is drawn square.
                if (imageItem.width == null || imageItem.width <= 0 || imageItem.height == null || imageItem.height <= 0) {
                    imageHeight = imageWidth;
                } else {
                    // Integer math, multiplying before dividing so the ratio is not truncated to 0
                    // or 1. For example, 984 * 600 / 800 = 738.
                    imageHeight = imageWidth * imageItem.height / imageItem.width;
                }
                // Set on every bind, because a recycled holder may last have shown an image with a
                // different ratio.
                image.getLayoutParams().height = imageHeight;

                // Asks for a thumbnail at exactly the size the view will show.
                String thumbnailUrl = ImageUtils.buildThumbnailUrl(imageItem.url, imageWidth, imageHeight);

                ImageUtils.displayImageWithPlaceholder(getContext(), image, thumbnailUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the total comment count and the rounded star rating. A tap opens comments only when
     * the count is positive.
     */
    private final class CommentTitleHolder extends ContentHolder {
        TextView totalComment;
        ProperRatingBar ratingBar;

        public CommentTitleHolder(View itemView) {
            super(itemView);
            totalComment = itemView.findViewById(R.id.total_comment);
            ratingBar = itemView.findViewById(R.id.comment_item_start_view);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            try {
                CommentTitleItem titleItem = CommentTitleItem.ADAPTER.decode(item.itemData);
                // A missing message or count is shown as 0, and a 0 count also turns off the click
                // callback.
                int count = 0;
                if (titleItem != null && titleItem.commentCount != null) {
                    count = titleItem.commentCount;
                }
                // Puts the count into the comment_count_num format resource.
                String text = getContext().getResources().getString(R.string.comment_count_num, count);
                totalComment.setText(text);

                float star = 0;
                if (titleItem != null && titleItem.commentStar != null) {
                    star = titleItem.commentStar.floatValue();
                }
                // Math.round on a float gives the nearest int, so 3.5 shows as 4 stars and 3.4 as
                // 3.
                ratingBar.setRating(Math.round(star));

                // An effectively final copy of count, so the anonymous click listener can capture
                // it.
                int finalCount = count;
                // Set again on each bind, so a recycled row acts on the count it shows now.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            if (finalCount > 0) {
                                listener.onCommentTitleClick();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the decoded Comment to CommentItemView, which draws it.
     */
    private final class CommentHolder extends ContentHolder {
        CommentItemView commentView;

        public CommentHolder(View itemView) {
            super(itemView);
            commentView = itemView.findViewById(R.id.comment_view);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            Comment comment;
            try {
                comment = Comment.ADAPTER.decode(item.itemData);
                commentView.bind(comment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows one related journey as a square cover with its name, summary, price and extra info; a
     * tap opens that journey.
     */
    private final class RelatedJourneyHolder extends ContentHolder {
        ImageView cover;
        TextView name;
        TextView desc;
        TextView price;
        TextView extraInfo;
        /**
         * This field initializer runs before the constructor body and gives the square size in
         * pixels used when requesting the cover thumbnail.
         */
        int imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.item_recommend_journey_size);

        public RelatedJourneyHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_journey_cover);
            name = itemView.findViewById(R.id.tv_journey_name);
            desc = itemView.findViewById(R.id.tv_journey_desc);
            price = itemView.findViewById(R.id.tv_price);
            extraInfo = itemView.findViewById(R.id.tv_extra_info);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            RelatedJourneyItem relatedItem;
            try {
                relatedItem = RelatedJourneyItem.ADAPTER.decode(item.itemData);
                String thumbnailUrl = ImageUtils.buildThumbnailUrl(relatedItem.imgUrl, imageSize, imageSize);
                ImageUtils.displayImageWithPlaceholder(getContext(), cover, thumbnailUrl);
                name.setText(relatedItem.name);
                desc.setText(relatedItem.summary);
                price.setText(relatedItem.price);
                extraInfo.setText(relatedItem.otherInfo);
                // Navigates straight to the journey by id. Unlike the recommend list rows, it does
                // not call the listener.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openJourney(getContext(), relatedItem.id);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for a single card in the horizontal recommend list. It is bound through bindItem by
     * RecommendJourneyAdapter, not through ContentHolder.bind.
     */
    private final class RecommendJourneyHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView name;
        int coverWidth;
        int coverHeight;

        public RecommendJourneyHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_journey_cover);
            name = itemView.findViewById(R.id.tv_journey_name);
            // Fits two covers and an 8dp gap between 16dp side margins. For example, a 1080px
            // screen at density 3 gives (1080 - 96 - 24) / 2 = 480px.
            coverWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16.0F) * 2 - ScreenUtils.dpToPx(8.0F)) / 2;
            // A 4:3 cover, so a 480px width gives a 360px height.
            coverHeight = coverWidth * 3 / 4;
            cover.getLayoutParams().width = coverWidth;
            cover.getLayoutParams().height = coverHeight;
        }

        /**
         * Fills the card and sets a click handler that captures this item.
         */
        public void bindItem(RelatedJourneyItem item) {
            name.setText(item.name);
            String thumbnailUrl = ImageUtils.buildThumbnailUrl(item.imgUrl, coverWidth, coverHeight);
            ImageUtils.displayImageWithPlaceholder(getContext(), cover, thumbnailUrl);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the journey first, then notifies the listener with the same item.
                    Navigator.openJourney(getContext(), item.id);

                    if (listener != null) {
                        listener.onRelatedJourneyClick(item);
                    }
                }
            });
        }
    }

    /**
     * Shows related journeys in a horizontal list; one nested adapter per holder is reused across
     * binds.
     */
    private final class MultiRelatedJourneyHolder extends ContentHolder {
        RecyclerView journeyList;

        RecommendJourneyAdapter adapter;

        public MultiRelatedJourneyHolder(View itemView) {
            super(itemView);
            // The inflated root view must itself be the RecyclerView. This cast sits outside any
            // try block, so a different root fails when the holder is created.
            journeyList = (RecyclerView) itemView;
            // Horizontal and not reversed.
            journeyList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            journeyList.addItemDecoration(new SpacingItemDecoration());
            adapter = new RecommendJourneyAdapter(getContext());
            journeyList.setAdapter(adapter);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            try {
                MultiRelatedJourneyItem multiItem = MultiRelatedJourneyItem.ADAPTER.decode(item.itemData);
                // Swaps the whole nested list for this row's journeys each time it binds.
                adapter.replaceAll(multiItem.journeys);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a title above a horizontal strip of images, all fed by one MultiImageAdapter per
     * holder.
     */
    private final class MultiImageHolder extends ContentHolder {
        RecyclerView imageList;
        TextView title;

        MultiImageAdapter imageAdapter;

        public MultiImageHolder(View itemView) {
            super(itemView);
            imageList = itemView.findViewById(R.id.image_list);
            title = itemView.findViewById(R.id.tv_title);

            imageAdapter = new MultiImageAdapter(getContext());
            imageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // LeftSpaceItemDecoration is added once here, so rebinding does not stack decorations.
            imageList.addItemDecoration(new LeftSpaceItemDecoration());
            imageList.setAdapter(imageAdapter);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            try {
                MultiJourneyImageItem multiItem = MultiJourneyImageItem.ADAPTER.decode(item.itemData);
                // Replaces all images with this row's list before setting the title.
                imageAdapter.replaceAll(multiItem.images);

                title.setText(multiItem.title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-static inner class, so it needs an outer JourneyDetailAdapter instance. That instance
     * gives its holders access to getContext() and listener.
     */
    public final class RecommendJourneyAdapter extends BaseListAdapter<RelatedJourneyItem> {

        public RecommendJourneyAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only one view type, so viewType is ignored.
            return new RecommendJourneyHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_recommend_journey, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder == null) {
                return;
            }

            // Safe only because onCreateViewHolder above creates nothing but
            // RecommendJourneyHolder.
            RecommendJourneyHolder vh = (RecommendJourneyHolder) holder;
            RelatedJourneyItem item = getItem(position);
            // A null item leaves the card as it was last bound.
            if (item != null) {
                vh.bindItem(item);
            }
        }
    }

    /**
     * Shows the decoded day text.
     */
    private final class DayHolder extends ContentHolder {
        private TextView dayText;

        public DayHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.journey_day_text);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            JourneyDayItem dayItem;
            try {
                dayItem = JourneyDayItem.ADAPTER.decode(item.itemData);
                dayText.setText(dayItem.day);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a price line that can expand to show a nested list of extra price info. Expanded state
     * is kept in the outer expandedPositions, keyed by adapter position.
     */
    private final class PriceHolder extends ContentHolder {

        View priceLayout;
        ImageView icon;
        TextView name;
        TextView price;
        RecyclerView extraInfoList;
        PriceExtraInfoAdapter extraAdapter;

        public PriceHolder(View itemView) {
            super(itemView);
            priceLayout = itemView.findViewById(R.id.price_layout);
            name = itemView.findViewById(R.id.tv_name);
            price = itemView.findViewById(R.id.tv_price);
            icon = itemView.findViewById(R.id.icon);
            extraInfoList = itemView.findViewById(R.id.price_extra_info_list);
            extraAdapter = new PriceExtraInfoAdapter(getContext());
            extraInfoList.setLayoutManager(new LinearLayoutManager(getContext()));
            extraInfoList.setAdapter(extraAdapter);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            try {
                JourneyPriceItem priceItem = JourneyPriceItem.ADAPTER.decode(item.itemData);
                name.setText(priceItem.name);
                // The formatted number followed by its unit, then placed into the price_desc
                // format resource.
                String priceText = StringUtils.formatFloat(priceItem.price) + priceItem.unit;
                priceText = getContext().getResources().getString(R.string.price_desc, priceText);
                price.setText(priceText);
                // The nested list is always filled; the code below only decides whether it is
                // visible.
                extraAdapter.replaceAll(priceItem.priceExtraInfos);

                // The expand icon appears only when there is extra info to show.
                if (ListUtils.isListEmpty(priceItem.priceExtraInfos)) {
                    icon.setVisibility(View.GONE);
                } else {
                    icon.setVisibility(View.VISIBLE);
                }

                // A row shows as expanded only when it has extra info and its position is in
                // expandedPositions. This reapplies the state on every bind, including after
                // recycling.
                if (!ListUtils.isListEmpty(priceItem.priceExtraInfos) && expandedPositions.contains(String.valueOf(position))) {
                    extraInfoList.setVisibility(View.VISIBLE);
                } else {
                    extraInfoList.setVisibility(View.GONE);
                }

                // The click handler captures priceItem and position from this bind, so a tap
                // toggles the key for the position this row had when it was bound.
                priceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows with no extra info ignore taps.
                        if (!ListUtils.isListEmpty(priceItem.priceExtraInfos)) {
                            // The contains check means a position is never added twice and is
                            // removed only when it is present.
                            if (expandedPositions.contains(String.valueOf(position))) {
                                extraInfoList.setVisibility(View.GONE);
                                expandedPositions.remove(String.valueOf(position));
                                // Rebinds every row. The visibility change above gives instant
                                // feedback, and the rebind reapplies state from expandedPositions.
                                notifyDataSetChanged();
                            } else {
                                extraInfoList.setVisibility(View.VISIBLE);
                                expandedPositions.add(String.valueOf(position));
                                notifyDataSetChanged();
                                // Called only when a row expands, after notifyDataSetChanged.
                                if (listener != null) {
                                    listener.onPriceExpand();
                                }
                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows either a title or a plain divider line, never both.
     */
    private final class DividerHolder extends ContentHolder {
        TextView title;
        View divider;

        public DividerHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            title = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            try {
                DividerItem dividerItem = DividerItem.ADAPTER.decode(item.itemData);
                // TextUtils.isEmpty is true for both null and "", so either case shows the divider
                // line instead of the title.
                if (!TextUtils.isEmpty(dividerItem.title)) {
                    title.setText(dividerItem.title);
                    title.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.GONE);
                    divider.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a title next to a small icon loaded from the decoded icon URL.
     */
    private final class IconTitleHolder extends ContentHolder {
        TextView title;
        ImageView icon;

        public IconTitleHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bind(JourneyContentItem item, int position) {
            try {
                JourneyIconTitleItem iconTitleItem = JourneyIconTitleItem.ADAPTER.decode(item.itemData);
                title.setText(iconTitleItem.title);
                // Read from resources on every bind, and used as both the width and the height of
                // the requested thumbnail.
                int iconSize = getContext().getResources().getDimensionPixelSize(R.dimen.journey_detail_icon_size);
                String thumbnailUrl = ImageUtils.buildThumbnailUrl(iconTitleItem.icon, iconSize, iconSize);
                // Uses displayImage, not the placeholder variant the other image rows use.
                ImageUtils.displayImage(icon, thumbnailUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
