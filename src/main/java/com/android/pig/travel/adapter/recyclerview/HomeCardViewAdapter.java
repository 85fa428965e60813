/*
 * Binds a mixed list of home-page items to RecyclerView cards, with one layout for each
 * HomeItemType. getItemViewType exposes each item's type value, and onCreateViewHolder turns that
 * value back into a HomeItemType to inflate the matching layout. onBindViewHolder then decodes the
 * item's itemData bytes with that type's ADAPTER, sizes the card, fills its views and attaches a
 * click listener. Card sizes come from static widths computed once from the screen width. Each
 * listener keeps the decoded message, the bind position and the adapter, and reads the adapter's
 * context and pageSource at click time to open a route and record an analytics event.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.TlVideoView;
import com.android.pig.travel.view.ratingbar.ProperRatingBar;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.HomeChannel;
import com.obririx.api.business.protobuf.HomeDestination;
import com.obririx.api.business.protobuf.HomeGuide;
import com.obririx.api.business.protobuf.HomeItem;
import com.obririx.api.business.protobuf.HomeItemType;
import com.obririx.api.business.protobuf.HomeJournal;
import com.obririx.api.business.protobuf.HomeJourney;
import com.obririx.api.business.protobuf.HomeOperation;
import com.obririx.api.business.protobuf.HomeOrderShare;
import com.obririx.api.business.protobuf.HomeTopic;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.IOException;
import java.util.List;

/**
 * Card dimensions are static finals shared by every instance, while items, pageSource and context
 * belong to each instance and are read both while binding and later by the click listeners.
 */
