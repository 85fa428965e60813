/*
 * Shows one journey's detail screen. initViews sets up the toolbar buttons, the list and its
 * scroll listener, then asks JourneyDetailRequester for the detail; onRequestStart,
 * onJourneyDetailLoaded and onError drive the loading and error states. A successful load stores
 * journeyDetail, adds a header (banner, introduction, guide, tab strip) above a flat list of every
 * tab's items, and records each tab's start in tabPositions. Scrolling fades the toolbar, pins a
 * copy of the tab strip and highlights the current tab, while tapping a tab scrolls to its
 * section. Favorite, order and consult need a login, and the share getters return empty values
 * until journeyDetail is set.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.JourneyDetailCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.adapter.recyclerview.JourneyDetailAdapter;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.BannerItem;
import com.android.pig.travel.request.CancelFavoriteRequester;
import com.android.pig.travel.request.FavoriteApi;
import com.android.pig.travel.request.JourneyDetailRequester;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.CommonListItem;
import com.android.pig.travel.view.HomeBannerView;
import com.android.pig.travel.view.JourneyDetailGuideView;
import com.android.pig.travel.view.JourneyDetailIntroduceView;
import com.android.pig.travel.view.SimpleViewPagerIndicator;
import com.android.pig.travel.view.dialog.BookDialog;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CommentType;
import com.obririx.api.business.protobuf.FavoriteType;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.JourneyContentItem;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.obririx.api.business.protobuf.JourneyDetailItemType;
import com.obririx.api.business.protobuf.JourneyPriceItem;
import com.obririx.api.business.protobuf.JourneyTab;
import com.obririx.api.business.protobuf.JourneyTextItem;
import com.obririx.api.business.protobuf.RelatedJourneyItem;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Acts as its own click listener for the consult and order buttons, and as the
 * JourneyDetailCallback that JourneyDetailRequester reports the detail request to.
 */
public class JourneyDetailActivityNew extends ShareActivity implements View.OnClickListener, JourneyDetailCallback {

    /**
     * Shared FavoriteApi instance that sends add-favorite requests; favCallback is registered on
     * it in initViews and removed in onDestroy.
     */
    private FavoriteApi favManager = FavoriteApi.getInstance();
    /**
     * Per-activity requester for cancelling the favorite; cancelFavCallback is registered on it in
     * initViews and removed in onDestroy.
     */
    private CancelFavoriteRequester listenerRegistry = new CancelFavoriteRequester();
    private ImageView favButton;
    /**
     * Local favorite flag. toggleFavorite flips it before the server answers, and the error
     * callbacks set it back.
     */
    private boolean isFavorite = false;

    private JourneyDetailRequester presenter;

    private HomeBannerView homeBanner;
    /**
     * tabIndicator sits inside the list header and scrolls away with it. fakeTabIndicator, inside
     * fakeTabLayout, stays fixed under the toolbar and is shown by tabSync once the header's strip
     * would pass beneath it.
     */
    SimpleViewPagerIndicator tabIndicator;
    SimpleViewPagerIndicator fakeTabIndicator;
    LinearLayout fakeTabLayout;
    private View orderLayout;
    private BookDialog orderDialog;

    RecyclerView recyclerView;
    private JourneyDetailAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    // tab index -> position of the tab's first item in the content list
    SparseArray<Integer> tabPositions = new SparseArray<>();

    /**
     * Null until the first successful load; the click handlers, share getters and toolbar title
     * read it.
     */
    JourneyDetail journeyDetail;

    /**
     * True while a tab tap drives a programmatic scroll, so tabSync does not move the highlight
     * away from the tapped tab mid-scroll. It is cleared when the list goes idle.
     */
    boolean isTabScrolling = false;

    /**
     * Add-favorite callback. On error the optimistic selected state goes back to false because the
     * add did not happen, and any server message is toasted.
     */
    private RequestCallback favCallback = new RequestCallback() {
        @Override
        public final void onRequestStart(Cmd cmd, Message message) {

        }

        @Override
        public final void onError(int resultCode, String msg) {
            setFavoriteState(false);
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(context, msg);
            }
        }

