/*
 * Shows the home banner as a horizontally paged carousel built from HomeItem records, each decoded
 * by its type into an image or video page, with a dot indicator. setItems rebuilds the pages and,
 * with two or more items, turns on looping and a 4-second auto-advance driven by Handler messages
 * with what 888. Attaching to a window starts the timer, while detaching and dragging stop it.
 * Returning to idle after a drag restarts it. Tapping an image page opens its action URL through
 * RouterUtils and records an analytics event.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.HomeDestination;
import com.obririx.api.business.protobuf.HomeGuide;
import com.obririx.api.business.protobuf.HomeItem;
import com.obririx.api.business.protobuf.HomeItemType;
import com.obririx.api.business.protobuf.HomeOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBannerHeaderView extends FrameLayout {

    private HorizonScrollLayout scrollLayout;
    private LinearLayout indicatorLayout;
    // item views list
    private List<View> itemViews = new ArrayList<View>();

    /**
     * autoScrolling decides whether a tick turns the page; autoScrollEnabled, set by setItems,
     * decides whether startAutoScroll may run at all.
     */
    private boolean autoScrolling = false;
    private boolean autoScrollEnabled = false;

    // 自动轮播
    private Handler autoScrollHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 888) {
                if (autoScrolling) {
                    scrollLayout.scrollToNext();
                }
                if (autoScrollHandler != null) {
                    autoScrollHandler.sendEmptyMessageDelayed(888, 4000L);
                }
            }
        }
    };

    public HomeBannerHeaderView(Context context) {
        super(context);
        View root = inflate(context, R.layout.layout_home_banner_view, this);
        scrollLayout = root.findViewById(R.id.home_banner_horizon_scroll_layout);
        indicatorLayout = root.findViewById(R.id.home_banner_indicator);

        final int SCREEN_WIDTH = ScreenUtils.getScreenWidth();
        // The pager spans the full screen width at a 4:3 ratio, e.g. 1080px wide gives 810px high.
        int height = SCREEN_WIDTH * 3 / 4;
        scrollLayout.setLayoutParams(new FrameLayout.LayoutParams(SCREEN_WIDTH, height));
    }

    private void startAutoScroll() {
        // Gated on autoScrollEnabled, so attaching before setItems, or with a single item,
        // schedules nothing.
        if (autoScrollHandler != null && autoScrollEnabled) {
            autoScrolling = true;
            // Pending ticks are removed first so repeated starts leave only one cycle running.
            autoScrollHandler.removeMessages(888);
            autoScrollHandler.sendEmptyMessageDelayed(888, 4000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        autoScrolling = false;
        // Removing pending ticks ends the reposting cycle while off screen; onAttachedToWindow
        // starts it again.
        autoScrollHandler.removeMessages(888);
    }

    /**
     * 设置item数据
     *
     * @param items items list
     */
    public final void setItems(List<HomeItem> items) {
        scrollLayout.removeAllViews();
        itemViews.clear();

        for (int i = 0; i < items.size(); i++) {
            HomeItem item = items.get(i);
            View v = createItemView(item, i);
            if (v != null) {
                itemViews.add(v);
                scrollLayout.addView(v);
            }
        }

        // Every rebuild returns to the first page and the first dot.
        scrollLayout.scrollToStart();
        updateIndicator(0);

        // 需要轮播
        if (items.size() > 1) {
            autoScrollEnabled = true;
            scrollLayout.loop = true;
            startAutoScroll();
            scrollLayout.clearEdgeOffset();
            scrollLayout.relaxAngleThreshold();
            scrollLayout.setPageChangeListener(new HorizonScrollLayout.OnPageChangeListener() {
                @Override
                public final void onScrollStateChanged(int state) {
                    // 1: 拖动中, 0: 空闲
                    if (1 == state) {
                        // A drag (state 1) cancels pending ticks so auto-advance does not move the
                        // page under the user's finger; idle (state 0) starts a fresh 4-second
                        // countdown.
                        autoScrolling = false;
                        if (autoScrollHandler != null) {
                            autoScrollHandler.removeMessages(888);
                        }
                    } else if (state == 0) {
                        startAutoScroll();
                    }
                }

                @Override
                public final void onPageSelected(int position) {
                    updateIndicator(position);
                }
            });
        } else {
            // With zero or one item, looping is off and no ticks remain queued.
            autoScrollEnabled = false;
            autoScrolling = false;
            scrollLayout.loop = false;
            autoScrollHandler.removeMessages(888);
        }
    }

    private View createItemView(HomeItem item, int position) {
        // This root is used for destination and guide pages; operation items are inflated
        // separately in createOperationView.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_banner_item_view, scrollLayout, false);
        // item image view
        ImageView imageView = root.findViewById(R.id.home_banner_image);
        View result = null;
        // Result stays null for other item types or when decoding throws, and setItems then skips
        // the item.
        if (item.homeItemType == HomeItemType.ITEM_TYPE_OPERATION) {
            // operation view binding
            result = createOperationView(item, position);
        } else if (item.homeItemType == HomeItemType.ITEM_TYPE_DESTINATION) {
            // destination view binding
            try {
                HomeDestination destination = HomeDestination.ADAPTER.decode(item.itemData);
                // The item's own action URL is preferred; otherwise a destination URL is built
                // from the destination id.
                String actionUrl = "";
                if (!TextUtils.isEmpty(destination.actionUrl)) {
                    actionUrl = destination.actionUrl;
                } else {
                    actionUrl = RouterUtils.buildDestinationUrl("", destination.destinationId);
                }
                bindImage(imageView, destination.imgUrl, actionUrl, position);
                result = root;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.homeItemType == HomeItemType.ITEM_TYPE_GUIDE) {
            // guide view binding
            try {
                HomeGuide guide = HomeGuide.ADAPTER.decode(item.itemData);
                String actionUrl = "";
                if (!TextUtils.isEmpty(guide.actionUrl)) {
                    actionUrl = guide.actionUrl;
                } else {
                    final long guideId = guide.guideId;
                    // Without an action URL, the page routes to "guide" with the guide id as
                    // guide_no.
                    actionUrl = RouterUtils.buildUrl("guide", new Pair[]{Pair.create("guide_no", guideId)});
                }
                bindImage(imageView, guide.imgUrl, actionUrl, position);
                result = root;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private View createOperationView(HomeItem item, int position) {
        View result = null;
        try {
            HomeOperation operation = HomeOperation.ADAPTER.decode(item.itemData);
            result = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_banner_item_view, scrollLayout, false);
            TlVideoView videoView = result.findViewById(R.id.home_banner_video);
            ImageView imageView = result.findViewById(R.id.home_banner_image);
            // A video takes precedence over the image, and video pages get no click listener here.
            if (operation.video != null) { // 活动视频优先
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideo(operation.video);
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                bindImage(imageView, operation.imgUrl, operation.actionUrl, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void bindImage(ImageView imageView, String imgUrl, final String actionUrl, final int position) {
        int width = ScreenUtils.getScreenWidth();
        // The thumbnail is requested at 16:9 of the screen width, e.g. 1080 gives 1080x607 after
        // integer division, although the pager itself is 4:3.
        int height = width * 9 / 16;
        ImageUtils.displayImage(imageView, ImageUtils.buildThumbnailUrl(imgUrl, width, height));
        imageView.setOnClickListener(new View.OnClickListener() { // 点击事件
            @Override
            public void onClick(View v) {
                RouterUtils.openUrl(getContext(), actionUrl, false, 0);
                // Tracking runs after routing; position is the item's index in the list passed to
                // setItems.
                trackEvent(position, actionUrl);
            }
        });
    }

    private void trackEvent(int itemIndex, String itemName) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("page_name", "\u9996\u9875");
        maps.put("area_name", "banner");
        maps.put("item_index", String.valueOf(itemIndex));
        // item_name carries the action URL, not a display title.
        maps.put("item_name", itemName);
        AnalyticsTracker.trackEvent(getContext(), maps);
    }

    private void updateIndicator(int currentPos) {
        // With one page or none, the indicator is hidden; otherwise every dot is rebuilt on each
        // page change.
        if (itemViews.size() <= 1) {
            indicatorLayout.setVisibility(View.GONE);
            return;
        }
        indicatorLayout.setVisibility(View.VISIBLE);
        indicatorLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each dot is 8dp square with 2dp spacing on both sides.
        params.leftMargin = ScreenUtils.dpToPx(2.0F);
        params.rightMargin = ScreenUtils.dpToPx(2.0F);
        params.height = ScreenUtils.dpToPx(8.0F);
        params.width = ScreenUtils.dpToPx(8.0F);
        for (int i = 0; i < itemViews.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setLayoutParams(params);
            if (currentPos == i) {
                dot.setImageResource(R.drawable.dot_selected);
            } else {
                dot.setImageResource(R.drawable.dot_normal);
            }
            indicatorLayout.addView(dot);
        }
    }
}
