/*
 * Builds the user tab, choosing among a tourist layout, a guide's tourist-mode layout and a
 * guide-mode layout based on UserSession login state, guide status and the mode stored by
 * CommonUtils. onCreate registers callbacks with the points manager, the counts presenter and the
 * tips API. onCreateView inflates the views, routes most entries to the single onClick dispatcher
 * and subscribes to login events through EventBus. Each onResume re-applies the layout and, for
 * logged-in users, fires counts and tips requests; their callbacks fill badges and the notice
 * flipper later. onDestroy undoes the registrations. A guide-mode overlay is shown after a delay,
 * and a stored flag keeps it from showing again.
 */
package com.android.pig.travel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.activity.GuideInfoRecordActivity;
import com.android.pig.travel.activity.ScheduleListActivity;
import com.android.pig.travel.activity.TeamMemberActivity;
import com.android.pig.travel.manager.PointsManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.LoginEvent;
import com.android.pig.travel.request.MyCountsPresenter;
import com.android.pig.travel.request.UserTipsApi;
import com.android.pig.travel.auth.callback.MyCountsCallback;
import com.android.pig.travel.auth.callback.UserTipsCallback;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.TravelSettings;
import com.android.pig.travel.view.ActionSheetDialog;
import com.android.pig.travel.view.FragmentUserHeaderView;
import com.android.pig.travel.view.ImageTextIndicatorView;
import com.android.pig.travel.view.LoadingDialogView;
import com.android.pig.travel.view.UserFragmentItemView;
import com.android.pig.travel.view.custom.UserTipsView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.MyCounts;
import com.obririx.api.business.protobuf.OrderCount;
import com.obririx.api.business.protobuf.UserTipsResponse;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for most entries, so they share one switch keyed by view id. The
 * profile header, the overlay and its dismiss button use their own anonymous listeners instead.
 */
public class UserFragment extends BaseFragment implements View.OnClickListener {
    /**
     * In each onResume branch exactly one of these three section containers is left visible,
     * decided by login state, guide status and guide mode.
     */
    private LinearLayout touristModeLayout, guideModeLayout, guideTouristModeLayout;
    /**
     * onResume keeps exactly one of these two order sections visible; the guide one is shown only
     * for a guide in guide mode.
     */
    private LinearLayout orderView, guideOrderView;
    private Button switchModeButton;
    private UserFragmentItemView guideFavoriteView;
    /**
     * Three point entries, one for each section layout. updateMyPointViews gives all three the
     * same text, so whichever section is visible shows the same total.
     */
    private UserFragmentItemView myPointView, guideMyPointView, myPointGuideView, beGuideView, memberView;
    private ImageTextIndicatorView journeyManageIndicator, couponIndicator, commentManageIndicator;

    private FragmentUserHeaderView headerView;
    private ImageTextIndicatorView orderIndicator;
    private ViewFlipper noticeFlipper;
    /**
     * Guide-mode onboarding overlay. The iv_i_know button hides it, and showGuideGuidance makes it
     * visible.
     */
    View guideGuidanceView;