        @Override
        public final void onSuccess() {
            ToastUtils.showToast(context, getString(R.string.add_fav_success));
        }
    };

    /**
     * Cancel-favorite callback. On error the state goes back to true, the mirror of favCallback.
     */
    private RequestCallback cancelFavCallback = new RequestCallback() {
        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
        }

        @Override
        public final void onError(int resultCode, String msg) {
            setFavoriteState(true);
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(context, msg);
            }
        }

        @Override
        public final void onSuccess() {
            ToastUtils.showToast(context, getString(R.string.cancel_fav_success));
        }
    };

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_journey_detail;
    }

    @Override
    protected final boolean hasShareButton() {
        return false;
    }

    /**
     * Builds every view that exists before data arrives and starts the detail request last in the
     * view setup. The header is not built here but in onJourneyDetailLoaded.
     */
    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Inflated without a parent and handed to setRightView; the favorite and share buttons are
        // then looked up inside it.
        View rightView = getLayoutInflater().inflate(R.layout.journey_detail_right_view, null);
        setRightView(rightView);

        favButton = rightView.findViewById(R.id.journey_detail_right_fav_btn);
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                toggleFavorite();
            }
        });
        rightView.findViewById(R.id.journey_detail_right_share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showShareDialog();
            }
        });

        recyclerView = findViewById(R.id.activity_journey_detail_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new JourneyDetailAdapter(this);
        adapter.setListener(new JourneyDetailAdapter.JourneyDetailListener() {
            @Override
            public void onCommentTitleClick() {
                // The comment-list link carries the order-journey comment type and this journey's
                // id. journeyDetail is read at click time, which can only happen once items have
                // been loaded into the adapter.
                String link = RouterUtils.buildLink("comment_list", new Pair<>("comment_type", CommentType.C_ORDER_JOURNEY.getValue()),
                        new Pair<>("comment_target", journeyDetail.id));
                RouterUtils.open(JourneyDetailActivityNew.this, link);
                AnalyticsTracker.trackPlayItem(JourneyDetailActivityNew.this, String.valueOf(journeyDetail.id), "全部评价", link);
            }

            @Override
            public void onRelatedJourneyClick(RelatedJourneyItem journey) {
                AnalyticsTracker.trackPlayItem(JourneyDetailActivityNew.this, String.valueOf(journeyDetail.id), "相关玩法", String.valueOf(journey.id));
            }

            @Override
            public void onPriceExpand() {
                AnalyticsTracker.trackPlayItem(JourneyDetailActivityNew.this, String.valueOf(journeyDetail.id), "价格展开", "");
            }
        });
        // The RecyclerView gets the LoadMoreAdapter wrapper, which later receives the header. The
        // code treats adapter position 0 as that header, which is why tab targets add 1 to each
        // tab's content offset.
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        recyclerView.setAdapter(loadMoreAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Every scroll step recomputes both the toolbar fade and the tab strip state.
                updateToolbarBackground();
                tabSync();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reaching idle ends a tap-driven scroll, so later scrolls let tabSync pick the
                // highlighted tab again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isTabScrolling = false;
                }
            }
        });
        homeBanner = findViewById(R.id.activity_journey_detail_covers_view);
        fakeTabIndicator = findViewById(R.id.activity_journey_detail_tab_layout_fake);
        fakeTabLayout = findViewById(R.id.fake_tab_layout);

        orderLayout = findViewById(R.id.activity_journey_detail_order_layout);
        View consultBtn = findViewById(R.id.activity_journey_detail_consult_btn);
        View orderBtn = findViewById(R.id.activity_journey_detail_order_btn);
        consultBtn.setOnClickListener(this);
        orderBtn.setOnClickListener(this);

        presenter = new JourneyDetailRequester();
        presenter.addListener(this);
        // The request result comes back through onRequestStart, then onJourneyDetailLoaded or
        // onError on this activity.
        presenter.requestJourneyDetail(getJourneyNo());

        // Paired with the removals in onDestroy so neither requester keeps calling into a
        // destroyed activity.
        favManager.addListener(favCallback);
        listenerRegistry.addListener(cancelFavCallback);

        // Each share callback records a share event with a channel label and the journey id.
        setShareCallback(new ShareCallback() {
            @Override
            public void onShareSucceeded() {
                // 微信
                AnalyticsTracker.trackPlayShare(JourneyDetailActivityNew.this, String.valueOf(journeyDetail.id), "微信");
            }

            @Override
            public void onShareFailed() {
                // 朋友圈
                AnalyticsTracker.trackPlayShare(JourneyDetailActivityNew.this, String.valueOf(journeyDetail.id), "朋友圈");
            }

            @Override
            public void onLinkCopied() {
                // 复制
                AnalyticsTracker.trackPlayShare(JourneyDetailActivityNew.this, String.valueOf(journeyDetail.id), "复制");
            }

            @Override
            public void onShareSent() {
                // 好友
                AnalyticsTracker.trackPlayShare(JourneyDetailActivityNew.this, String.valueOf(journeyDetail.id), "好友");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the three listeners added in initViews.
        presenter.removeListener(this);

        favManager.removeListener(favCallback);
        listenerRegistry.removeListener(cancelFavCallback);
    }

    /**
     * Without a login it opens the login screen for result with request code 175, and
     * onActivityResult calls this method again when that code returns with result 157. It does
     * nothing before the detail loads. Otherwise it sends add or cancel according to the current
     * flag, logs an analytics event and flips the flag.
     */
    public final void toggleFavorite() {
        if (!UserSession.getInstance().isLoggedIn()) {
            String link = RouterUtils.buildUri("inner://", "login", null);
            RouterUtils.openForResult(context, link, true, 175);
            return;
        }

        if (journeyDetail == null) {
            return;
        }

        if (isFavorite) {
            listenerRegistry.cancelFavoriteJourney(getJourneyNo());
        } else {
            favManager.addFavorite(FavoriteType.FAVORITE_TYPE_JOURNEY, getJourneyNo(), null, null);
        }

        String journeyId = String.valueOf(journeyDetail.id);
        Map<String, String> map = new HashMap<>();
        map.put("page_name", "玩法详情");
        map.put("page_tab1", journeyId);
        map.put("area_name", "收藏");
        AnalyticsTracker.trackEvent(this, map);

        // Must come after the request: the add-or-cancel choice above reads the old value, and the
        // callbacks restore it if the server rejects the change.
        setFavoriteState(!isFavorite);
    }

    /**
     * The order bar is shown even when the detail is null. tabPositions is filled from the tab
     * sizes: tabs with 3, 0 and 2 items give starts 0, 3 and 3 and five list items. An empty tab
     * shares the next tab's start.
     */
    @Override
    public final void onJourneyDetailLoaded(JourneyDetail journeyDetail) {
        hideLoadingView();
        hideError();

        orderLayout.setVisibility(View.VISIBLE);
        if (journeyDetail != null) {
            this.journeyDetail = journeyDetail;
            updateShareMenu();

            setFavoriteState(journeyDetail.isFavorite);
            // Inflated against the list so its layout params fit the RecyclerView, but not
            // attached; the LoadMoreAdapter adds it as a header below.
            View headerView = LayoutInflater.from(this).inflate(R.layout.layout_journey_detail_header_view, recyclerView, false);
            // Replaces the banner found in initViews with the header's banner. getShareBitmap
            // reads this field, so shares use this banner's first image.
            homeBanner = headerView.findViewById(R.id.activity_journey_detail_banner);
            bindBanner(homeBanner, journeyDetail);
            bindIntroduce((JourneyDetailIntroduceView) headerView.findViewById(R.id.activity_journey_detail_introduce_view), journeyDetail);

            JourneyDetailGuideView guideView = headerView.findViewById(R.id.activity_journey_detail_guide_view);
            guideView.bindGuide(this, journeyDetail.guide);
            if (journeyDetail.guide != null) {
                guideView.setTags(journeyDetail.guide.topics);
                guideView.setStatistics(journeyDetail.guide.statisticsInfos);
            }

            View cooperateLayout = headerView.findViewById(R.id.activity_journey_detail_cooperate_guide_view);
            CommonListItem cooperateView = headerView.findViewById(R.id.cooperate_guide_view);
            // Hidden when there is no guide or no team members. Otherwise one member shows that
            // name, two are joined with "、", and three or more show the first two followed by 等.
            if (journeyDetail.guide == null || ListUtils.isListEmpty(journeyDetail.guide.teamMembers))
                cooperateLayout.setVisibility(View.GONE);
            else {
                String teamMember = "";
                cooperateLayout.setVisibility(View.VISIBLE);
                if (journeyDetail.guide.teamMembers.size() == 1)
                    teamMember = journeyDetail.guide.teamMembers.get(0).name;
                else if (journeyDetail.guide.teamMembers.size() == 2)
                    teamMember = journeyDetail.guide.teamMembers.get(0).name + "、" + journeyDetail.guide.teamMembers.get(1).name;
                else if (journeyDetail.guide.teamMembers.size() > 2)
                    teamMember = journeyDetail.guide.teamMembers.get(0).name + "、" + journeyDetail.guide.teamMembers.get(1).name + "等";
                cooperateView.setContent(teamMember);
                cooperateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copied into an ArrayList for Navigator.openTeamMembers; the list is read
                        // when tapped, from the detail stored when the header was built.
                        ArrayList<Guide> guides = new ArrayList<Guide>();
                        guides.addAll(journeyDetail.guide.teamMembers);
                        Navigator.openTeamMembers(JourneyDetailActivityNew.this, guides);
                    }
                });
            }

            bindCircleImages(headerView, journeyDetail);
            // Assigned before setupTabs so both strips get titles and listeners; setupTabs still
            // checks it for null.
            tabIndicator = headerView.findViewById(R.id.activity_journey_detail_tab_layout);
            setupTabs(journeyDetail);

            loadMoreAdapter.addHeaderView(headerView);
            List<JourneyContentItem> contentItems = new ArrayList<>();
            int offset = 0;
            for (int i = 0; i < journeyDetail.tabs.size(); ++i) {
                tabPositions.put(i, offset);

                JourneyTab tabItem = journeyDetail.tabs.get(i);
                contentItems.addAll(tabItem.items);
                offset += tabItem.items.size();
            }
            // The content is replaced on the inner adapter, but the wrapper is notified so it
            // redraws with the header in place.
            adapter.replaceAll(contentItems);
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message message) {
        // Only shows the loading view. onJourneyDetailLoaded and onError both hide it
        // again.
        showLoadingView();
    }

    /**
     * Hides the loading view and the order bar, then shows the error page for the result code and
     * message.
     */
    @Override
    public final void onError(int resultCode, String msg) {
        hideLoadingView();
        orderLayout.setVisibility(View.GONE);
        showErrorPage(resultCode, msg);
    }

    /**
     * Each image URL becomes one banner item with an empty second field. The price description is
     * set only when buildPriceText returns text, and auto-scroll starts after the items are set.
     */
    private void bindBanner(HomeBannerView homeBanner, JourneyDetail journeyDetail) {
        List<BannerItem> banners = new ArrayList<>();
        for (String imgUrl : journeyDetail.imgUrls) {
            banners.add(new BannerItem(imgUrl, ""));
        }

        String description = buildPriceText(journeyDetail);
        if (!TextUtils.isEmpty(description)) {
            homeBanner.setDescription(description);
        }
        homeBanner.setBanners(banners);
        homeBanner.startAutoScroll();
    }

    /**
     * Scans every tab for price items and decodes each. A failed decode is logged and skipped. min
     * and max start at the int extremes held as floats and change only for decoded prices. The
     * unit comes from the last decoded item. Prices 100 and 250 give formatFloat(100) + "-" +
     * formatFloat(250) + unit. A single price, or equal prices, gives one value plus unit. With no
     * decoded price or an empty unit it returns null.
     */
    private String buildPriceText(JourneyDetail journeyDetail) {
        String desc = null;
        String currencyUnit = null;
        float maxPrice = Integer.MIN_VALUE, minPrice = Integer.MAX_VALUE;
        for (JourneyTab tabItem : journeyDetail.tabs) {
            for (JourneyContentItem contentItem: tabItem.items) {
                if (contentItem.itemType == JourneyDetailItemType.ITEM_TYPE_JOURNEY_PRICE) {
                    try {
                        JourneyPriceItem priceItem = JourneyPriceItem.ADAPTER.decode(contentItem.itemData);
                        currencyUnit = priceItem.unit;
                        if (priceItem.price < minPrice)
                            minPrice = priceItem.price;
                        if (priceItem.price >  maxPrice)
                            maxPrice = priceItem.price;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(currencyUnit)) {
            if (minPrice == maxPrice)
                desc = getResources().getString(R.string.price_desc, StringUtils.formatFloat(minPrice) + currencyUnit);
            else
                desc = getResources().getString(R.string.price_desc, StringUtils.formatFloat(minPrice) + "-" + StringUtils.formatFloat(maxPrice) + currencyUnit);
        }
        return desc;
    }

    /**
     * Keeps the field and the favorite button's selected flag in step; every favorite state change
     * goes through here.
     */
    private void setFavoriteState(boolean isFavorite) {
        this.isFavorite = isFavorite;
        favButton.setSelected(this.isFavorite);
    }

    /**
     * Tags are joined with " | ": ["A", "B", "C"] gives "A | B | C". The separator is added only
     * once the buffer is non-empty, so there is never a leading separator.
     */
    private static void bindIntroduce(JourneyDetailIntroduceView detailView, JourneyDetail journeyDetail) {
        detailView.setName(journeyDetail.name);
        detailView.setAddress(journeyDetail.address);
        // 拼接标签
        List<String> list = journeyDetail.tags;
        StringBuffer sb = new StringBuffer();
        for (String string : list) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append(" | ");
            }
            sb.append(string);
        }
        detailView.setTheme(sb.toString());
        detailView.setType(journeyDetail.typeName);
        detailView.bindJourneyDetail(journeyDetail);
    }

    /**
     * Hides the whole circle section when the detail, its guide or the guide's image list is
     * missing or empty. Otherwise it adds thumbnails, and tapping the section opens that guide's
     * circle page.
     */
    private void bindCircleImages(View description, JourneyDetail journeyDetail) {
        View circleLayout = description.findViewById(R.id.activity_journey_detail_circle_view);
        if (journeyDetail == null || journeyDetail.guide == null || ListUtils.isListEmpty(journeyDetail.guide.circleImgs)) {
            circleLayout.setVisibility(View.GONE);
            return;
        }

        LinearLayout layout = description.findViewById(R.id.image_container);
        // at most four images
        int counts = journeyDetail.guide.circleImgs.size() <= 4 ? journeyDetail.guide.circleImgs.size() : 4;
        // Six images give counts 4, two give 2. Each item has width 0 and weight 1, so the shown
        // images split the row evenly.
        for (int i = 0; i < counts; i++) {
            View itemview = LayoutInflater.from(this).inflate(R.layout.item_journey_detail_circle_view, layout, false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            lp.gravity = Gravity.LEFT;
            itemview.setLayoutParams(lp);
            layout.addView(itemview);
            ImageView cover = itemview.findViewById(R.id.iv_cover);
            int width = getResources().getDimensionPixelSize(R.dimen.journey_detail_circle_image_size);
            // Requests a square thumbnail whose side is the circle image dimension in pixels.
            String url = ImageUtils.buildThumbnailUrl(journeyDetail.guide.circleImgs.get(i), width, width);
            ImageUtils.displayImageWithPlaceholder(this, cover, url);
        }

        circleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openGuideDetailCircle(JourneyDetailActivityNew.this.context, journeyDetail.guide.id);
            }
        });
    }

    /**
     * Both strips get the same titles from the tab names. Selecting a tab in either strip updates
     * the other, marks a tap-driven scroll and scrolls to that tab's first item. Both start on tab
     * 0.
     */
    private void setupTabs(JourneyDetail journeyDetail) {
        List<String> titles = new ArrayList<>();
        for (JourneyTab tabItem : journeyDetail.tabs) {
            titles.add(tabItem.name);
        }
        String[] tabs = titles.toArray(new String[titles.size()]);

        fakeTabIndicator.setTitles(tabs);
        fakeTabIndicator.setOnPageChangeListener(new SimpleViewPagerIndicator.PageChangeListener() {
            @Override
            public void onTabSelected(int index) {
                if (tabIndicator != null) {
                    tabIndicator.setCurrentPage(index);
                }

                isTabScrolling = true;
                // The target item is placed below the toolbar plus the pinned strip. With a 150 px
                // toolbar and a 120 px strip, the section starts 270 px from the list top, just
                // under the pinned strip.
                int offset = fakeTabIndicator.getHeight() + getToolbarView().getHeight();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(tabPositions.get(index) + 1, offset);
            }
        });
        fakeTabIndicator.setCurrentPage(0);

        if (tabIndicator != null) {
            tabIndicator.setTitles(tabs);
            tabIndicator.setOnPageChangeListener(new SimpleViewPagerIndicator.PageChangeListener() {
                @Override
                public void onTabSelected(int index) {
                    fakeTabIndicator.setCurrentPage(index);

                    isTabScrolling = true;
                    int offset = fakeTabIndicator.getHeight() + getToolbarView().getHeight();
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(tabPositions.get(index) + 1, offset);
                }
            });
            tabIndicator.setCurrentPage(0);
        }
    }

    /**
     * Adapter position of the first visible row; position 0 is the header.
     */
    final int getFirstVisiblePosition() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        return linearLayoutManager.findFirstVisibleItemPosition();
    }

    /**
     * Returns the header's top, which is zero or negative once scrolled, or 0 when the header is
     * not laid out. Callers take the absolute value as the scrolled distance.
     */
    final int getFirstItemOffset() {
        View view = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(0);
        if (view != null) {
            return view.getTop();
        }

        return 0;
    }

    // fades the toolbar in while the header scrolls out of view
    private void updateToolbarBackground() {
        // With a 100 px toolbar the fade spans 200 px. After 50 px of scroll the alpha is (int)(50
        // / 200 * 255) = 63. Past 200 px, or once the header is no longer first, the toolbar is
        // solid white and shows the title.
        int firstPosition = getFirstVisiblePosition();
        int offset = Math.abs(getFirstItemOffset());
        int fadeDistance = getToolbarView().getHeight() * 2;
        if (firstPosition == 0 && offset <= fadeDistance) {
            setToolbarBackgroundColor(Color.argb((int) ((float) offset / fadeDistance * 255.0F), 255, 255, 255));
            applyTranslucentToolbarStyle();
            return;
        }
        setToolbarBackgroundColor(Color.WHITE);
        applySolidToolbarStyle();
    }

    // Over the banner the toolbar shows no title; once solid it shows the journey's name.
    private void applyTranslucentToolbarStyle() {
        setToolbarTitle("");
    }

    private void applySolidToolbarStyle() {
        setToolbarTitle(journeyDetail != null ? journeyDetail.name : "");
    }

    /**
     * First decides whether the pinned strip shows. With a 1000 px header, 100 px toolbar and 80
     * px strip, it appears after 820 px of scroll, when the header's own strip reaches the
     * toolbar. Then, unless a tap-driven scroll is running, it picks the tab to highlight. A
     * hidden pinned strip resets both strips to tab 0.
     */
    private void tabSync() {
        // show or hide
        int firstPosition = getFirstVisiblePosition();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        final int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (firstPosition != 0) {
            fakeTabLayout.setVisibility(View.VISIBLE);
        } else {
            int offset = Math.abs(getFirstItemOffset());
            final int toolbarHeight = getToolbarView().getHeight();
            if (offset > recyclerView.getLayoutManager().findViewByPosition(0).getHeight() - toolbarHeight - fakeTabIndicator.getHeight()) {
                fakeTabLayout.setVisibility(View.VISIBLE);
            } else {
                fakeTabLayout.setVisibility(View.GONE);
            }
        }

        if (isTabScrolling) {
            return;
        }

        if (!fakeTabLayout.isShown()) {
            fakeTabIndicator.setCurrentPage(0);
            if (tabIndicator != null) {
                tabIndicator.setCurrentPage(0);
            }
        } else {
            int fakeHeight = fakeTabIndicator.getHeight();
            // The line where the pinned strip ends; a section counts as current once its rows pass
            // above this line.
            final int offset = getToolbarView().getHeight() + fakeHeight;
            final int count = tabPositions.size();
            int firstOffset, secondOffset;
            View secondItem;

            // Keys were put as 0 to n-1 in onJourneyDetailLoaded, so keyAt(i) is i. The loop walks
            // the tabs in order and stops at the first that decides the highlight. If no needed
            // row is laid out, the highlight stays as it is.
            for (int i = 0; i < count; ++i) {
                int key = tabPositions.keyAt(i);

                LogUtil.trace();
                // Adapter position of tab i's first item, one past its content offset because of
                // the header.
                firstOffset = tabPositions.get(key) + 1;

                // Tab i starts above the screen. The last tab wins outright. Otherwise the row
                // just before tab i+1's first item decides: it is off-screen below, so tab i wins;
                // it is visible, so its bottom against the line chooses i or i+1; it is above the
                // screen, so the next tab is checked.
                if (firstOffset < firstPosition) {
                    if (i + 1 >= count) {
                        highlightTab(i);
                        break;
                    }

                    key = tabPositions.keyAt(i + 1);
                    secondOffset = tabPositions.get(key) + 1 - 1;

                    if (secondOffset > lastPosition) {
                        highlightTab(i);
                        break;
                    }

                    if (secondOffset >= firstPosition) {
                        secondItem = recyclerView.getLayoutManager().findViewByPosition(secondOffset);
                        if (secondItem != null) {
                            if (secondItem.getBottom() > offset) {
                                highlightTab(i);
                            } else {
                                highlightTab(i + 1);
                            }

                            break;
                        }
                    }

                    continue;
                } else if (firstOffset > lastPosition) {
                    if (i > 0) {
                        highlightTab(i - 1);
                    } else {
                        highlightTab(0);
                    }
                    break;
                }

                // Tab i's first row is visible. A top below the line means the section has not
                // reached the pinned strip yet, so the previous tab wins. A row straddling the
                // line means tab i. A row wholly above the line leads to the same next-boundary
                // check as above.
                View item = recyclerView.getLayoutManager().findViewByPosition(firstOffset);
                if (item != null) {
                    if (item.getTop() > offset) {
                        int index = (i > 0 ? i - 1 : 0);
                        highlightTab(index);
                        break;
                    } else if (item.getBottom() > offset) {
                        highlightTab(i);
                        break;
                    }

                    if (i + 1 >= count) {
                        highlightTab(i);
                        break;
                    }

                    key = tabPositions.keyAt(i + 1);
                    secondOffset = tabPositions.get(key) + 1 - 1;

                    if (secondOffset > lastPosition) {
                        highlightTab(i);
                        break;
                    }

                    secondItem = recyclerView.getLayoutManager().findViewByPosition(secondOffset);

                    if (secondItem != null) {
                        if (secondItem.getBottom() > offset) {
                            highlightTab(i);
                        } else {
                            highlightTab(i + 1);
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
     * Keeps both strips on the same index; the header strip may not exist yet.
     */
    private void highlightTab(int index) {
        fakeTabIndicator.setCurrentPage(index);
        if (tabIndicator != null) {
            tabIndicator.setCurrentPage(index);
        }
    }

    /**
     * Static join-point description built in the static block and passed to the click aspect on
     * every onClick.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    @Override
    public void onClick(View v) {
        // The body runs in try/finally so the click aspect is reported after it even when the body
        // throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            int vid = v.getId();
            if (vid != R.id.activity_journey_detail_consult_btn) {
                if (vid == R.id.activity_journey_detail_order_btn) {
                    // The order path opens login without a result code, so nothing resumes after
                    // logging in. The booking dialog is created once, bound to the detail loaded
                    // at that time and reused on later taps.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        Navigator.openLogin(this);
                    } else if (journeyDetail != null) {
                        if (orderDialog == null) {
                            orderDialog = new BookDialog(this);
                            orderDialog.bindDetail(journeyDetail);
                        }

                        orderDialog.show();
                        AnalyticsTracker.trackPlayConsult(this, String.valueOf(journeyDetail.id), "立即预定");
                    }
                }
            } else {
                // The consult path shows the tip when logged in, or opens login for result with
                // code 176, which onActivityResult resumes. The analytics event is sent either
                // way.
                if (UserSession.getInstance().isLoggedIn()) {
                    showConsultationTip();
                } else {
                    String link = RouterUtils.buildUri("inner://", "login", null);
                    RouterUtils.openForResult(context, link, true, 176);
                }

                AnalyticsTracker.trackPlayConsult(this, String.valueOf(journeyDetail.id), "咨询达人");
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    private void showConsultationTip() {
        // When the preference is unset, or still true, an explanatory dialog is shown first and
        // opens the consultation form on dismiss. Otherwise the form opens directly.
        final boolean isFirst = SystemUtils.getAppPreferences().getBoolean("is_first_show_consultation_tip", true);
        if (!isFirst) {
            Navigator.openConsultation(this, journeyDetail);
            return;
        }

        DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal clears the flag so later consult taps skip the dialog, then opens
                // the consultation form. apply() writes the preference asynchronously.
                SystemUtils.getAppPreferences().edit().putBoolean("is_first_show_consultation_tip", false).apply();
                Navigator.openConsultation(JourneyDetailActivityNew.this, journeyDetail);
            }
        };
        DialogUtils.showMessageDialog(getString(R.string.consultation_tips),
                "在您与达人会话前，需要您填写一个咨询单，以便达人能更好的回答您的问题。", dismissListener).show();
    }

    /**
     * Checked in order: code 175 with result 157 retries the favorite toggle; code 176 shows the
     * consult tip if now logged in, whatever the result code; otherwise only RESULT_OK (-1) for
     * request 202 passes on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 175 && resultCode == 157) {
            toggleFavorite();
            return;
        }

        if (requestCode == 176 && UserSession.getInstance().isLoggedIn()) {
            showConsultationTip();
            return;
        }

        if (resultCode != -1 || requestCode != 202) {
            return;
        }

        // A missing extra reads as 0. The range goes to the booking dialog only if it was already
        // created.
        long startTime = data.getLongExtra("key_start_time", 0);
        long endTime = data.getLongExtra("key_end_time", 0);

        if (orderDialog != null) {
            orderDialog.setDateRange(startTime, endTime);
        }
    }

    @Override
    public final boolean hasShareUrl() {
        return journeyDetail != null;
    }

    @Override
    public final String getShareUrl() {
        // Fills the configured share URL template with the journey id; empty before the detail
        // loads.
        return journeyDetail == null ? "" :
                StringUtils.formatArgs(
                        AstApp.getInstance().getConfig().getShareJourneyUrl(),
                        new String[]{String.valueOf(journeyDetail.id)});
    }

    @Override
    public final String getShareTitle() {
        return journeyDetail == null ? "" : journeyDetail.name;
    }

    @Override
    public final Bitmap getShareBitmap() {
        // Scales the banner's first image to the cover thumbnail size. When that conversion yields
        // null, a faded launcher icon is used instead.
        Bitmap bitmap = ImageUtils.drawableToBitmap(homeBanner.getFirstImageDrawable(),
                (int) getResources().getDimension(R.dimen.journey_cover_thu_img_width),
                (int) getResources().getDimension(R.dimen.journey_cover_thu_img_height));
        return bitmap == null ? ImageUtils.createFadedLauncherIcon(this) : bitmap;
    }

    @Override
    public final String getShareDescription() {
        // Joins the content of text items across all tabs with newlines, skipping items that fail
        // to decode. It returns as soon as the length reaches 50, without cutting the text. Texts
        // of 30 and 25 characters give 30 + 1 + 25 = 56 and stop there.
        if (journeyDetail != null) {

            StringBuilder sb = new StringBuilder();

            if (journeyDetail.tabs != null && journeyDetail.tabs.size() > 0) {
                for (JourneyTab tab : journeyDetail.tabs) {
                    if (!ListUtils.isListEmpty(tab.items)) {
                        for (JourneyContentItem item : tab.items) {
                            if (item.itemType == JourneyDetailItemType.ITEM_TYPE_TEXT) {
                                try {
                                    JourneyTextItem textItem = JourneyTextItem.ADAPTER.decode(item.itemData);
                                    if (textItem != null && !TextUtils.isEmpty(textItem.content)) {
                                        String content = sb.toString();
                                        if (content.length() > 0) {
                                            sb.append("\n");
                                        }
                                        sb.append(textItem.content);

                                        if (sb.length() >= 50) {
                                            return sb.toString();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }

            }
            return sb.toString();
        }

        return "";
    }

    @Override
    public final String getShareImageUrl() {
        // First image URL, or empty when the detail is missing or has no images.
        return journeyDetail != null && journeyDetail.imgUrls.size() > 0 ? journeyDetail.imgUrls.get(0) : "";
    }

    @Override
    public final String getShareText() {
        // An in-app link that carries the journey number.
        return RouterUtils.buildLink("journey", new Pair("journey_no", getJourneyNo()));
    }

    static {
        // Builds the static join-point part describing onClick's signature once per class load, so
        // onClick does not rebuild it on each click.
        Factory factory = new Factory("JourneyDetailActivityNew.java", JourneyDetailActivityNew.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.android.pig.travel.activity.JourneyDetailActivityNew",
                "android.view.View", "v", "", "void"), 688);
    }
}
