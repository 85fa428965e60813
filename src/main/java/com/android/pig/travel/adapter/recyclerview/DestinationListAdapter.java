/*
 * Renders a destination's detail page as a RecyclerView list of sections, and the type of each
 * section's first item picks the holder that shows the whole section. onCreateViewHolder maps that
 * type to one of several rows: a banner, a category grid, a paged hot-city grid, or a horizontal
 * or vertical nested list. onBindViewHolder hands each section to its holder's bindSection and
 * prints any exception it throws. Likes made in a nested list, and comment-count updates that
 * arrive as ProgressEvent posts on the main thread, both end in updateItemData. That method
 * re-encodes one item, rebuilds its section, puts the section back in the list and refreshes the
 * adapter.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ViewPagerAdapter;
import com.android.pig.travel.adapter.listview.DestinationJourneyTypeAdapter;
import com.android.pig.travel.adapter.listview.JourneyHotCityAdapter;
import com.android.pig.travel.adapter.recyclerview.snap.PageSnapHelper;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.ProgressEvent;
import com.android.pig.travel.request.CommentLikeApi;
import com.android.pig.travel.auth.callback.LikeCallback;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.ListGridView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CircleInfoItem;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationBanner;
import com.obririx.api.business.protobuf.DestinationDetailSection;
import com.obririx.api.business.protobuf.DestinationItem;
import com.obririx.api.business.protobuf.DestinationItemType;
import com.squareup.wire.Message;

import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the Destination passed in; its nameCn is sent to the nested adapters as source info and is
 * also used for analytics tracking.
 */
public final class DestinationListAdapter extends BaseListAdapter<DestinationDetailSection> {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    private LikeCallback likeCallback;
    /**
     * Each callback removes itself from this list on success or on error, so the list holds only
     * callbacks whose requests are still running.
     */
    private final List<LikeCallback> likeCallbacks = new ArrayList<LikeCallback>();
    private Destination destination;