    /**
     * Points pushed by PointsManager update the comment-manage badge, not the point entries;
     * updateCounts fills those from UserSession instead.
     */
    private PointsManager.PointsListener pointsListener = new PointsManager.PointsListener() {
        @Override
        public void onPointsChanged(final int points) {
            commentManageIndicator.setBadgeCount(points);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three registrations are paired with the removals in onDestroy, so the shared
        // managers stop calling back into this fragment once it is destroyed.
        PointsManager.getInstance().addListener(pointsListener);
        myCountsPresenter.addListener(myCountsCallback);
        userTipsApi.addListener(userTipsCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment manager attaches the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.user_fragment, container, /*attachToParent*/false);
        setLoadingDialog((LoadingDialogView) rootView.findViewById(R.id.loading_dialog_view));

        headerView = rootView.findViewById(R.id.login_header_view);
        // A logged-in guide with a verified id opens the guide info screen for a result with
        // templateId "0". Any other logged-in user gets the edit-user-info route, and a logged-out
        // user gets the login route. The analytics event below is sent in every case.
        headerView.setProfileClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.getInstance().isLoggedIn()) {
                    if (UserSession.getInstance().isGuide() && UserSession.getInstance().isIdVerified()) {
                        Intent intent = new Intent(UserFragment.this.getActivity(), GuideInfoRecordActivity.class);
                        intent.putExtra("templateId", "0");
                        UserFragment.this.startActivityForResult(intent, 226);
                    } else {
                        RouterUtils.openRoute(UserFragment.this.getActivity(), RouterUtils.buildUrl("inner://",
                                "edit_user_info", null), false, 0);
                    }
                } else {
                    RouterUtils.openRoute(UserFragment.this.getActivity(), RouterUtils.buildUrl("inner://",
                            "login", null), false, 0);
                }

                // Double-brace initialisation builds an anonymous HashMap subclass holding the
                // page, current user mode and area labels for this event.
                AnalyticsTracker.trackEvent(UserFragment.this.getActivity(), new HashMap<String, String>() {{
                            put("page_name", "我");
                            put("page_tab1", AnalyticsTracker.currentUserMode());
                            put("area_name", "资料入口");
                        }});
            }
        });

        orderView = rootView.findViewById(R.id.fragment_user_order_view);
        guideOrderView = rootView.findViewById(R.id.fragment_user_guide_order_view);
        touristModeLayout = rootView.findViewById(R.id.user_fragment_tourist_mode_layout);
        guideModeLayout = rootView.findViewById(R.id.user_fragment_guide_mode_layout);

        guideTouristModeLayout = rootView.findViewById(R.id.user_fragment_guide_tourist_mode_layout);

        switchModeButton = rootView.findViewById(R.id.user_fragment_switch_mode_btn);

        // Contact-service and about entries appear in both the tourist and guide sections. Each
        // group of ids shares one case in onClick.
        rootView.findViewById(R.id.user_fragment_contact_service).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_guide_contact_service_t).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_about).setOnClickListener(this);

        rootView.findViewById(R.id.user_fragment_my_point).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_guide_my_point).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_my_point_guide).setOnClickListener(this);

        myPointView = rootView.findViewById(R.id.user_fragment_my_point);
        guideMyPointView = rootView.findViewById(R.id.user_fragment_guide_my_point);
        myPointGuideView = rootView.findViewById(R.id.user_fragment_my_point_guide);

        rootView.findViewById(R.id.user_fragment_quick_order).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_guide_use_lesson).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_guide_contact_service).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_guide_about).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_guide_about_t).setOnClickListener(this);

        rootView.findViewById(R.id.user_fragment_calculate_price).setOnClickListener(this);

        rootView.findViewById(R.id.user_fragment_insurance_list).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_guide_insurance_list).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_invite_friend).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_guide_invite_friend).setOnClickListener(this);
        rootView.findViewById(R.id.user_fragment_guide_favorite).setOnClickListener(this);
        guideFavoriteView = rootView.findViewById(R.id.user_fragment_guide_favorite);
        journeyManageIndicator = rootView.findViewById(R.id.user_center_journey_manage);
        journeyManageIndicator.setOnClickListener(this);
        rootView.findViewById(R.id.user_center_home_page).setOnClickListener(this);
        commentManageIndicator = rootView.findViewById(R.id.user_center_comment_manage);
        commentManageIndicator.setOnClickListener(this);
        View scheduleView = rootView.findViewById(R.id.user_fragment_schedule);
        scheduleView.setOnClickListener(this);
        beGuideView = rootView.findViewById(R.id.user_fragment_be_guide);
        beGuideView.setOnClickListener(this);

        switchModeButton.setOnClickListener(this);

        orderIndicator = rootView.findViewById(R.id.user_mode_my_order);
        couponIndicator = rootView.findViewById(R.id.user_mode_my_coupon);
        orderIndicator.setOnClickListener(this);
        couponIndicator.setOnClickListener(this);
        rootView.findViewById(R.id.user_mode_my_favorite).setOnClickListener(this);

        memberView = rootView.findViewById(R.id.user_fragment_member);
        memberView.setOnClickListener(this);

        noticeFlipper = rootView.findViewById(R.id.notice_layout);

        guideGuidanceView = rootView.findViewById(R.id.guide_mode_guidance_view);
        // Swallows clicks so they don't reach the views beneath the overlay
        guideGuidanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // This button only hides the overlay. The stored flag that stops later showings was
        // already set to false when showGuideGuidance made the overlay visible.
        rootView.findViewById(R.id.iv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guideGuidanceView.setVisibility(View.GONE);
            }
        });

        // EventBus throws if a subscriber registers twice, and onCreateView can run again on the
        // same instance when its view is recreated, so registration is guarded. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Called directly with a null event to paint the first header and counts. The handler
        // never reads its argument; it works only from UserSession state and the cached counts.
        onEventMainThread(null);

        return rootView;
    }

    /**
     * Only guides see the button. Its label and background reflect the mode CommonUtils currently
     * stores, so it has to be rerun after every mode change.
     */
    private void updateSwitchModeButton() {
        if (UserSession.getInstance().isGuide()) {
            switchModeButton.setVisibility(View.VISIBLE);

            String title;
            if (CommonUtils.isGuideMode()) {
                title = getString(R.string.gudie_mode_title);
                switchModeButton.setBackgroundResource(R.drawable.switch_mode_btn_guide_bg);
            } else {
                title = getString(R.string.user_mode_title);
                switchModeButton.setBackgroundResource(R.drawable.switch_mode_btn_normal_bg);
            }
            switchModeButton.setText(title);
        } else {
            switchModeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.getInstance().isLoggedIn()) {
            // The button is made visible first, and updateSwitchModeButton then hides it again for
            // non-guides, so that method's decision is the one that stands.
            switchModeButton.setVisibility(View.VISIBLE);
            updateSwitchModeButton();
            myCountsPresenter.requestMyCounts();
            userTipsApi.requestUserTips();
            // All four conditions must hold: guide mode is on, the stored flag is still at its
            // default of true, the fragment is visible to the user, and the id is verified. Once
            // showGuideGuidance stores false, this stays false on later resumes.
            boolean showGuide = CommonUtils.isGuideMode() && AppSettingStore.getBoolean("show_guide_mode_guidance", true) && getUserVisibleHint() && UserSession.getInstance().isIdVerified();

            if (showGuide) {
                // The runnable rechecks the activity and the view before acting, because by the
                // time it runs the activity may be finishing or the view gone. showGuideGuidance
                // calls getView() without a check of its own.
                SystemUtils.postToMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing() && getView() != null) {
                            showGuideGuidance();
                        }
                    }
                }, 1300);
            }

            // Guides reload their points here. In guide mode they get the guide layout, the guide
            // order section and the guide header background, plus the team member entry only if
            // they are team leaders. In tourist mode a guide gets the guide-tourist layout with
            // the normal order section and background.
            if (UserSession.getInstance().isGuide()) {
                PointsManager.getInstance().loadPoints();
                touristModeLayout.setVisibility(View.GONE);
                if (CommonUtils.isGuideMode()) {
                    guideTouristModeLayout.setVisibility(View.GONE);
                    guideModeLayout.setVisibility(View.VISIBLE);
                    orderView.setVisibility(View.GONE);
                    guideOrderView.setVisibility(View.VISIBLE);
                    headerView.setBackgroundResource(R.drawable.user_fragment_guide_mode_bg);
                    if (UserSession.getInstance().isTeamLeader()) {
                        memberView.setVisibility(View.VISIBLE);
                    } else {
                        memberView.setVisibility(View.GONE);
                    }
                } else {
                    guideTouristModeLayout.setVisibility(View.VISIBLE);
                    guideModeLayout.setVisibility(View.GONE);
                    orderView.setVisibility(View.VISIBLE);
                    guideOrderView.setVisibility(View.GONE);
                    headerView.setBackgroundResource(R.drawable.user_fragment_normal_mode_bg);
                }
            } else {
                // In this branch a logged-in non-guide always gets the plain tourist layout and
                // the normal header background.
                guideTouristModeLayout.setVisibility(View.GONE);
                touristModeLayout.setVisibility(View.VISIBLE);
                orderView.setVisibility(View.VISIBLE);
                guideOrderView.setVisibility(View.GONE);
                guideModeLayout.setVisibility(View.GONE);
                headerView.setBackgroundResource(R.drawable.user_fragment_normal_mode_bg);
            }
        } else {
            // Logged out: the tourist layout is shown with no switch button, every badge and tip
            // is reset, and the notice flipper is hidden because no tips request is sent.
            switchModeButton.setVisibility(View.GONE);
            touristModeLayout.setVisibility(View.VISIBLE);
            orderView.setVisibility(View.VISIBLE);
            guideModeLayout.setVisibility(View.GONE);
            guideTouristModeLayout.setVisibility(View.GONE);
            clearCounts();
            headerView.setBackgroundResource(R.drawable.user_fragment_normal_mode_bg);
            noticeFlipper.setVisibility(View.GONE);
            orderView.setVisibility(View.VISIBLE);
            guideOrderView.setVisibility(View.GONE);
        }
    }

    /**
     * EventBus delivers this on the main thread, so it can touch views. When logged in, the cached
     * myCounts is reused if present; otherwise a new request is sent. When logged out, the badges
     * are cleared. The avatar and user name are refreshed in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (UserSession.getInstance().isLoggedIn()) {
            updateSwitchModeButton();
            if (myCounts != null) {
                updateCounts(myCounts);
            } else {
                myCountsPresenter.requestMyCounts();
            }
        } else {
            clearCounts();
        }
        headerView.loadAvatar();
        headerView.refreshUserName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        PointsManager.getInstance().removeListener(pointsListener);
        myCountsPresenter.removeListener(myCountsCallback);
        userTipsApi.removeListener(userTipsCallback);
    }

    @Override
    public void onClick(View v) {

        // Each case handles one entry, or a group of ids for the same entry repeated across
        // sections. After the switch, clicks on item views are tracked as well.
        switch (v.getId()) {

            case R.id.user_fragment_contact_service:
            case R.id.user_fragment_guide_contact_service:
            case R.id.user_fragment_guide_contact_service_t: {

                // Action sheet with two choices. Each handler dismisses the sheet before leaving,
                // either for the consult screen or for the dialer with the configured official
                // number.
                final ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
                dialog.addButton("在线咨询", 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        RouterUtils.openIntent(RouterUtils.buildConsultIntent(getActivity(), false));
                        AnalyticsTracker.trackMinePageItem(getActivity(), "在线咨询");
                    }
                });
                dialog.addButton("电话联系小猪", 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String tel = TravelSettings.getOfficialTel();
                        Navigator.dialPhone(getActivity(), tel);
                        AnalyticsTracker.trackMinePageItem(getActivity(), "电话联系小猪");
                    }
                });
                dialog.show();
                break;
            }

            case R.id.user_fragment_about:
            case R.id.user_fragment_guide_about:
            case R.id.user_fragment_guide_about_t: {
                RouterUtils.openRoute(this.context, RouterUtils.buildUrl("inner://", "setting_activity", null), false, 0);
                break;
            }

            case R.id.user_fragment_guide_my_point:
            case R.id.user_fragment_my_point:
            case R.id.user_fragment_my_point_guide: {
                // Logged-out users are sent to login instead. Logged-in users open the point page
                // through the login-required opener.
                if (UserSession.getInstance().isLoggedIn()) {
                    Navigator.openUrlLoginRequired(getContext(), RouterUtils.buildInnerUrl("my_point"));
                    AnalyticsTracker.trackMineItem(getActivity(), "我的积分");
                } else {
                    Navigator.openLogin(getActivity());
                }
                break;
            }

            case R.id.user_fragment_quick_order: {
                // Opens journey selection in order-creation mode, with the current user's id as
                // guide_no. It is launched on BaseActivity.getCurrent() rather than on this
                // fragment's activity.
                String url = RouterUtils.buildUrl("select_journey",
                        new Pair[]{new Pair("guide_no", UserSession.getInstance().getUserId()),
                        new Pair("is_create_order", true)});
                RouterUtils.openUrl(BaseActivity.getCurrent(), url);
                break;
            }

            case R.id.user_fragment_guide_use_lesson: {
                RouterUtils.openUrl(BaseActivity.getCurrent(), "http://h5.tourhost.example/handbook.html");
                break;
            }

            case R.id.user_fragment_calculate_price: {
                Navigator.openCalculator(getActivity());
                break;
            }

            case R.id.user_fragment_guide_insurance_list:
            case R.id.user_fragment_insurance_list: {
                // On the logged-out path only ensureLoggedIn is called, its result is not used,
                // and nothing else opens.
                if (UserSession.getInstance().isLoggedIn()) {
                    Navigator.openBrowserPage(getActivity(), AstApp.getInstance().getConfig().getInsuranceListUrl());
                } else {
                    Navigator.ensureLoggedIn();
                }
                break;
            }
            case R.id.user_fragment_guide_invite_friend:
            case R.id.user_fragment_invite_friend: {
                if (UserSession.getInstance().isLoggedIn()) {
                    Navigator.openBrowserPage(getActivity(), "http://h5.tourhost.example/invitation.html");
                } else {
                    Navigator.ensureLoggedIn();
                }
                break;
            }

            case R.id.user_fragment_guide_favorite: {
                // Here the boolean from ensureLoggedIn gates the action: the favorite list opens
                // only when it returns true.
                if (Navigator.ensureLoggedIn()) {
                    Navigator.openFavoriteList(getActivity());
                }
                break;
            }

            // Team member screen. onResume makes this entry visible only for team leaders in guide
            // mode.
            case R.id.user_fragment_member: {
                Activity activity = UserFragment.this.getActivity();
                activity.startActivity(new Intent(activity, TeamMemberActivity.class));
                break;
            }

            case R.id.user_center_journey_manage: {
                Navigator.openManageJourney(getActivity());
                AnalyticsTracker.trackMineItem(getActivity(), "玩法管理");
                break;
            }
            case R.id.user_center_comment_manage: {
                RouterUtils.openRoute(this.context, RouterUtils.buildUrl("inner://",
                        "comment_manager", null), false, 0);
                AnalyticsTracker.trackMineItem(getActivity(), "评价管理");
                break;
            }

            case R.id.user_center_home_page: {
                // Opens the current user's own guide page by passing their user id as guide_no.
                RouterUtils.openUrl(this.context, RouterUtils.buildUrl("guide",
                        new Pair[]{new Pair("guide_no", UserSession.getInstance().getUserId())}));
                AnalyticsTracker.trackMineItem(getActivity(), "个人主页");
                break;
            }

            case R.id.user_fragment_schedule: {
                Activity activity = UserFragment.this.getActivity();
                activity.startActivity(new Intent(activity, ScheduleListActivity.class));
                break;
            }
            case R.id.user_fragment_be_guide: {
                Navigator.openBrowserPage(getActivity(), AstApp.getInstance().getConfig().getBeGuideUrl());
                break;
            }
            case R.id.user_fragment_switch_mode_btn: {
                // The mode changes only for a logged-in guide. A reload request is posted, the
                // inverted mode is stored, and then the user_tab route is opened. The button is
                // refreshed in every case, so its label matches whatever mode is now stored.
                boolean guideMode = CommonUtils.isGuideMode();
                if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().isGuide()) {
                    EventDispatcher.getInstance().postReloadRequest();
                    boolean newMode = !guideMode;
                    CommonUtils.setGuideMode(newMode);

                    RouterUtils.openUrl(getActivity(), RouterUtils.buildInnerUrl("user_tab"));
                }
                updateSwitchModeButton();
                break;
            }
            case R.id.user_mode_my_order: {
                if (Navigator.ensureLoggedIn()) {
                    // Opens the order list route with a title label and default_order_tab 0. The
                    // analytics event carries the page, mode, area and item labels.
                    Navigator.openUrlLoginRequired(getActivity(), RouterUtils.buildUrl("get_order_list",
                            new Pair[]{new Pair("topic_name", "我的订单"),
                            new Pair("default_order_tab", 0)}));
                    AnalyticsTracker.trackEvent(getActivity(), new HashMap<String, String>() {{
                                put("page_name", "我");
                                put("page_tab1", AnalyticsTracker.currentUserMode());
                                put("area_name", "我的订单");
                                put("item_name", "查看全部订单");
                            }});
                }
                break;
            }
            case R.id.user_mode_my_coupon: {
                if (Navigator.ensureLoggedIn()) {
                    // Opens the coupon page through the in-app browser route, passing the
                    // configured coupon URL as http_url.
                    Navigator.openUrlLoginRequired(getActivity(),
                            RouterUtils.buildUrl("browser_activity",
                            new Pair[]{new Pair("http_url", AstApp.getInstance().getConfig().getCouponUrl())}));
                    AnalyticsTracker.trackMineItem(getActivity(), "我的优惠券");
                }
                break;
            }
            case R.id.user_mode_my_favorite: {
                if (Navigator.ensureLoggedIn()) {
                    Navigator.openFavoriteList(getActivity());
                    AnalyticsTracker.trackMineItem(getActivity(), "我的收藏");
                }
                break;
            }

        }

        // Runs after the switch for every click, so item-view entries are also tracked by their
        // displayed text, on top of any tracking done inside their case.
        if (v instanceof UserFragmentItemView) {
            String title = ((UserFragmentItemView) v).getText();
            AnalyticsTracker.trackMinePageItem(getActivity(), title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Last counts response, null until the first successful load. onEventMainThread reuses it
     * instead of sending a new request.
     */
    private MyCounts myCounts = null;
    private MyCountsPresenter myCountsPresenter = new MyCountsPresenter();
    /**
     * Only success has an effect: it caches the response and repaints the badges. Errors and
     * request starts are ignored, so after a failure the badges keep their earlier values.
     */
    private MyCountsCallback myCountsCallback = new MyCountsCallback() {
        @Override
        public void onMyCountsLoaded(MyCounts response) {
            myCounts = response;
            updateCounts(myCounts);
        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onRequestStart(Cmd cmd, Message error) {

        }
    };

    /**
     * Adds every OrderCount entry into one order badge, with Wire.get turning a missing count into
     * 0. For entries of 2, absent and 5, the badge shows 7. Rejected journeys, coupons and
     * favorites each map from one field. The point tips use UserSession's total, not this
     * response.
     */
    public final void updateCounts(MyCounts response) {
        int orderCount = 0;
        for (OrderCount count : response.orderCount) {
            orderCount += Wire.get(count.orderCount, 0);
        }
        orderIndicator.setBadgeCount(orderCount);

        int rejectedJourneyCount = Wire.get(response.rejectJourneyCount, 0);
        journeyManageIndicator.setBadgeCount(rejectedJourneyCount);

        int couponCount = Wire.get(response.couponCount, 0);
        couponIndicator.setBadgeCount(couponCount);

        int favoriteCount = Wire.get(response.favoriteCount, 0);
        updateFavoriteView(favoriteCount);

        updateMyPointViews(UserSession.getInstance().getTotalPoint());
    }

    /**
     * Used when logged out: zeroes the four badges, resets PointsManager's points and empties the
     * point and favorite tips. The cached myCounts is left unchanged.
     */
    private void clearCounts() {
        couponIndicator.setBadgeCount(0);
        orderIndicator.setBadgeCount(0);
        journeyManageIndicator.setBadgeCount(0);
        commentManageIndicator.setBadgeCount(0);
        PointsManager.getInstance().resetPoints();
        updateMyPointViews(0);
        updateFavoriteView(0);

    }

    /**
     * A positive total becomes its digits and anything else an empty string, so 12 shows "12"
     * while 0 or a negative value shows nothing. All three point entries get the same text.
     */
    private void updateMyPointViews(int points) {
        String tips;
        if (points > 0) {
            tips = String.valueOf(points);
        } else {
            tips = "";
        }
        myPointView.setTips(tips);
        guideMyPointView.setTips(tips);
        myPointGuideView.setTips(tips);
    }

    /**
     * Same rule as the point tips, applied only to the guide favorite entry: 3 shows "3" and 0
     * shows nothing.
     */
    private void updateFavoriteView(int count) {
        String tips;
        if (count > 0) {
            tips = String.valueOf(count);
        } else {
            tips = "";
        }
        guideFavoriteView.setTips(tips);
    }

    private UserTipsApi userTipsApi = new UserTipsApi();
    /**
     * The notice flipper is shown and filled only for a non-null, non-empty tips list; a null or
     * empty list hides it. Errors change nothing, so any earlier tips stay on screen.
     */
    private UserTipsCallback userTipsCallback = new UserTipsCallback() {
        @Override
        public void onSuccess(UserTipsResponse response) {
            if (response.userTipsList != null && response.userTipsList.size() > 0) {
                noticeFlipper.setVisibility(View.VISIBLE);
                UserTipsView.showTips(noticeFlipper, response.userTipsList);
            } else {
                noticeFlipper.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onRequestStart(Cmd cmd, Message error) {

        }
    };


    /**
     * Expects the view to exist, as the delayed runnable in onResume checks. Scrolls the page back
     * to the top first. The flag is stored as false only when the overlay actually becomes
     * visible, which stops onResume from scheduling it again.
     */
    public final void showGuideGuidance() {
        ScrollView scrollView = getView().findViewById(R.id.scroll_view);
        scrollView.scrollTo(0, 0);
        if (!guideGuidanceView.isShown()) {
            guideGuidanceView.setVisibility(View.VISIBLE);
            AppSettingStore.saveBoolean("show_guide_mode_guidance", false);
        }
    }

}
