/*
 * Hosts the app's main screen: a splash fragment first, then a bottom bar whose tabs swap cached
 * fragments inside one container. initViews shows the splash, builds the bar, and registers
 * listeners with the unread-count, order-count, points and operation-ad singletons. It then fires
 * a series of startup requests, and onDestroy removes those same listeners. Counts pushed by the
 * singletons feed the badge and tab-highlight helpers. A deep link in the launch intent is routed
 * only after the splash finishes or the intro returns OK, while onNewIntent rebuilds the bar and
 * routes at once.
 */
package com.android.pig.travel.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.widget.Toast;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.OperationAdCallback;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.manager.ItineraryUpdateManager;
import com.android.pig.travel.manager.ConfirmingOrderCountMonitor;
import com.android.pig.travel.manager.PointsManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.AllDestinationRequester;
import com.android.pig.travel.request.ConfigApi;
import com.android.pig.travel.request.OperationAdPresenter;
import com.android.pig.travel.request.VersionCheckApi;
import com.android.pig.travel.fragment.BaseFragment;
import com.android.pig.travel.fragment.ConversationFragment;
import com.android.pig.travel.fragment.DestinationFragment;
import com.android.pig.travel.fragment.DiscoverFragment;
import com.android.pig.travel.fragment.HomeFragment;
import com.android.pig.travel.fragment.OrderListFragment;
import com.android.pig.travel.fragment.SplashFragment;
import com.android.pig.travel.fragment.UserFragment;
import com.android.pig.travel.fragment.WalletFragment;
import com.android.pig.travel.monitor.event.ReloadEvent;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.DownloadUtils;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.view.OperationPopupWindow;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetSettingResponse;
import com.obririx.api.business.protobuf.OperationAD;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarTab;
import com.roughike.bottombar.OnTabSelectListener;
import com.squareup.wire.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home activity.
 */
