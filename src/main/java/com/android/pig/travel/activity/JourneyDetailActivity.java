/*
 * Shows the detail page for one journey. subOnCreate asks a JourneyDetailRequester for the detail
 * of getJourneyId(). When onReceive gets it, the banner, introduce view, guide view, comment badge
 * and three bottom fragments are filled from that single JourneyDetail, which is kept in
 * mJourneyDetail for ordering and sharing. Two tab indicators, one of icons and one of titles,
 * mirror each other, and each selection scrolls to the top and swaps the visible fragment.
 * Favorite, consult and order actions check login first. The login screen is opened with a request
 * code that onActivityResult matches so the action resumes after login.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.engine.FavoriteManager;
import com.android.pig.travel.engine.JourneyDetailRequester;
import com.android.pig.travel.engine.listener.JourneyDetailListener;
import com.android.pig.travel.core.AppConfig;
import com.android.pig.travel.core.AppInitializer;
import com.android.pig.travel.model.BannerItem;
import com.android.pig.travel.fragment.BaseFragment;
import com.android.pig.travel.fragment.JourneyCommentFragment;
import com.android.pig.travel.fragment.JourneyExtraDetailFragment;
import com.android.pig.travel.fragment.JourneySubscribeFragment;
import com.android.pig.travel.util.AlertDialogHelper;
import com.android.pig.travel.util.BitmapUtil;
import com.android.pig.travel.util.CollectionUtil;
import com.android.pig.travel.util.DensityUtil;
import com.android.pig.travel.util.FragmentSwitcher;
import com.android.pig.travel.util.MainThreadHandler;
import com.android.pig.travel.util.MoneyFormatter;
import com.android.pig.travel.util.Router;
import com.android.pig.travel.util.ToastUtil;
import com.android.pig.travel.view.HomeBannerView;
import com.android.pig.travel.view.JourneyDetailGuideView;
import com.android.pig.travel.view.JourneyDetailIconIndicator;
import com.android.pig.travel.view.JourneyDetailIntroduceView;
import com.android.pig.travel.view.SimpleViewPagerIndicator;
import com.android.pig.travel.view.StickyScrollView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ContentItem;
import com.obririx.api.business.protobuf.FavoriteType;
import com.obririx.api.business.protobuf.JourneyDay;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.obririx.api.business.protobuf.ServiceItem;
import com.obririx.api.business.protobuf.StatisticsInfo;
import com.obririx.api.business.protobuf.Topic;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives button clicks for consult and order, and the requester's loading, result and failure
 * callbacks; the share getters below are read through ShareActivity once showShareDialog is
 * called.
 */
public class JourneyDetailActivity extends ShareActivity implements View.OnClickListener, JourneyDetailListener {
    private JourneyDetailRequester mJourneyEngine;
    private SimpleViewPagerIndicator mTabLayout;
    private JourneyDetailIconIndicator mIconIndicator;
    private View mOrderLayout;
    private HomeBannerView mBannerView;
    private StickyScrollView mScrollView;