    public DestinationListAdapter(Context context, Destination destination) {
        super(context);
        this.destination = destination;
        EventDispatcher.getInstance();
        // Registering lets updateCircleComment below receive ProgressEvent posts.
        EventDispatcher.register(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value from getItemViewType; if fromValue finds no matching type, the row
        // becomes an empty placeholder View.
        DestinationItemType type = DestinationItemType.fromValue(viewType);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (type == null) {
            return new EmptyHolder(new View(getContext()));
        } else if (type == DestinationItemType.COUNTRY_ITEM_TYPE_BANNER) {
            View view = inflater.inflate(R.layout.layout_journey_list_image_header_view, parent, false);
            return new BannerHolder(view);
        } else if (type == DestinationItemType.COUNTRY_ITEM_TYPE_JOURNEY_TYPE) {
            View view = inflater.inflate(R.layout.layout_journey_list_category_header_view, parent, false);
            return new CategoryHolder(view);
        } else if (type == DestinationItemType.COUNTRY_ITEM_TYPE_HOT_DESTINATION) {
            View view = inflater.inflate(R.layout.layout_journey_list_hot_city_header_view, parent, false);
            return new HotCityHolder(view);
        } else if (type == DestinationItemType.COUNTRY_ITEM_TYPE_GUIDE
                || type == DestinationItemType.COUNTRY_ITEM_TYPE_TOPIC
                || type == DestinationItemType.COUNTRY_ITEM_TYPE_TRAVEL_STORY
                || type == DestinationItemType.COUNTRY_ITEM_TYPE_OPERATION
                || type == DestinationItemType.COUNTRY_ITEM_TYPE_JOURNEY) {
            // The five carousel-style types share one layout; the horizontal and vertical holders
            // differ only in layout manager, decoration and section divider.
            View view = inflater.inflate(R.layout.layout_destination_list_view, parent, false);
            return new HorizontalListHolder(view);
        } else if (type == DestinationItemType.COUNTRY_ITEM_TYPE_COMMENT
                || type == DestinationItemType.COUNTRY_ITEM_TYPE_GUIDE_CIRCLE) {
            // Comments and guide circles reuse the list layout but stack their items vertically.
            View view = inflater.inflate(R.layout.layout_destination_list_view, parent, false);
            return new VerticalListHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        // Every holder created above extends BaseHolder, so this cast holds for any non-null
        // holder.
        BaseHolder viewHolder = (BaseHolder) holder;
        DestinationDetailSection section = getItem(position);
        // A binding error, such as banner data that fails to decode, is printed and the row keeps
        // whatever it showed before.
        try {
            viewHolder.bindSection(section, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        DestinationDetailSection section = getItem(position);
        // The first item's type decides the view for the whole section; a null section, an empty
        // item list or an untyped first item gives 0.
        if (section != null && section.destinationItems != null && section.destinationItems.size() > 0) {
            if (section.destinationItems.get(0).destinationItemType != null) {
                return section.destinationItems.get(0).destinationItemType.getValue();
            }
        }
        return 0;
    }

    /**
     * Lets onBindViewHolder bind any section through one call; bindSection may throw IOException
     * because some subclasses decode protobuf item data.
     */
    private abstract class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        abstract void bindSection(DestinationDetailSection section, int position) throws IOException;
    }

    /**
     * Shared by the horizontal and vertical lists: a title bar, an optional "more" link, and a
     * nested RecyclerView fed by one DestinationItemAdapter that lives as long as the holder.
     */
    private class ListHolder extends BaseHolder {
        View titleLayout;
        TextView titleView;
        TextView moreView;
        View divider;
        RecyclerView recyclerView;

        DestinationItemAdapter circleAdapter;

        public ListHolder(View view) {
            super(view);
            titleLayout = view.findViewById(R.id.item_title_layout);
            titleView = view.findViewById(R.id.item_title);
            moreView = view.findViewById(R.id.item_more);
            recyclerView = view.findViewById(R.id.recycler_view);
            divider = view.findViewById(R.id.divider);

            circleAdapter = new DestinationItemAdapter(getContext());
            recyclerView.setAdapter(circleAdapter);
            // The listener is set once per holder; the sectionPosition it receives comes from
            // circleAdapter, which is given the current section position on each bind.
            circleAdapter.setItemListener(new DestinationItemAdapter.ItemActionListener() {
                @Override
                public void onCommentClick(CircleInfoItem item, int sectionPosition, int position) {
                    int circleId = item.id;
                    RouterUtils.openUrl(getContext(),
                            RouterUtils.buildUrl("circle_comment"
                                    , new Pair<String, Integer>("circle_id", circleId)
                                    , new Pair<String, Integer>("circle_position", position)
                                    , new Pair<String, String>("from", "destination_detail")
                                    , new Pair<String, Integer>("section_position", sectionPosition)));
                }

                @Override
                public void onLikeClick(CircleInfoItem item, int sectionPosition, int position) {
                    // Logged-out users are sent to log in, and no like request is made.
                    if(UserSession.getInstance().isLoggedIn()) {
                        // like is captured at click time, e.g. isLike false gives like true, so
                        // the count goes up and the request asks to like.
                        boolean like = !item.isLike;
                        CommentLikeApi api = new CommentLikeApi();
                        // The field is overwritten by the next click, so the list is what keeps
                        // one strong reference per request still running.
                        api.addListener(likeCallback = new LikeCallback() {
                            @Override
                            public void onSuccess() {
                                likeCallbacks.remove(this);
                                // Adjust the like count locally, never going below zero
                                int likeCount = item.likeCount != null ? item.likeCount : 0;
                                // Worked cases: unliking with a null count gives 0, unliking at 3
                                // gives 2, and liking at 3 gives 4.
                                likeCount = like ? (likeCount + 1) : (likeCount > 0 ? likeCount - 1 : 0);
                                // Wire messages are immutable, so a new item is built from the
                                // copy captured at click time, with isLike flipped.
                                CircleInfoItem newItem = item.newBuilder()
                                        .isLike(!item.isLike)
                                        .likeCount(likeCount)
                                        .build();
                                updateItemData(newItem, sectionPosition, position);
                            }

                            @Override
                            public void onError(int code, String message) {
                                likeCallbacks.remove(this);
                            }

                            @Override
                            public void onRequestStart(Cmd cmd, Message message) {
                            }
                        });
                        likeCallbacks.add(likeCallback);
                        api.likeComment(item.id, like);
                    }else{
                        Navigator.ensureLoggedIn();
                    }
                }
            });
        }

        @Override
        void bindSection(final DestinationDetailSection section, int position) {

            // The section's adapter position is passed down so item callbacks can report it back
            // as sectionPosition.
            circleAdapter.setPosition(position);
            circleAdapter.replaceAll(section.destinationItems);
            // Needs a non-null destination; its nameCn and the section title go to the nested
            // adapter as source info.
            circleAdapter.setSourceInfo(destination.nameCn, section.title);

            if (!TextUtils.isEmpty(section.title)) {
                titleLayout.setVisibility(View.VISIBLE);
                titleView.setText(section.title);
            } else {
                titleLayout.setVisibility(View.GONE);
            }

            // The "more" link is shown only when it has a target URL, but its text is set either
            // way.
            if (!TextUtils.isEmpty(section.moreTipActionUrl)) {
                moreView.setVisibility(View.VISIBLE);
            } else {
                moreView.setVisibility(View.GONE);
            }
            moreView.setText(section.moreTip);
            // A new listener is attached on every bind so it captures the current section, which
            // matters when the holder is recycled.
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(section.moreTipActionUrl)) {
                        RouterUtils.navigate(getContext(), section.moreTipActionUrl, false, 0);
                        // Tracking needs both the destination name and a first item from which to
                        // read the section type.
                        boolean needTrack = destination != null
                                && !ListUtils.isListEmpty(section.destinationItems);
                        if (needTrack) {
                            DestinationItemType type = section.destinationItems.get(0).destinationItemType;
                            AnalyticsTracker.trackCountryTypedItem(getContext(), destination.nameCn, type, section.title, section.moreTip, section.moreTip);
                        }
                    }
                }
            });
        }
    }

    /**
     * Lays items out vertically with a divider under each one and shows the section divider.
     */
    private final class VerticalListHolder extends ListHolder {

        public VerticalListHolder(View view) {
            super(view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new BottomDividerDecoration());
        }

        @Override
        void bindSection(final DestinationDetailSection section, int position) {
            super.bindSection(section, position);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scrolls items sideways with edge spacing, snaps page by page, has a white background and
     * hides the section divider.
     */
    private final class HorizontalListHolder extends ListHolder {


        public HorizontalListHolder(View view) {
            super(view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new EdgeSpacingItemDecoration());
            recyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.white));

            PageSnapHelper pageSnapHelper = new PageSnapHelper(ScreenUtils.dpToPx(12.0f));
            pageSnapHelper.attachToRecyclerView(recyclerView);
        }

        @Override
        void bindSection(final DestinationDetailSection section, int position) {
            super.bindSection(section, position);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the journey-type items as a grid, with a new DestinationJourneyTypeAdapter made on
     * each bind.
     */
    private final class CategoryHolder extends BaseHolder {
        ListGridView gridView;

        public CategoryHolder(View view) {
            super(view);
            gridView = view.findViewById(R.id.journey_list_category_grid_view);
        }

        @Override
        void bindSection(DestinationDetailSection section, int position) {
            if (section.destinationItems != null) {
                // Fewer than six items share one row, one column each; six or more wrap into rows
                // of four. For example, 5 items give 5 columns, and 7 items give 4 columns over
                // two rows.
                if (section.destinationItems.size() < 6) {
                    gridView.setNumColumns(section.destinationItems.size());
                } else {
                    gridView.setNumColumns(4);
                }
                DestinationJourneyTypeAdapter adapter = new DestinationJourneyTypeAdapter(getContext(), section.destinationItems);
                adapter.setDestination(destination);
                gridView.setAdapter(adapter);
            }
        }
    }

    /**
     * Shows hot cities as swipeable grid pages in a ViewPager with a row of dots; currentPage
     * records the selected dot so the page listener can clear it.
     */
    private final class HotCityHolder extends BaseHolder {
        ViewPager viewPager;
        LinearLayout indicatorLayout;
        int currentPage = 0;

        public HotCityHolder(View view) {
            super(view);
            indicatorLayout = view.findViewById(R.id.journey_list_hot_city_header_indicator);
            viewPager = view.findViewById(R.id.journey_list_hot_city_header_view_pager);
        }

        @Override
        void bindSection(DestinationDetailSection section, int position) {
            // One grid page per nine cities, with one indicator dot per page
            int pages = section.destinationItems.size() / 9;
            List<View> views = new ArrayList<View>();
            // Dots from an earlier bind are removed before new ones are added.
            indicatorLayout.removeAllViews();
            // The loop runs pages + 1 times, and each JourneyHotCityAdapter gets the full list
            // plus its page index i. For example, 12 items give pages = 1 (two grids, two dots),
            // and 5 items give pages = 0 (one grid, no dots).
            for (int i = 0; i <= pages; i++) {
                JourneyHotCityAdapter adapter = new JourneyHotCityAdapter(getContext(), section.destinationItems, i);
                adapter.setDestination(destination);
                ListGridView gridView = new ListGridView(getContext());
                gridView.setNumColumns(4);
                gridView.setGravity(Gravity.CENTER);
                gridView.setVerticalSpacing(ScreenUtils.dpToPxWithContext(getContext(), 8.0f));
                // Each grid is full width and as tall as its content.
                gridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                gridView.setAdapter(adapter);
                views.add(gridView);

                // With a single page the indicator row is hidden and no dot is added.
                if (pages > 0) {
                    indicatorLayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = ScreenUtils.toPx(2.0f);
                    params.rightMargin = ScreenUtils.toPx(2.0f);
                    params.height = ScreenUtils.toPx(8.0f);
                    params.width = ScreenUtils.toPx(8.0f);
                    ImageView indicator = new ImageView(getContext());
                    indicator.setLayoutParams(params);
                    indicator.setImageResource(R.drawable.selector_hot_city_dot);
                    indicatorLayout.addView(indicator);
                } else {
                    indicatorLayout.setVisibility(View.GONE);
                }
            }
            final ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(views);
            viewPager.setAdapter(pagerAdapter);
            // A count above one means pages > 0, so a dot exists at index 0 to select.
            if (pagerAdapter.getCount() > 1) {
                currentPage = 0;
                indicatorLayout.getChildAt(currentPage).setSelected(true);
            }

            // Clearing first stops a recycled holder from stacking listeners that point at an
            // older adapter and older dots.
            viewPager.clearOnPageChangeListeners();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int page) {
                    // Moves the selection from the stored page's dot to the newly selected page's
                    // dot.
                    if (pagerAdapter.getCount() > 1) {
                        indicatorLayout.getChildAt(currentPage).setSelected(false);
                        indicatorLayout.getChildAt(page).setSelected(true);
                        currentPage = page;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Shows the page header: cover image, destination name and intro, decoded from the first item.
     */
    private final class BannerHolder extends BaseHolder {
        ImageView coverView;
        TextView countryNameView;
        TextView descriptionView;

        public BannerHolder(View view) {
            super(view);
            coverView = view.findViewById(R.id.journey_list_image_header_cover);
            countryNameView = view.findViewById(R.id.journey_list_image_header_country_name_view);
            descriptionView = view.findViewById(R.id.journey_list_image_header_description_view);
        }

        @Override
        void bindSection(DestinationDetailSection section, int position) throws IOException {
            // The banner is stored as encoded bytes in the first item's itemData; a decode failure
            // throws IOException, which onBindViewHolder catches.
            DestinationBanner destinationBanner = DestinationBanner.ADAPTER.decode(section.destinationItems.get(0).itemData);
            int width = ScreenUtils.getScreenWidth();
            int height = ScreenUtils.dpToPx(240.0f);
            // The cover is loaded at full screen width and 240 dp high, and only the first banner
            // image is shown.
            ImageUtils.displayImageWithSize(getContext(), coverView, destinationBanner.images.get(0), width, height);
            countryNameView.setText(destinationBanner.destinationName);
            descriptionView.setText(destinationBanner.intro);
        }
    }

    /**
     * Placeholder for sections whose type is unknown; binding it does nothing.
     */
    private final class EmptyHolder extends BaseHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bindSection(DestinationDetailSection section, int position) {

        }
    }

    /**
     * Reads the event's progress as the section index and its max as the item index, then raises
     * that item's comment count by one. It runs on the main thread because it edits the list and
     * refreshes the adapter. A bad index or a decode failure is printed and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCircleComment(ProgressEvent event) {
        try {
            DestinationDetailSection section = getItems().get(event.getProgress());
            DestinationItem item = section.destinationItems.get(event.getMax());

            CircleInfoItem circleInfo = CircleInfoItem.ADAPTER.decode(item.itemData);
            // commentCount is unboxed here, so a missing count throws, and the catch below
            // swallows it.
            int commentCount = circleInfo.commentCount;
            CircleInfoItem newInfo = circleInfo.newBuilder().commentCount(commentCount + 1).build();
            updateItemData(newInfo, event.getProgress(), event.getMax());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both callers pass a section index and an item index into the current list. The messages are
     * immutable, so the item and its section are rebuilt. For example, position 2 in a four-item
     * section copies items 0, 1 and 3 and puts the new item at 2.
     */
    final void updateItemData(CircleInfoItem item, int sectionPosition, int position) {
        // Re-encode the circle info and swap it into a rebuilt copy of the section
        ByteString data = ByteString.of(CircleInfoItem.ADAPTER.encode(item));
        DestinationItem newItem = getItems().get(sectionPosition).destinationItems.get(position).newBuilder()
                .itemData(data)
                .build();
        DestinationDetailSection section = getItems().get(sectionPosition);

        List<DestinationItem> items = new ArrayList<DestinationItem>();
        for (int i = 0; i < section.destinationItems.size(); i++) {
            if (i == position) {
                items.add(newItem);
            } else {
                items.add(section.destinationItems.get(i));
            }
        }
        DestinationDetailSection newSection = section.newBuilder()
                .destinationItems(items)
                .build();
        // Removing and then adding at the same index keeps every other section at its position.
        getItems().remove(sectionPosition);
        getItems().add(sectionPosition, newSection);

        // The whole list is redrawn, which also rebinds the nested adapter with the new items.
        notifyDataSetChanged();
    }
}