public class MainActivity extends BaseActivity {
    private BottomBar bottomBar;
    /**
     * Id of the tab whose fragment is shown; it starts at 0, which matches no cached fragment, so
     * the first selection hides nothing.
     */
    private int currentTabId;
    /**
     * One fragment per tab id, created lazily on first selection and then reused, so a hidden tab
     * keeps its fragment.
     */
    private SparseArray<BaseFragment> fragmentCache = new SparseArray<>();
    /**
     * True for two seconds after a first back press; a second press inside that window runs exit
     * handling.
     */
    boolean exitPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.main_activity);

        // A fresh splash fragment is made on each initViews call; its callbacks check isDestroyed
        // because they can fire after the activity has gone.
        splashFragment = new SplashFragment();
        splashFragment.setCallback(new SplashFragment.SplashCallback() {
            @Override
            public void onSplashError(String message) {
                if (isDestroyed()) {
                    return;
                }

                if (splashFragment != null) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(splashFragment)
                            .commitAllowingStateLoss();
                }

                // The error message itself is handed to the router as a url, after the splash is
                // hidden.
                RouterUtils.openUrl(MainActivity.this, message, false, 0);
            }

            @Override
            public void onSplashFinish() {
                if (isDestroyed()) {
                    return;
                }

                if (splashFragment != null) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .hide(splashFragment)
                            .commitAllowingStateLoss();
                }

                // On first launch the version name is saved and the intro screen runs with request
                // code 209; onActivityResult routes the launch intent only once that returns OK,
                // so deep links wait until after the intro.
                if (CommonUtils.isFirstLaunch()) {
                    AppSettingStore.saveString("version_name", DeviceInfo.getVersionName());
                    startActivityForResult(new Intent(MainActivity.this, IntroActivity.class), 209);
                } else {
                    handleIntent(getIntent());
                }
            }
        });

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment was just created above, so this takes the add branch into the splash
        // container.
        if (splashFragment.isAdded()) {
            transaction.show(splashFragment);
        } else {
            transaction.add(R.id.splash_fragment, splashFragment);
        }
        transaction.commitAllowingStateLoss();
        // Runs the transaction now rather than later, so the splash is attached before the bottom
        // bar and listeners are set up.
        getSupportFragmentManager().executePendingTransactions();

        bottomBar = findViewById(R.id.activity_main_bottom_bar);
        // Optional extra naming a tab id to select; 0 keeps the bar's own default.
        int defaultTab = getIntent().getIntExtra("main_activity_tab", 0);
        initBottomBar(defaultTab);
        // Each listener registered here is removed in onDestroy; updateTabState then paints the
        // current counts once right away.
        ConversationTypeUtil.getInstance().addObserver(unreadCountListener);
        ConfirmingOrderCountMonitor.getInstance().addObserver(orderCountListener);
        PointsManager.getInstance().addListener(userCountListener);
        OperationAdPresenter.getInstance().addListener(adListener);
        updateTabState();

        // 申请权限
        if (!PermissionHelper.hasPermission(this, Manifest.permission.READ_PHONE_STATE) ||
                !PermissionHelper.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // If either permission is missing, both are requested with code 17, and the brightness
            // and notification setup below is skipped for this launch.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 17);

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both tasks wait 200 ms on a Handler bound to the main looper, and brightness is
                // changed only when WRITE_SETTINGS is already granted.
                new Handler().postDelayed(new Runnable() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void run() {
                        if (PermissionHelper.hasPermission(MainActivity.this, Manifest.permission.WRITE_SETTINGS)) {
                            SystemUtils.setScreenBrightness(MainActivity.this);
                        }
                    }
                }, 200);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                new Handler().postDelayed(new Runnable() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void run() {
                        SystemUtils.systemNotificationRegister(MainActivity.this.getApplicationContext());
                    }
                }, 200);
            }
        }

        OperationAD operationAD = SettingCache.getOperationAd();
        // With a cached ad, its id, pull time and extended info are sent as a pull request; with
        // none, a full ad request is made.
        if (operationAD == null) {
            OperationAdPresenter.getInstance().requestOperationAd();
        } else {
            OperationAdPresenter.getInstance().requestOperationAdPull(
                    operationAD.id, operationAD.pullTime, operationAD.extendedInfo);
        }

        // 获取当前最新的用户信息
        UserSession.getInstance().refreshUserInfo();
        ConfirmingOrderCountMonitor.getInstance().register();
        PointsManager.getInstance().loadPoints();

        // 请求最新配置
        GetSettingResponse settingResponse = SettingCache.getSettingResponse();
        // Sends the cached settings version, or "0" when no settings are cached.
        ConfigApi.getInstance().requestSetting(settingResponse != null ? settingResponse.version : "0");

        // 行程刷新
        ItineraryUpdateManager.getInstance().refresh();

        // 请求全量目的地
        long lastUpdateTime = AppSettingStore.getLong("all_destination_update_time");
        long currentTime = DateUtils.currentTimeSeconds();

        // at most once a day (86400 seconds)
        if (currentTime - lastUpdateTime >= 86400L) {
            new AllDestinationRequester().queryAllDestinations();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 49374 carries its text under SCAN_RESULT; a non-empty value is parsed as a
        // Uri and routed, and any exception from that is only printed.
        if (resultCode == RESULT_OK
                && requestCode == 49374) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(result)) {
                try {
                    Uri uri = Uri.parse(result);
                    if (uri != null) {
                        RouterUtils.openUrl(context, uri.toString(), false, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return;
        }

        // 209 is the intro screen's request code; only an OK result routes the launch intent, and
        // any other result leaves it unrouted.
        if (resultCode == RESULT_OK
                && requestCode == 209) {
            handleIntent(getIntent());
        }
    }

    /**
     * Routes a deep link by reading the url query parameter of the intent's data Uri; e.g. data
     * ending in ?url=abc opens abc. A null intent, no data or an empty parameter does nothing.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Uri data = intent.getData();
        if (data != null) {
            String jumpUrl = data.getQueryParameter("url");
            if (!TextUtils.isEmpty(jumpUrl)) {
                RouterUtils.openUrl(this, Uri.parse(jumpUrl).toString(), false, 0);
            }
        }
    }

    /**
     * Repaints the message badge and the order and me highlights from current singleton values; a
     * logged-out user gets the badge cleared instead of a count.
     */
    private void updateTabState() {
        if (UserSession.getInstance().isLoggedIn()) {
            ChatManager.getInstance().notifyConversationChanged();
            setMessageBadge(ChatManager.getInstance().getUnreadCount());
        } else {
            clearMessageBadge();
        }

        updateOrderTab(ConfirmingOrderCountMonitor.getInstance().getCount());
        updateMeTab(PointsManager.getInstance().getPoints());
    }

    /**
     * Highlights the order tab only when the count is positive and guide features are on; e.g. a
     * count of 3 for a non-guide user deselects it.
     */
    private void updateOrderTab(int count) {
        if (count > 0 && UserSession.getInstance().canUseGuideFeatures()) {
            selectTab(R.id.tab_order);
        } else {
            deselectTab(R.id.tab_order);
        }
    }

    /**
     * Any positive points count asks for the highlight. At zero or below it is asked for when the
     * ID-verify text equals the fixed not-verified label, or any of email, mobile suffix, nickname
     * or introduction is empty. The result is then dropped unless guide features are on; e.g. 0
     * points, an empty nickname and a guide user give a highlight.
     */
    private void updateMeTab(int count) {
        boolean hasRedInfo = true;

        if (count <= 0) {
            UserSession userSession = UserSession.getInstance();

            hasRedInfo = (userSession.getIdVerifyText().equals("未验证")
                    || TextUtils.isEmpty(userSession.getEmail())
                    || TextUtils.isEmpty(userSession.getMobileSuffix())
                    || TextUtils.isEmpty(userSession.getNickname()))
                    || TextUtils.isEmpty(userSession.getIntroduction());
        }

        hasRedInfo = hasRedInfo && UserSession.getInstance().canUseGuideFeatures();

        if (hasRedInfo) {
            selectTab(R.id.tab_me);
        } else {
            deselectTab(R.id.tab_me);
        }
    }

    /**
     * The badge update is posted through runOnUiThread; counts of zero or below clear the badge.
     */
    private ConversationTypeUtil.UnreadCountListener unreadCountListener = new ConversationTypeUtil.UnreadCountListener() {
        @Override
        public void onUnreadCountChanged(final int count) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count > 0) {
                        setMessageBadge(count);
                    } else {
                        clearMessageBadge();
                    }
                }
            });
        }
    };

    /**
     * Unlike the unread listener, these two call the tab helpers directly on whatever thread
     * delivers the change.
     */
    private ConfirmingOrderCountMonitor.CountListener orderCountListener = new ConfirmingOrderCountMonitor.CountListener() {
        @Override
        public void onCountChanged(int value) {
            updateOrderTab(value);
        }
    };

    private PointsManager.PointsListener userCountListener = new PointsManager.PointsListener() {
        @Override
        public void onPointsChanged(int count) {
            updateMeTab(count);
        }
    };

    /**
     * Re-reads the tab extra from the new intent, rebuilds the bar, repaints tab state and routes
     * any deep link at once, without waiting on the splash.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        int defaultTab = intent.getIntExtra("main_activity_tab", 0);
        initBottomBar(defaultTab);
        updateTabState();

        handleIntent(intent);
    }

    /**
     * Loads the guide or normal tab set with a dark or white background, depending on guide
     * features, then installs the tab listener; it runs again on each new intent, so the tab set
     * follows the current user mode.
     */
    private void initBottomBar(int defaultTab) {
        if (UserSession.getInstance().canUseGuideFeatures()) {
            bottomBar.setItems(R.xml.guide_mode_bottom_bar);
            bottomBar.setBackgroundColor(Color.parseColor("#332f2f"));
        } else {
            bottomBar.setItems(R.xml.normal_mode_bottom_bar);
            bottomBar.setBackgroundColor(Color.WHITE);
        }

        // On each selection the shown fragment is hidden, the selected tab's fragment is created
        // if absent, then shown or added to the container, and an analytics event is sent.
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                if (tabId > 0) {
                    int oldTabId = currentTabId;

                    // Reselecting the current tab skips the hide, so its fragment is simply shown
                    // again.
                    if (tabId > 0 && tabId != oldTabId) {
                        BaseFragment oldFragment = fragmentCache.get(oldTabId);

                        if (oldFragment != null) {
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .hide(oldFragment)
                                    .commitAllowingStateLoss();
                        }
                    }

                    BaseFragment newFragment = fragmentCache.get(tabId);

                    if (newFragment == null) {
                        // An id not listed leaves newFragment null; that null is cached under the
                        // id, nothing is shown, and currentTabId still moves to it.
                        switch (tabId) {
                            case R.id.tab_destination:
                                newFragment = new DestinationFragment();
                                break;
                            case R.id.tab_discover:
                                newFragment = new DiscoverFragment();
                                break;
                            case R.id.tab_finance:
                                newFragment = new WalletFragment();
                                break;
                            case R.id.tab_home:
                                newFragment = new HomeFragment();
                                break;
                            case R.id.tab_me:
                                newFragment = new UserFragment();
                                break;
                            case R.id.tab_message:
                                newFragment = new ConversationFragment();
                                break;
                            case R.id.tab_order:
                                newFragment = new OrderListFragment();
                                break;
                            default:
                                break;
                        }

                        fragmentCache.put(tabId, newFragment);
                    }

                    currentTabId = tabId;

                    if (newFragment != null) {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        if (newFragment.isAdded()) {
                            transaction.show(newFragment);
                        } else {
                            transaction.add(R.id.container, newFragment);
                        }
                        transaction.commitAllowingStateLoss();
                        // Executed immediately, so isAdded is accurate by the next selection.
                        getSupportFragmentManager().executePendingTransactions();
                    }
                }

                // The event is sent on every callback, including ids at or below zero; any id not
                // matched below sends an empty area_name.
                Map<String, String> params = new HashMap<>();
                params.put("page_name", "app底部tab");

                String areaName = "";

                if (tabId == R.id.tab_home) {
                    areaName = "首页";
                } else if (tabId == R.id.tab_destination) {
                    areaName = "目的地";
                } else if (tabId == R.id.tab_discover) {
                    areaName = "发现";
                } else if (tabId == R.id.tab_message) {
                    areaName = "消息页";
                } else if (tabId == R.id.tab_me) {
                    areaName = "我";
                } else if (tabId == R.id.tab_order) {
                    areaName = "订单";
                } else if (tabId == R.id.tab_finance) {
                    areaName = "收入";
                }

                params.put("page_tab1", AnalyticsTracker.currentUserMode());
                params.put("area_name", areaName);
                AnalyticsTracker.trackEvent(MainActivity.this, params);

            }
        });

        // Only a positive tab id from the intent triggers a selection; 0 leaves the bar's default
        // tab.
        if (defaultTab > 0) {
            bottomBar.selectTabAtPosition(bottomBar.findPositionForTabWithId(defaultTab));
        }
    }

    @Override
    protected void onResume() {
        // On every resume the order-count monitor is registered again, and a logged-out user has
        // the message badge cleared.
        super.onResume();

        // keep login state update
        if (!UserSession.getInstance().isLoggedIn()) {
            clearMessageBadge();
        }

        ConfirmingOrderCountMonitor.getInstance().register();
    }

    /**
     * selectTab and deselectTab toggle a tab's selected state to flag the order and me tabs; an id
     * missing from the current tab set is ignored.
     */
    private void selectTab(int tabId) {
        BottomBarTab tab = bottomBar.getTabWithId(tabId);

        if (tab != null) {
            tab.setTabSelected(true);
        }
    }

    private void deselectTab(int tabId) {
        BottomBarTab tab = bottomBar.getTabWithId(tabId);

        if (tab != null) {
            tab.setTabSelected(false);
        }
    }

    /**
     * The message tab is looked up on each call because initBottomBar may have replaced the items;
     * clearing sets its count to 0.
     */
    private void setMessageBadge(int count) {
        BottomBarTab tab = bottomBar.getTabWithId(R.id.tab_message);

        if (tab != null) {
            tab.setBadgeCount(count);
        }
    }

    private void clearMessageBadge() {
        BottomBarTab tab = bottomBar.getTabWithId(R.id.tab_message);

        if (tab != null) {
            tab.setBadgeCount(0);
        }
    }


    /**
     * Shared by the splash callbacks and onDestroy, which detaches the callback.
     */
    SplashFragment splashFragment;

    /**
     * EventBus delivers this on the main thread; the loading view shows for 1200 ms and is then
     * hidden, whatever else has happened meanwhile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowLoadingPageEvent(ReloadEvent event) {
        showLoadingView();

        SystemUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingView();
            }
        }, 1200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes each listener added in initViews and detaches the splash callback.
        ConversationTypeUtil.getInstance().removeObserver(unreadCountListener);
        ConfirmingOrderCountMonitor.getInstance().removeObserver(orderCountListener);
        PointsManager.getInstance().removeListener(userCountListener);
        OperationAdPresenter.getInstance().removeListener(adListener);
        splashFragment.setCallback(null);
    }


    /**
     * The first back press shows a hint and sets exitPending, which a Timer resets after 2000 ms
     * on its own thread; a second press inside that window calls clearCachesAndBroadcast. Back is
     * always consumed, and every other key returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPending) {
                exitPending = true;

                Toast.makeText(MainActivity.this, getString(R.string.app_return_click_title), Toast.LENGTH_SHORT).show();

                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }

                }, 2000);
            } else {
                SystemUtils.clearCachesAndBroadcast();
            }

            return true;
        }

        return false;
    }

    /**
     * A loaded ad is shown in a popup over the root view after 200 ms, and errors are ignored.
     */
    private OperationAdCallback adListener = new OperationAdCallback() {
        @Override
        public void onOperationAdLoaded(OperationAD data) {
            final OperationAD copy = data;
            SystemUtils.postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    OperationPopupWindow opw = new OperationPopupWindow(MainActivity.this);
                    opw.showOperation(copy, findViewById(R.id.root_view));
                }
            }, 200);
        }

        @Override
        public void onError(int code, String msg) {
        }

        // When a request starts, a version-update listener is handed to
        // VersionCheckApi.notifyListeners; its onUpdate shows a two-button dialog whose supplied
        // click listener starts a download from the given url.
        @Override
        public void onRequestStart(Cmd cmd, Message message) {
            VersionCheckApi.notifyListeners(new VersionCheckApi.VersionUpdateListener() {
                @Override
                public void onUpdate(String version, final String url) {
                    DialogUtils.showTwoButtonDialog(getString(R.string.update_version_title), version,
                            getString(R.string.update_now), getString(R.string.update_later),
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DownloadUtils.startDownload(MainActivity.this, url);
                        }
                    }).show();
                }
            });
        }
    };
}