    private JourneyDetailIntroduceView mIntroduceView;
    private JourneyDetailGuideView mGuideView;
    private FrameLayout mFragmentContainer;
    /**
     * Null until onReceive gets a non-null detail; createOrder and every share getter check it
     * before use.
     */
    private JourneyDetail mJourneyDetail;
    private ImageView mFavView;
    /**
     * Local favorite state, first set from detail.isFavorite and then flipped by favAction;
     * refreshFav keeps the icon's selected state equal to it.
     */
    private boolean isFav = false;
    /**
     * Null until setUpFragments runs; the array index is the tab index that both indicators pass
     * to showFragment.
     */
    private BaseFragment[] mFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_journey_detail_new;
    }

    @Override
    protected boolean setRightMenu() {
        return false;
    }

    @Override
    protected void subOnCreate(Bundle savedInstanceState) {
        super.subOnCreate(savedInstanceState);
        // Views are looked up before the request starts, so mOrderLayout, mFavView and the other
        // views exist when onPreRequest, onReceive or onRequestFailed arrives.
        initView();
        mJourneyEngine = new JourneyDetailRequester();
        // Registering before requestDetail lets the loading page, result and failure callbacks of
        // this request reach the activity.
        mJourneyEngine.addListener(this);
        mJourneyEngine.requestDetail(getJourneyId());
        // These listeners show toasts; the favorite icon state is changed locally in favAction
        // and only set back here when the request fails.
        FavoriteManager.getInstance().addFavAddListener(addFavListener);
        FavoriteManager.getInstance().addFavCancelListener(cancelFavListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each listener added in subOnCreate is removed here, so neither the requester nor the
        // FavoriteManager instance keeps calling back into a destroyed activity.
        mJourneyEngine.removeListener(this);
        FavoriteManager.getInstance().removeFavAddListener(addFavListener);
        FavoriteManager.getInstance().removeFavCancelListener(cancelFavListener);
    }

    /**
     * Runs first in initView because mFavView, set here, is needed by refreshFav as soon as a
     * detail or a favorite failure arrives.
     */
    private void initRightMenuView() {
        View rightView = getLayoutInflater().inflate(R.layout.journey_detail_right_view, null);
        setCustomizedRightView(rightView);
        mFavView = (ImageView) rightView.findViewById(R.id.journey_detail_right_fav_btn);
        mFavView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favAction();
            }
        });
        View shareView = rightView.findViewById(R.id.journey_detail_right_share_btn);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
    }

    /**
     * When logged out, login is opened with request code 175, and onActivityResult calls this
     * method again on result 157, so the favorite toggle resumes after login. When logged in,
     * isFav decides between cancel and add; the journey id is narrowed to int for FavoriteManager.
     */
    public void favAction() {
        if (!AppInitializer.getInstance().isLogin()) {
            Router.open(mContext, Router.build("inner://", "login", null), true, 175);
        } else {
            if (isFav) {
                FavoriteManager.getInstance().cancelFavorite(FavoriteType.FAVORITE_TYPE_JOURNEY, (int) getJourneyId());
            } else {
                FavoriteManager.getInstance().addFavorite(FavoriteType.FAVORITE_TYPE_JOURNEY, (int) getJourneyId());
            }
            // The icon flips right away, before the server answers. A failed request flips it
            // back in the failure callbacks below.
            refreshFav(isFav ? false : true);
        }
    }

    private void initView() {
        initRightMenuView();
        //初始化scrollview部分
        mScrollView = (StickyScrollView) findViewById(R.id.activity_journey_detail_sticky_view);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any downward scroll, even one pixel, sets the toolbar background to -1 and shows
                // its divider; only at scrollY 0 is it set back to 0 with the divider hidden.
                if (scrollY > 0) {
                    setToolbarBackgroundColor(-1);
                    showToolbarDivider();
                } else {
                    setToolbarBackgroundColor(0);
                    hideToolbarDivider();
                }
            }
        });
        mBannerView = (HomeBannerView) findViewById(R.id.activity_journey_detail_covers_view);
        mIntroduceView = (JourneyDetailIntroduceView) findViewById(R.id.activity_journey_detail_introduce_view);
        mGuideView = (JourneyDetailGuideView) findViewById(R.id.activity_journey_detail_guide_view);
        mIconIndicator = (JourneyDetailIconIndicator) findViewById(R.id.activity_journey_detail_icon_indicator_view);
        // The icon indicator and the title tab layout update each other, and both also reset the
        // scroll position and switch the fragment, so either control leaves the page in the same
        // state.
        mIconIndicator.setTabSelectListener(new JourneyDetailIconIndicator.TabSelectListener() {
            @Override
            public void onTabSelected(int index) {
                mTabLayout.setSelectedTab(index);
                mScrollView.scrollToTop();
                showFragment(index);
            }
        });
        // Both indicators start on tab 0, matching the showFragment(0) call that onReceive makes
        // once the fragments exist.
        mIconIndicator.setSelectedTab(0);
        mTabLayout = (SimpleViewPagerIndicator) findViewById(R.id.activity_journey_detail_tab_layout);
        String[] titles = getResources().getStringArray(R.array.journey_detail_tab_titles);
        mTabLayout.setPagerSelectListener(new SimpleViewPagerIndicator.PagerSelectListener() {
            @Override
            public void onPageSelected(int index) {
                mIconIndicator.setSelectedTab(index);
                mScrollView.scrollToTop();
                showFragment(index);
            }
        });
        mTabLayout.setTitles(titles);
        mTabLayout.setSelectedTab(0);
        mFragmentContainer = (FrameLayout) findViewById(R.id.activity_journey_detail_fragment_container);
        final RelativeLayout rootView = (RelativeLayout) findViewById(R.id.root_view);
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (observer != null) {
            // The listener removes itself first, so the sizing below runs only on the first layout
            // pass, once real heights are known.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int toolbarSize = findViewById(R.id.tool_bar).getHeight();
                    int titleSize = mTabLayout.getHeight();
                    int rootHeight = rootView.getHeight();
                    // Example: a root of 1920 px, a toolbar of 168 px, tabs of 144 px and 50 dp at
                    // density 3 (150 px) give 1920 - 168 - 144 - 150 = 1458 px for the container.
                    int fragmentHeight = rootHeight - toolbarSize - titleSize - DensityUtil.dp2px(50.0F);
                    // The cast requires the container's parent to be a LinearLayout, because its
                    // layout params are read as LinearLayout.LayoutParams.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFragmentContainer.getLayoutParams();
                    lp.height = fragmentHeight;
                    mFragmentContainer.requestLayout();
                    // The sticky scroll view is given the toolbar height as its top offset.
                    mScrollView.setTopOffset(toolbarSize);
                }

            });
        }

        // This bar is shown by onReceive and hidden by onRequestFailed, so consult and order stay
        // hidden while the error page is up.
        mOrderLayout = findViewById(R.id.activity_journey_detail_order_layout);
        View consultBtn = findViewById(R.id.activity_journey_detail_consult_btn);
        View orderBtn = findViewById(R.id.activity_journey_detail_order_btn);
        consultBtn.setOnClickListener(this);
        orderBtn.setOnClickListener(this);
    }

    private void refreshFav(boolean isFav) {
        // The field and the icon are always written together here, so the next favAction reads the
        // same state the user sees.
        this.isFav = isFav;
        mFavView.setSelected(this.isFav);
    }

    @Override
    public void onReceive(JourneyDetail detail) {
        // The loading and error pages are cleared and the order bar shown even when detail is
        // null; only the filling steps below depend on a non-null detail.
        disMissLoadingView();
        dismissErrorPage();
        mOrderLayout.setVisibility(View.VISIBLE);
        if (detail != null) {
            mJourneyDetail = detail;
            initShareMenu();//初始化分享菜单
            refreshFav(detail.isFavorite);
            setupBanner(detail);//封面和价格
            setupJourneyView(detail);//产品信息
            setupGuideView(detail);//达人信息
            // setUpFragments must come before showFragment(0); otherwise mFragments is still null
            // and showFragment does nothing.
            setUpFragments(detail);
            setIndicatorComment(detail);
            showFragment(0);
        }
    }

    @Override
    public void onPreRequest(Cmd cmd, Message msg) {
        showLoadingPage();
    }

    @Override
    public void onRequestFailed(int errCode, String errMsg) {
        disMissLoadingView();
        mOrderLayout.setVisibility(View.GONE);
        showErrorPage(errCode, errMsg);
    }

    /**
     * 配置banner
     *
     * @param detail
     */

    private void setupBanner(JourneyDetail detail) {
        // Each image URL becomes a banner item with an empty second field, in server order.
        final List<BannerItem> bannerItems = new ArrayList<>();
        for (String imgUrl : detail.imgUrls) {
            bannerItems.add(new BannerItem(imgUrl, ""));
        }
        // With a price list, min and max are taken over every entry, and the unit comes from the
        // last entry. Example: prices 300 and 500 give "300~500" plus that unit, while prices 300
        // and 300 give a single "300" plus unit. With no list, detail.price is shown without a
        // unit.
        if (detail.prices.size() > 0) {
            float min = Float.MAX_VALUE;
            // Starting from -Float.MAX_VALUE and Float.MAX_VALUE lets the first price replace both
            // bounds.
            float max = -Float.MAX_VALUE;
            int count = detail.prices.size();
            String unit = "";
            for (int i = 0; i < count; i++) {
                min = Math.min(detail.prices.get(i).price, min);
                max = Math.max(detail.prices.get(i).price, max);
                unit = detail.prices.get(i).unit;
            }
            if (min == max) {
                mBannerView.setPrice(MoneyFormatter.format(min) + unit);
            } else {
                mBannerView.setPrice(MoneyFormatter.format(min) + "~" + MoneyFormatter.format(max) + unit);
            }
        } else {
            mBannerView.setPrice(MoneyFormatter.format(detail.price));
        }
        mBannerView.setBanners(bannerItems);
        mBannerView.start();
    }

    /**
     * 配置基础信息
     *
     * @param detail 行程详情
     */

    private void setupJourneyView(JourneyDetail detail) {
        // Topic names are joined with " | ", and the separator is added only once the buffer holds
        // text. Example: topics A, B and C give "A | B | C", and an empty list gives "".
        mIntroduceView.setName(detail.name);
        mIntroduceView.setAddress(detail.address);
        List<Topic> topics = detail.topics;
        StringBuffer stringBuffer = new StringBuffer();
        for (Topic topic : topics) {
            if (!TextUtils.isEmpty(stringBuffer)) {
                stringBuffer.append(" | ");
            }
            stringBuffer.append(topic.name);
        }
        mIntroduceView.setTopics(stringBuffer.toString());
        mIntroduceView.setTypeName(detail.typeName);
    }

    private void setupGuideView(final JourneyDetail detail) {
        mGuideView.setAvatar(detail.guide.avatar);
        mGuideView.setGuideName(detail.guide.name);
        mGuideView.setStar(detail.guide.star);
        StringBuilder builder = new StringBuilder();
        // The info line is the job followed by "|", then the journey count text only when the
        // count is non-null and above 0. Example: a job with a count of 0 gives the job and "|",
        // and no job with a count of 3 gives only the count text.
        if (!TextUtils.isEmpty(detail.guide.job)) {
            builder.append(detail.guide.job).append("|");
        }
        if (detail.guide.journeyCount != null && detail.guide.journeyCount > 0) {
            builder.append(getResources().getString(R.string.journey_detail_guide_journey_count, detail.guide.journeyCount));
        }
        mGuideView.setInfo(builder.toString());
        List<StatisticsInfo> infos = detail.StatisticsInfos;
        // Each statistic appears as its name directly followed by its value plus a space; when the
        // list is empty, setStatistics is not called at all.
        if (CollectionUtil.size(infos) > 0) {
            StringBuilder statBuilder = new StringBuilder();
            int len = CollectionUtil.size(infos);
            for (int i = 0; i < len; i++) {
                statBuilder.append(infos.get(i).name + infos.get(i).value).append(" ");
            }
            mGuideView.setStatistics(statBuilder.toString());
        }
        mGuideView.setGuideTopics(detail.guide.topics);
        // A tap on the guide card opens the guide route keyed by the guide's id.
        mGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(JourneyDetailActivity.this,
                        Router.build("guide",
                                new Pair<>("guide_no", detail.guide.id)));
            }
        });
    }

    private void setUpFragments(JourneyDetail detail) {
        // More comments exist only when both the list and the count are present and the list is
        // shorter. Example: 5 comments with a count of 12 gives true, and 12 of 12 gives false.
        boolean hasMoreComment = detail.comments != null && detail.commentCount != null
                && detail.comments.size() < detail.commentCount;
        // A missing count or star is passed to the comment fragment as 0.
        long commentCount = detail.commentCount != null ? detail.commentCount : 0;
        float commentStar = detail.commentStar != null ? detail.commentStar : 0;
        // Array positions are the tab indices: 0 extra detail and recommendations, 1 subscribe
        // items, 2 comments.
        mFragments = new BaseFragment[]{
                JourneyExtraDetailFragment.newInstance(detail.journeyItems, detail.recommendJourneys),
                JourneySubscribeFragment.newInstance(detail.subscribeItems),
                JourneyCommentFragment.newInstance(detail.comments, hasMoreComment, detail.guide.id,
                        commentCount, commentStar)
        };
    }

    private void setIndicatorComment(JourneyDetail detail) {
        // The badge shows "99+" above 99, the exact number from 1 to 99, and an empty string for a
        // null or zero count. Example: 150 gives "99+", and 42 gives "42".
        if (detail.commentCount != null && detail.commentCount > 0) {
            if (detail.commentCount > 99) {
                mIconIndicator.setCommentCount("99+");
            } else {
                mIconIndicator.setCommentCount(detail.commentCount + "");
            }
        } else {
            mIconIndicator.setCommentCount("");
        }
    }

    public void showFragment(int index) {
        // Calls made before the fragments exist, or with an index past the array, are ignored.
        // FragmentSwitcher receives the whole array along with the target fragment.
        if (mFragments != null && index < mFragments.length) {
            BaseFragment baseFragment = mFragments[index];
            FragmentSwitcher.switchTo(getSupportFragmentManager(), mFragments, baseFragment,
                    R.id.activity_journey_detail_fragment_container);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the consult and order buttons register this activity as their click listener.
        switch (v.getId()) {
            case R.id.activity_journey_detail_consult_btn:
                consult();
                break;
            case R.id.activity_journey_detail_order_btn:
                createOrder();
                break;
        }
    }

    private void consult() {
        // Logged-out users go to login with request code 176; onActivityResult reopens the tips
        // dialog if they come back logged in.
        if (AppInitializer.getInstance().isLogin()) {
            showConsultationTipsDialog();
        } else {
            Router.open(mContext, Router.build("inner://", "login", null), true, 176);
        }
    }

    private void createOrder() {
        // Nothing happens before the detail has loaded, since every order parameter is read from
        // mJourneyDetail; the cover is the first image URL, taken through CollectionUtil.get.
        if (mJourneyDetail != null) {
            String orderUrl = Router.build("create_order_activity",
                            new Pair<>("journey_name", mJourneyDetail.name),
                            new Pair<>("journey_cover_img", CollectionUtil.get(mJourneyDetail.imgUrls, 0)),
                            new Pair<>("journey_dest_name", mJourneyDetail.address),
                            new Pair<>("guide_no", mJourneyDetail.guide.id),
                            new Pair<>("journey_type", mJourneyDetail.type),
                            new Pair<>("key_guide_name", mJourneyDetail.guide.name),
                            new Pair<>("key_guide_ava", mJourneyDetail.guide.avatar),
                            new Pair<>("unit_price", mJourneyDetail.price),
                            new Pair<>("journey_no", mJourneyDetail.id),
                            new Pair<>("journey_dp", mJourneyDetail.depositPercent));
            // When logged out, the finished order URL is passed to login as
            // key_intent_forward_url, so the order page can follow login; when logged in, it opens
            // directly.
            if (!AppInitializer.getInstance().isLogin()) {
                Router.open(this, Router.build("login",
                        new Pair<>("key_intent_forward_url", orderUrl)), true, 0);
            } else {
                Router.open(mContext, orderUrl);
            }
        }
    }

    private void showConsultationTipsDialog() {
        SharedPreferences preferences = MainThreadHandler.getPreferences();
        // The preference defaults to true, so the first call shows the tips dialog and opens the
        // form when the dialog is dismissed. Later calls open the consultation form directly.
        boolean firstShow = preferences.getBoolean("is_first_show_consultation_tip", true);
        // After the preference is false, the consultation form opens at once with the journey
        // number.
        if (!firstShow) {
            Router.open(mContext, Router.build("create_consultation",
                    new Pair<>("journey_no", getJourneyId())));
        } else {
            AlertDialogHelper.createDialog(getString(R.string.consultation_tips),
                    "在您与达人会话前，需要您填写一个咨询单，以便达人能更好的回答您的问题。", new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The flag is cleared before the form is opened, so dismissing the
                            // dialog once is enough to skip it on later calls.
                            MainThreadHandler.getPreferences().edit().putBoolean("is_first_show_consultation_tip", false).apply();
                            Router.open(mContext, Router.build("create_consultation",
                                    new Pair<>("journey_no", getJourneyId())));
                        }
                    }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Favorite resumes only for request 175 with result 157. Consultation resumes for request
        // 176 by checking the login state again, whatever the result code.
        if (requestCode == 175 && resultCode == 157) {
            favAction();
        } else if (requestCode == 176 && AppInitializer.getInstance().isLogin()) {
            showConsultationTipsDialog();
        }
    }

    @Override
    public boolean canShare() {
        // Sharing is offered only once a detail has been received.
        return mJourneyDetail != null;
    }

    @Override
    public String getShareUrl() {
        // The share base URL from AppConfig is formatted with the journey id as its single
        // argument; before load the result is "".
        return mJourneyDetail == null ? "" : MoneyFormatter.format(AppConfig.getInstance().getShareBaseUrl(),
                new String[]{String.valueOf(mJourneyDetail.id)});
    }

    @Override
    public String getShareTitle() {
        return mJourneyDetail == null ? "" : mJourneyDetail.name;
    }

    @Override
    public Bitmap getShareThumb() {
        // The banner's current bitmap is cropped to the thumbnail dimensions; when that yields
        // null, the default icon is used.
        Bitmap bitmap = BitmapUtil.cropBitmap(mBannerView.getCurrentBitmap(), (int) getResources().getDimension(R.dimen.journey_cover_thu_img_width),
                (int) getResources().getDimension(R.dimen.journey_cover_thu_img_height));
        return bitmap == null ? BitmapUtil.getDefaultIcon(JourneyDetailActivity.this) : bitmap;
    }

    @Override
    public String getShareDesc() {
        // The summary wins when non-empty. Otherwise days, then their service items, then their
        // content items are scanned in order, and the first non-empty text is returned. When none
        // is found, the result is "".
        if (mJourneyDetail != null) {
            if (!TextUtils.isEmpty(mJourneyDetail.summary)) {
                return mJourneyDetail.summary;
            }
            List<JourneyDay> days = mJourneyDetail.days;
            int daySize = CollectionUtil.size(days);
            for (int i = 0; i < daySize; i++) {
                List<ServiceItem> services = days.get(i).serviceItems;
                int serviceSize = CollectionUtil.size(services);
                for (int j = 0; j < serviceSize; j++) {
                    List<ContentItem> contentItems = services.get(j).contentItems;
                    int contentSize = CollectionUtil.size(contentItems);
                    for (int k = 0; k < contentSize; k++) {
                        ContentItem item = contentItems.get(k);
                        if (!TextUtils.isEmpty(item.text)) {
                            return item.text;
                        }
                    }
                }
            }
        }
        return "";
    }

    @Override
    public String getShareThumbUrl() {
        // The first banner image URL, or "" when the detail is not loaded or has no images.
        return mJourneyDetail != null && mJourneyDetail.imgUrls.size() > 0 ? mJourneyDetail.imgUrls.get(0) : "";
    }

    @Override
    public String getShareInnerActionUrl() {
        // Built from getJourneyId() rather than mJourneyDetail, so this link is available even
        // before the detail arrives.
        return Router.build("journey",
                new Pair<>("journey_no", getJourneyId()));
    }

    /**
     * Only add requests were sent while the icon showed not-favorite, so a failure sets it back to
     * false and toasts the server's message.
     */
    FavoriteManager.FavAddListener addFavListener = new FavoriteManager.FavAddListener() {
        @Override
        public void onSuccess() {
            ToastUtil.show(mContext, getString(R.string.add_fav_succ));
        }

        @Override
        public void onRequestFailed(int errCode, String errMsg) {
            refreshFav(false);
            ToastUtil.show(mContext, errMsg);
        }

        @Override
        public void onPreRequest(Cmd cmd, Message message) {

        }
    };
    /**
     * Mirrors addFavListener: a failed cancel restores true, and a success only toasts, since
     * favAction already flipped the icon.
     */
    FavoriteManager.FavCancelListener cancelFavListener = new FavoriteManager.FavCancelListener() {
        @Override
        public void onSuccess() {
            ToastUtil.show(mContext, getString(R.string.cancel_fav_succ));
        }

        @Override
        public void onRequestFailed(int errCode, String errMsg) {
            refreshFav(true);
            ToastUtil.show(mContext, errMsg);
        }

        @Override
        public void onPreRequest(Cmd cmd, Message message) {

        }
    };
}