public final class HomeCardViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Screen width in pixels, read once when the class loads; later changes in screen width do not
     * update any of the derived sizes.
     */
    static final int screenWidth;
    static final int sideMargin;
    static final int gap;
    /**
     * Width used for the 16:9 and journey cards when the list has more than one item; it is
     * narrower than fullWidth by the right side margin and an extra 45dp.
     */
    static final int multiItemWidth;
    /**
     * Width used when the list holds exactly one item: the screen minus a side margin on each
     * edge.
     */
    static final int fullWidth;
    /**
     * Width of half-width cards (destination, guide, journal, order share), chosen so that two
     * cards plus one gap fill fullWidth.
     */
    static final int cardWidth;
    /**
     * The caller's list is held as given and read on every count, type and bind call. Changes made
     * to it through the caller's reference show up here, and the items field is never reassigned
     * after construction.
     */
    private List<HomeItem> items;
    /**
     * Passed as the page-source argument of every analytics call made by the listeners; it stays
     * null until setPageSource is called.
     */
    String pageSource;
    /**
     * Used to inflate layouts, load images and open routes, including from listeners that run long
     * after binding.
     */
    Context context;

    /**
     * Holds only the root view, so every bind looks up child views by id again instead of caching
     * them.
     */
    private final class CardViewHolder extends RecyclerView.ViewHolder {
        public CardViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Either argument may be null; a null list yields zero items and a type of -1.
     */
    public HomeCardViewAdapter(Context context, List<HomeItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the integer produced by getItemViewType, so this maps it back to the enum
        // that the layout choice below is made from.
        HomeItemType itemType = HomeItemType.fromValue(viewType);
        View view;

        if (itemType == HomeItemType.ITEM_TYPE_DESTINATION) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_home_hot_destination_item, parent, false);
        } else if (itemType == HomeItemType.ITEM_TYPE_GUIDE) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_home_guide_item, parent, false);
        } else if (itemType == HomeItemType.ITEM_TYPE_JOURNAL) {
            view = LayoutInflater.from(this.context).inflate(R.layout.home_journal_item, parent, false);
        } else if (itemType == HomeItemType.ITEM_TYPE_JOURNEY) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_home_journey_item, parent, false);
        } else if (itemType == HomeItemType.ITEM_TYPE_SPECIAL_TOPIC) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_home_special_item, parent, false);
        } else if (itemType == HomeItemType.ITEM_TYPE_OPERATION) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_home_operation_item, parent, false);
        } else if (itemType == HomeItemType.ITEM_TYPE_CHANNEL) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_home_channel_item, parent, false);
        } else if (itemType == HomeItemType.ITEM_TYPE_ORDER_SHARE) {
            view = LayoutInflater.from(this.context).inflate(R.layout.layout_home_order_share_item, parent, false);
        } else {
            // A type with no matching layout gets an empty plain View. onBindViewHolder has no
            // branch for such a type either, so the card stays blank.
            view = new View(this.context);
        }

        return new CardViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof test alone already rejects null; only holders created by this adapter are
        // bound.
        if (holder == null || !(holder instanceof CardViewHolder)) {
            return;
        }

        CardViewHolder cardViewHolder = (CardViewHolder)holder;
        HomeItem item = this.items.get(position);
        // True only when the list has exactly one item. It selects fullWidth over multiItemWidth
        // for the journey, topic, operation and channel cards, so a lone card spans the screen
        // instead of leaving room for a neighbour.
        boolean headerItem = this.getItemCount() == 1;
        HomeItemType itemType = item.homeItemType;

        // In every branch, the card's size is set before the try block, so a card whose data fails
        // to decode still gets its correct dimensions and does not keep the size of a recycled
        // card of another type.
        if (itemType == HomeItemType.ITEM_TYPE_DESTINATION) {
            View view = cardViewHolder.itemView;
            ImageView destinationImage = view.findViewById(R.id.home_hot_destination_image);

            int w = cardWidth;
            // 4:3 image area. With a cardWidth of 463 px the height is 463*3/4 = 347 px after
            // integer division.
            int h = w * 3 / 4;
            // Only the width is fixed; the height wraps the image plus the text below it.
            view.setLayoutParams(createLayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) destinationImage.getLayoutParams();
            // The LayoutParams object is changed in place, so the new height takes effect the next
            // time the view is laid out.
            imageLayoutParams.height = h;

            try {
                TextView nameTextView = view.findViewById(R.id.home_hot_destination_name);
                TextView descriptionTextView = view.findViewById(R.id.home_hot_destination_description);
                ImageView imageView = view.findViewById(R.id.home_hot_destination_image);
                // Decode failures throw and are caught below, leaving whatever text, image and
                // listener the recycled view last showed.
                HomeDestination destination = HomeDestination.ADAPTER.decode(item.itemData);

                // The image URL is built for the exact pixel size of the image area, so the
                // thumbnail matches the card.
                String imageUrl = ImageUtils.buildThumbnailUrl(destination.imgUrl, w, h);
                ImageUtils.displayImageWithPlaceholder(this.context, imageView, imageUrl);
                nameTextView.setText(destination.name);
                descriptionTextView.setText(destination.guideCountStr);

                // The listener gets the decoded destination so that at click time it can choose
                // between an action URL, a native detail page and a built destination URL.
                view.setOnClickListener(new DestinationCardClickListener(this, destination, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemType == HomeItemType.ITEM_TYPE_GUIDE) {
            View view = cardViewHolder.itemView;
            RelativeLayout imagesLayout = view.findViewById(R.id.home_item_guide_header_layout);

            int w = cardWidth;
            // The guide cover is square: its height equals cardWidth.
            int h = cardWidth;
            view.setLayoutParams(createLayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
            imagesLayout.getLayoutParams().height = h;

            try {
                HomeGuide guide = HomeGuide.ADAPTER.decode(item.itemData);
                ImageView imageView = view.findViewById(R.id.home_item_guide_cover);
                TextView guideNameTextView = view.findViewById(R.id.home_item_guide_name);
                TextView guideAddressTextView = view.findViewById(R.id.home_item_guide_address);
                TextView guideDescriptionTextView = view.findViewById(R.id.home_item_guide_description);
                ImageView flagView = view.findViewById(R.id.flag_view);

                String imageUrl = ImageUtils.buildThumbnailUrl(guide.imgUrl, w, h);
                ImageUtils.displayImageWithPlaceholder(this.context, imageView, imageUrl);
                guideNameTextView.setText(guide.name);
                guideAddressTextView.setText(guide.address);
                guideDescriptionTextView.setText(guide.intro);

                final String flagUrl = guide.cornerMarkUrl;
                // The corner flag is shown only when a URL is present. Both visibilities are set
                // on every bind, because a recycled card may still show the previous item's flag.
                if (!TextUtils.isEmpty(flagUrl)) {
                    flagView.setVisibility(View.VISIBLE);
                    ImageUtils.displayImageWithPlaceholder(this.context, flagView, flagUrl);
                } else {
                    flagView.setVisibility(View.GONE);
                }

                // The route is resolved at bind time: a non-empty actionUrl wins, otherwise a
                // "guide" route URL is built from the guide id under the key guide_no. The
                // listener only opens the stored result.
                final String url = !TextUtils.isEmpty(guide.actionUrl)? guide.actionUrl : RouterUtils.buildRouteUrl("guide", new Pair[]{new Pair("guide_no", guide.guideId)});
                view.setOnClickListener(new GuideCardClickListener(this, url, position, guide));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemType == HomeItemType.ITEM_TYPE_JOURNAL) {
            View view = cardViewHolder.itemView;
            ImageView imageView = view.findViewById(R.id.home_item_journal_cover);
            TextView nameTextView;

            int w = cardWidth;
            // Portrait 3:4 cover. For example, 463*4/3 = 617 px.
            int h = w * 4 / 3;
            view.setLayoutParams(createLayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.getLayoutParams().height = h;

            try {
                // The cover ImageView is looked up again after decoding, with the same id as
                // above, so the same view is sized and filled.
                final HomeJournal journal = HomeJournal.ADAPTER.decode(item.itemData);
                imageView = view.findViewById(R.id.home_item_journal_cover);
                nameTextView = view.findViewById(R.id.home_item_journal_title);

                String imageUrl = ImageUtils.buildThumbnailUrl(journal.imgUrl, w, h);
                ImageUtils.displayImageWithPlaceholder(this.context, imageView, imageUrl);

                nameTextView.setText(journal.name);

                // The listener opens journal.actionUrl as it is, without the empty-URL fallback
                // used by guides and order shares.
                view.setOnClickListener(new JournalCardClickListener(this, journal, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemType == HomeItemType.ITEM_TYPE_JOURNEY) {
            final View view = cardViewHolder.itemView;
            ImageView imageView = view.findViewById(R.id.home_journey_item_cover_view);
            TextView priceTextView;

            // The width depends on the item count. With the example widths, several items give 855
            // px and a cover 855*3/4 = 641 px high, while a single item gives 954 px and 715 px.
            int w = getItemWidth(headerItem);
            // Builds the RecyclerView params directly rather than through createLayoutParams; the
            // result is the same size with no explicit margin reset.
            view.setLayoutParams(new RecyclerView.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
            int h = w * 3 / 4;
            RelativeLayout coverLayout = view.findViewById(R.id.home_journey_item_cover_layout);
            RelativeLayout.LayoutParams coverLayoutParams = (RelativeLayout.LayoutParams) coverLayout.getLayoutParams();
            // The cover container and the image inside it get the same height, so the image fills
            // the container exactly.
            coverLayoutParams.height = h;
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            imageLayoutParams.height = h;

            try {
                final HomeJourney journey = HomeJourney.ADAPTER.decode(item.itemData);

                imageView = view.findViewById(R.id.home_journey_item_cover_view);
                ImageView avatarView = view.findViewById(R.id.home_journey_avatar);
                priceTextView = view.findViewById(R.id.home_journey_item_price_info_view);
                TextView nameTextView = view.findViewById(R.id.home_journey_item_name_info_view);
                TextView typeTextView = view.findViewById(R.id.home_journey_item_type);
                TextView addressTextView = view.findViewById(R.id.home_journey_item_address);
                TextView commentTextView = view.findViewById(R.id.home_journey_item_comment);
                ProperRatingBar starView = view.findViewById(R.id.home_journey_item_start_view);
                ImageView flagTextView = view.findViewById(R.id.flag_view);

                String imageUrl = ImageUtils.buildThumbnailUrl(journey.imgUrl, w, h );
                ImageUtils.displayImageWithPlaceholder(this.context, imageView, imageUrl);

                // The guide avatar is loaded with a transform and a default drawable, unlike the
                // other images, which use the placeholder loader.
                ImageUtils.displayImageWithTransform(this.context, avatarView, journey.guideAvatar, R.drawable.default_user_bg);
                priceTextView.setText(journey.priceStr);
                nameTextView.setText(journey.name);
                typeTextView.setText(journey.typeName);
                addressTextView.setText(journey.address);

                // The comment count, star bar and flag are each hidden when their value is
                // missing, and each is made visible again when present, so recycled cards never
                // keep stale values.
                if (!TextUtils.isEmpty(journey.commentCountStr)) {
                    commentTextView.setVisibility(View.VISIBLE);
                    commentTextView.setText(journey.commentCountStr);
                } else {
                    commentTextView.setVisibility(View.GONE);
                }

                // commentStar is a boxed Float, so null is tested before the value is compared.
                // Only positive ratings are shown.
                if (journey.commentStar != null && journey.commentStar > 0f) {
                    // Rounds to the nearest whole star, for example 4.5 to 5 and 4.4 to 4.
                    int star = Math.round(journey.commentStar);
                    starView.setRating(star);
                    starView.setVisibility(View.VISIBLE);
                } else {
                    starView.setVisibility(View.GONE);
                }

                final String flagText = journey.cornerMarkUrl;
                if (!TextUtils.isEmpty(flagText)) {
                    flagTextView.setVisibility(View.VISIBLE);
                    ImageUtils.displayImageWithPlaceholder(this.context, flagTextView, flagText);
                } else {
                    flagTextView.setVisibility(View.GONE);
                }

                // The avatar has its own listener, which opens the guide route instead of the
                // journey. A tap on the avatar is handled by the avatar rather than by the card's
                // listener.
                avatarView.setOnClickListener(new JourneyAvatarClickListener(this, journey, position));

                view.setOnClickListener(new JourneyCardClickListener(this, journey, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(itemType == HomeItemType.ITEM_TYPE_SPECIAL_TOPIC) {
            final View view = cardViewHolder.itemView;

            int width = getItemWidth(headerItem);
            // 16:9 banner with a fixed height. For example, 855*9/16 = 480 px, because the integer
            // division drops the remainder.
            int height = (width * 9 / 16);
            // Unlike the half-width cards, both dimensions are fixed here, so the content has to
            // fit inside the banner.
            view.setLayoutParams(createLayoutParams(width, height));

            try {
                final HomeTopic topic = HomeTopic.ADAPTER.decode(item.itemData);
                ImageView imageView = view.findViewById(R.id.home_item_special_image);

                String imageUrl = ImageUtils.buildThumbnailUrl(topic.imgUrl, width, height);
                ImageUtils.displayImageWithPlaceholder(this.context, imageView, imageUrl);

                view.setOnClickListener(new TopicCardClickListener(this, topic, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(itemType == HomeItemType.ITEM_TYPE_OPERATION) {
            final View view = cardViewHolder.itemView;

            int width = getItemWidth(headerItem);
            int height = (width * 9 / 16);
            view.setLayoutParams(createLayoutParams(width, height));

            try {
                final HomeOperation operation = HomeOperation.ADAPTER.decode(item.itemData);

                TlVideoView videoView = view.findViewById(R.id.home_operation_video);
                ImageView imageView = view.findViewById(R.id.home_operation_image);
                // A video replaces the image and the card becomes non-navigating. The listener is
                // cleared because a recycled view may still carry an OperationCardClickListener
                // from an earlier image card.
                if (operation.video != null) {
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setVideo(operation.video);
                    imageView.setVisibility(View.GONE);
                    view.setOnClickListener(null);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.GONE);
                    // Image cards get a thumbnail sized to the banner and a listener that opens
                    // operation.actionUrl.
                    String imageUrl = ImageUtils.buildThumbnailUrl(operation.imgUrl, width, height);
                    ImageUtils.displayImageWithPlaceholder(this.context, imageView, imageUrl);
                    view.setOnClickListener(new OperationCardClickListener(this, operation, position));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(itemType == HomeItemType.ITEM_TYPE_CHANNEL) {
            final View view = cardViewHolder.itemView;

            int width = getItemWidth(headerItem);
            int height = (width * 9 / 16);
            view.setLayoutParams(createLayoutParams(width, height));
            try {
                final HomeChannel channel = HomeChannel.ADAPTER.decode(item.itemData);
                ImageView imageView = view.findViewById(R.id.home_channel_image);
                TextView nameView = view.findViewById(R.id.home_channel_name);

                String imageUrl = ImageUtils.buildThumbnailUrl(channel.imgUrl, width, height);
                ImageUtils.displayImageWithPlaceholder(this.context, imageView, imageUrl);
                nameView.setText(channel.name);

                view.setOnClickListener(new ChannelCardClickListener(this, channel, position));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (itemType == HomeItemType.ITEM_TYPE_ORDER_SHARE) {
            View view = cardViewHolder.itemView;
            ImageView shareImageView = view.findViewById(R.id.iv_home_order_share);

            int w = cardWidth;
            // The share image is square at cardWidth.
            int h = cardWidth;
            view.setLayoutParams(createLayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
            RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) shareImageView.getLayoutParams();
            imageLayoutParams.height = h;
            // The view with id cover_layout is given the same square height as the image.
            view.findViewById(R.id.cover_layout).getLayoutParams().height = h;

            try {
                TextView titleTextView = view.findViewById(R.id.tv_home_order_share_title);
                TextView shareInfoTextView = view.findViewById(R.id.tv_home_order_share_description);
                ImageView imageView = view.findViewById(R.id.iv_home_order_share);
                TextView priceTextView = view.findViewById(R.id.tv_home_order_share_price);
                TextView addressTextView = view.findViewById(R.id.tv_home_order_share_address);

                HomeOrderShare share = HomeOrderShare.ADAPTER.decode(item.itemData);

                String imageUrl = ImageUtils.buildThumbnailUrl(share.imgUrl, w, h);
                ImageUtils.displayImageWithPlaceholder(this.context, imageView, imageUrl);
                titleTextView.setText(share.name);
                shareInfoTextView.setText(share.orderShareInfo);
                priceTextView.setText(share.priceStr);
                addressTextView.setText(share.address);

                // Same fallback as for guides: a non-empty actionUrl is used, otherwise a
                // "shareOrder" route is built from the order number under the key order_no.
                final String url = !TextUtils.isEmpty(share.actionUrl) ? share.actionUrl : RouterUtils.buildRouteUrl("shareOrder", new Pair[]{new Pair("order_no", share.orderNo)});
                view.setOnClickListener(new OrderShareCardClickListener(this, url, position, share));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty instead of failing.
        return (this.items != null)? this.items.size() : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the item's type value, which onCreateViewHolder maps back to a layout. A null
        // list gives -1, although RecyclerView asks for a type only for positions below
        // getItemCount.
        return (this.items != null)? items.get(position).homeItemType.getValue():-1;
    }

    /**
     * Margins are forced to zero, so the spacing between cards does not come from these params.
     */
    private static RecyclerView.LayoutParams createLayoutParams(int w, int h) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(w, h);
        lp.leftMargin = 0;
        lp.rightMargin = 0;
        return lp;
    }

    /**
     * Used by the journey, topic, operation and channel branches: true (exactly one item) selects
     * fullWidth, false selects multiItemWidth.
     */
    private static int getItemWidth(boolean singleItem) {
        return singleItem? fullWidth : multiItemWidth;
    }

    /**
     * Should be called before cards are clicked; listeners read this value at click time, so a
     * later change affects events from cards that are already bound.
     */
    public final void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    // Card sizes derived from the screen width
    static {
        screenWidth = ScreenUtils.getScreenWidth();
        sideMargin = ScreenUtils.dpToPx(21.0F);
        gap = ScreenUtils.dpToPx(9.0F);
        int shadowMargin = ScreenUtils.dpToPx(45.0F);
        // For example, on a 1080 px screen where 21dp, 9dp and 45dp convert to 63, 27 and 135 px,
        // this is 1080-63-27-135 = 855 px.
        multiItemWidth = (screenWidth - sideMargin - gap - shadowMargin);
        // With the same numbers, 1080-2*63 = 954 px.
        fullWidth = screenWidth - sideMargin * 2;
        // (954-27)/2 = 463 px after integer division, so two cards and one gap take 953 px, one
        // pixel short of fullWidth.
        cardWidth = (fullWidth - gap) / 2;
    }

    /**
     * Each listener keeps the adapter, its decoded item and its bind position. In onClick it
     * builds a join point, navigates and tracks, and in a finally block always hands the join
     * point to the Sensors Data click aspect, even when navigation or tracking throws.
     */
    static class DestinationCardClickListener implements View.OnClickListener {
        /**
         * Static descriptor of this class's onClick method, built once by the static initializer
         * below and reused for every click.
         */
        private static final JoinPoint.StaticPart onClickJoinPoint;
        final  HomeCardViewAdapter adapter;
        final  HomeDestination destination;
        /**
         * The adapter position at bind time; it is sent to analytics as a string and is not
         * checked against the current list.
         */
        final  int position;

        DestinationCardClickListener(HomeCardViewAdapter adapter, HomeDestination destination, int position)
        {
            this.adapter = adapter;
            this.destination = destination;
            this.position = position;
        }

        @Override
        public void onClick(View view)
        {
            // The join point records this listener as both this and target, with the clicked view
            // as its argument, for the click aspect called in the finally block.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try
            {
                // Three routes in priority order: a non-empty actionUrl; then a native detail page
                // if hasDetail is exactly TRUE (null counts as false); otherwise a URL built from
                // the name and id.
                if (!TextUtils.isEmpty(this.destination.actionUrl)) {
                    RouterUtils.openUrl(this.adapter.context, this.destination.actionUrl, false, 0);
                } else if ((this.destination.hasDetail != null)
                        && (this.destination.hasDetail.booleanValue())) {
                    // Only the id and Chinese name are filled into the Destination passed to the
                    // detail page.
                    Destination target = new Destination.Builder().id(this.destination.destinationId).nameCn(this.destination.name).build();
                    // Opens from the current activity given by BaseActivity.getCurrent() instead
                    // of the adapter's context.
                    Navigator.openDestinationDetail(BaseActivity.getCurrent(), target);
                } else {
                    RouterUtils.openUrl(this.adapter.context, RouterUtils.buildDestinationUrl(this.destination.name, this.destination.destinationId.longValue()), false, 0);
                }
                // Tracking runs after navigation whichever route was taken, labelled with the
                // destination name.
                AnalyticsTracker.trackHomeAreaItem(this.adapter.context, HomeItemType.ITEM_TYPE_DESTINATION, this.adapter.pageSource, String.valueOf(this.position), this.destination.name);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static
        {
            Factory factory = new Factory("HomeCardViewAdapter.java", DestinationCardClickListener.class);
            // The method signature describes a public onClick taking one View and returning void.
            // The factory call is repeated with each listener's own class name in the classes
            // below.
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$DestinationCardClickListener", "android.view.View", "view", "", "void"), 169);
        }
    }

    /**
     * Opens the URL resolved at bind time, then tracks the guide name.
     */
    static class GuideCardClickListener
            implements View.OnClickListener
    {

        GuideCardClickListener(HomeCardViewAdapter adapter, String url, int position, HomeGuide guide)
        {
            this.adapter = adapter;
            this.url = url;
            this.position = position;
            this.guide = guide;
        }

        @Override
        public void onClick( View view )
        {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try
            {
                // The URL was resolved at bind time, so a guide whose actionUrl changes in the
                // list is not picked up until it is bound again.
                RouterUtils.openUrl(adapter.context, url, false, 0);
                AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_GUIDE, adapter.pageSource, String.valueOf(position), guide.name);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static
        {
            Factory factory = new Factory("HomeCardViewAdapter.java", GuideCardClickListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$GuideCardClickListener", "android.view.View", "v", "", "void"), 233);
        }

        final HomeCardViewAdapter adapter;

        final HomeGuide guide;

        final int position;

        final String url;
        private static final JoinPoint.StaticPart onClickJoinPoint;
    }

    /**
     * Opens the journal's actionUrl as it is and tracks the name and URL joined with a dash.
     */
    static class JournalCardClickListener
            implements View.OnClickListener
    {

        JournalCardClickListener(HomeCardViewAdapter adapter, HomeJournal journal, int position)
        {
            this.adapter = adapter;
            this.journal = journal;
            this.position = position;
        }

        @Override
        public void onClick( View view )
        {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try
            {
                RouterUtils.openUrl(adapter.context, journal.actionUrl, false, 0);
                // The analytics label is name, "-", actionUrl; for example, name "A" and URL "u"
                // give "A-u".
                AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_JOURNAL, adapter.pageSource, String.valueOf(position), (new StringBuilder()).append(journal.name).append("-").append(journal.actionUrl).toString());
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static
        {
            Factory factory = new Factory("HomeCardViewAdapter.java", JournalCardClickListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$JournalCardClickListener", "android.view.View", "view", "", "void"), 267);
        }

        final HomeCardViewAdapter adapter;

        final HomeJournal journal;

        final int position;
        private static final JoinPoint.StaticPart onClickJoinPoint;
    }

    /**
     * Handles taps on a journey card's guide avatar by opening the guide route for
     * journey.guideId.
     */
    static class JourneyAvatarClickListener
            implements View.OnClickListener
    {

        JourneyAvatarClickListener(HomeCardViewAdapter adapter, HomeJourney journey, int position)
        {
            this.adapter = adapter;
            this.journey = journey;
            this.position = position;
        }

        @Override
        public void onClick( View view )
        {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try
            {
                // Builds the same kind of "guide" route as the guide-card fallback, keyed by
                // guide_no, but opens it with openLink instead of openUrl.
                String url = RouterUtils.buildRouteUrl("guide", new Pair[]{new Pair("guide_no", journey.guideId)});
                RouterUtils.openLink(adapter.context, url);
                // A sub-item event that carries the journey id and then the guide id, so the
                // avatar tap is attributed to its journey.
                AnalyticsTracker.trackHomeAreaSubItem(adapter.context, HomeItemType.ITEM_TYPE_JOURNEY, adapter.pageSource, String.valueOf(position), String.valueOf(journey.journeyId), String.valueOf(journey.guideId));
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static
        {
            Factory factory = new Factory("HomeCardViewAdapter.java", JourneyAvatarClickListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$JourneyAvatarClickListener", "android.view.View", "v", "", "void"), 347);
        }

        final HomeCardViewAdapter adapter;

        final HomeJourney journey;

        final int position;
        private static final JoinPoint.StaticPart onClickJoinPoint;
    }

    /**
     * Handles taps on the journey card body by opening a "journey" route keyed by journey_no.
     */
    static class JourneyCardClickListener
            implements View.OnClickListener
    {

        JourneyCardClickListener(HomeCardViewAdapter adapter, HomeJourney journey, int position)
        {
            this.adapter = adapter;
            this.journey = journey;
            this.position = position;
        }

        @Override
        public void onClick( View view )
        {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try
            {
                String url = RouterUtils.buildRouteUrl("journey", new Pair[]{new Pair("journey_no", journey.journeyId)});
                RouterUtils.openLink(adapter.context, url);
                // The journey id is passed as both the item and the sub-item id, which tells a
                // card-body tap apart from an avatar tap.
                AnalyticsTracker.trackHomeAreaSubItem(adapter.context, HomeItemType.ITEM_TYPE_JOURNEY, adapter.pageSource, String.valueOf(position), String.valueOf(journey.journeyId), String.valueOf(journey.journeyId));
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static
        {
            Factory factory = new Factory("HomeCardViewAdapter.java", JourneyCardClickListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$JourneyCardClickListener", "android.view.View", "view", "", "void"), 355);
        }

        final HomeCardViewAdapter adapter;

        final HomeJourney journey;

        final int position;
        private static final JoinPoint.StaticPart onClickJoinPoint;
    }

    /**
     * Opens the topic's actionUrl and tracks the name and URL joined with a dash, like journals.
     */
    static class TopicCardClickListener
            implements View.OnClickListener
    {

        TopicCardClickListener(HomeCardViewAdapter adapter, HomeTopic topic, int position)
        {
            this.adapter = adapter;
            this.topic = topic;
            this.position = position;
        }

        @Override
        public void onClick( View view )
        {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try
            {
                RouterUtils.openUrl(adapter.context, topic.actionUrl, false, 0);
                AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_SPECIAL_TOPIC, adapter.pageSource, String.valueOf(position), (new StringBuilder()).append(topic.name).append("-").append(topic.actionUrl).toString());
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static
        {
            Factory factory = new Factory("HomeCardViewAdapter.java", TopicCardClickListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$TopicCardClickListener", "android.view.View", "view", "", "void"), 382);
        }

        final HomeCardViewAdapter adapter;

        final int position;

        final HomeTopic topic;
        private static final JoinPoint.StaticPart onClickJoinPoint;
    }

    /**
     * Attached only to operation cards without a video; opens actionUrl and uses the same URL as
     * the analytics label.
     */
    static class OperationCardClickListener
            implements View.OnClickListener
    {

        OperationCardClickListener(HomeCardViewAdapter adapter, HomeOperation operation, int position)
        {
            this.adapter = adapter;
            this.operation = operation;
            this.position = position;
        }

        @Override
        public void onClick( View view )
        {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try
            {
                RouterUtils.openUrl(adapter.context, operation.actionUrl, false, 0);
                AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_OPERATION, adapter.pageSource, String.valueOf(position), operation.actionUrl);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static
        {
            Factory factory = new Factory("HomeCardViewAdapter.java", OperationCardClickListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$OperationCardClickListener", "android.view.View", "view", "", "void"), 418);
        }

        final HomeCardViewAdapter adapter;

        final HomeOperation operation;

        final int position;
        private static final JoinPoint.StaticPart onClickJoinPoint;
    }

    /**
     * Opens the channel's actionUrl and uses the URL, not the name, as the analytics label.
     */
    static class ChannelCardClickListener
            implements View.OnClickListener
    {

        ChannelCardClickListener(HomeCardViewAdapter adapter, HomeChannel channel, int position)
        {
            this.adapter = adapter;
            this.channel = channel;
            this.position = position;
        }

        @Override
        public void onClick( View view )
        {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try
            {
                RouterUtils.openUrl(adapter.context, channel.actionUrl, false, 0);
                AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_CHANNEL, adapter.pageSource, String.valueOf(position), channel.actionUrl);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static
        {
            Factory factory = new Factory("HomeCardViewAdapter.java", ChannelCardClickListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$ChannelCardClickListener", "android.view.View", "view", "", "void"), 450);
        }

        final HomeCardViewAdapter adapter;

        final HomeChannel channel;

        final int position;
        private static final JoinPoint.StaticPart onClickJoinPoint;
    }

    /**
     * Opens the URL resolved at bind time (actionUrl or the built shareOrder route) and tracks the
     * share's name.
     */
    static class OrderShareCardClickListener
            implements View.OnClickListener
    {

        OrderShareCardClickListener(HomeCardViewAdapter adapter, String url, int position, HomeOrderShare share)
        {
            this.adapter = adapter;
            this.url = url;
            this.position = position;
            this.share = share;
        }

        @Override
        public void onClick( View view )
        {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            try
            {
                // A URL built from a null order number would carry that value into the route; no
                // check is made here.
                RouterUtils.openUrl(adapter.context, url, false, 0);
                AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_ORDER_SHARE, adapter.pageSource, String.valueOf(position), share.name);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static
        {
            Factory factory = new Factory("HomeCardViewAdapter.java", OrderShareCardClickListener.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$OrderShareCardClickListener", "android.view.View", "view", "", "void"), 517);
        }

        final HomeCardViewAdapter adapter;

        final int position;

        final HomeOrderShare share;

        final String url;
        private static final JoinPoint.StaticPart onClickJoinPoint;
    }
}
