/*
 * Launches MainActivity and checks the home tab's data from the API server, the switch of every
 * tab to its fragment, the guide-mode tabs, the first-launch intro and the me tab. Requests are
 * answered on the server's threads and their results are delivered on the main looper, so await
 * keeps advancing the looper's clock and sleeping until a condition holds. Around each test the
 * pending map inside RequestDispatcher, read by reflection, is compared. Requests already pending
 * when a test begins are recorded as dropped, and after the test ends it waits until no other
 * request remains.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.fragment.ConversationFragment;
import com.android.pig.travel.fragment.DestinationFragment;
import com.android.pig.travel.fragment.DiscoverFragment;
import com.android.pig.travel.fragment.HomeFragment;
import com.android.pig.travel.fragment.OrderListFragment;
import com.android.pig.travel.fragment.UserFragment;
import com.android.pig.travel.fragment.WalletFragment;
import com.android.pig.travel.net.RequestDispatcher;
import com.android.pig.travel.util.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** The app starts from its manifest at the home tab, with the API server's data and banners; each tab opens its fragment. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void server() {
        ApiServer.ensureStarted();
    }

    /** The requests left unanswered by earlier tests, whose answers were dropped with their looper. */
    private final Set<Object> dropped = new HashSet<>();

    @Before
    public void noteDropped() throws Exception {
        // Anything pending at this point belongs to an earlier test, so only requests made after
        // this point must be answered.
        dropped.addAll(pending().keySet());
    }

    /**
     * The requests of this test all answer within it: an answer left on the main looper would
     * otherwise run while Robolectric sets up the next test, before it has an ActivityThread.
     */
    @After
    public void settle() throws Exception {
        // The map is the live field value, so the condition sees requests leave it as their
        // answers arrive.
        Map<?, ?> requests = pending();
        await(() -> dropped.containsAll(requests.keySet()));
    }

    private static Map<?, ?> pending() throws Exception {
        // The field is private and is read by reflection; renaming it in RequestDispatcher makes
        // this lookup throw NoSuchFieldException.
        Field pending = RequestDispatcher.class.getDeclaredField("pending");
        pending.setAccessible(true);
        return (Map<?, ?>) pending.get(RequestDispatcher.getInstance());
    }

    /** Runs the main looper (and its clock) until done, while the server answers on other threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds, each advancing looper time by 50 ms and sleeping 10 ms, which gives
        // about 10 s of looper time and 2 s of real time before the assertion below fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Checking once more turns a timeout into a failed test instead of a silent return.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the visible fragment in R.id.container, or null while none is shown; instanceof on
     * null is false, so an await on it keeps trying.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void startShowsTheHomeTabWithTheServersData() throws Exception {
        MainActivity activity = Screens.launch();
        Fragment home = shown(activity);
        assertTrue(home instanceof HomeFragment);
        RecyclerView list = home.getView().findViewById(R.id.home_recycler_view);
        // the header of banners and journey types, then the server's home sections
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // the banners, one page each; a tap on the first opens its destination
        await(() -> activity.findViewById(R.id.home_banner_horizon_scroll_layout) != null
                && ((ViewGroup) activity.findViewById(R.id.home_banner_horizon_scroll_layout)).getChildCount() == 3);
        // The child at index 0 is the first banner page, and its image is the view that takes the
        // click.
        Screens.click(((ViewGroup) activity.findViewById(R.id.home_banner_horizon_scroll_layout)).getChildAt(0)
                .findViewById(R.id.home_banner_image));
        // The first banner's destination id in the server's data is "1".
        assertEquals("1", Screens.started(activity, JourneyListActivity.class).getIntent().getStringExtra("destinationId"));
    }

    private static void select(MainActivity activity, int tabId, Class<?> fragment) throws Exception {
        // The fragments swap after the tab is selected, so select waits until the container shows
        // an instance of the expected class.
        Screens.select(activity, tabId);
        await(() -> fragment.isInstance(shown(activity)));
    }

    @Test
    public void eachTabOpensItsFragment() throws Exception {
        MainActivity activity = Screens.launch();
        // Each call waits for its fragment before the next tab is selected, so the switches happen
        // in exactly this order.
        select(activity, R.id.tab_destination, DestinationFragment.class);
        select(activity, R.id.tab_discover, DiscoverFragment.class);
        select(activity, R.id.tab_message, ConversationFragment.class);
        select(activity, R.id.tab_me, UserFragment.class);
        select(activity, R.id.tab_home, HomeFragment.class);
    }

    @Test
    public void aGuideInGuideModeHasTheOrderAndFinanceTabsAndTheScheduleEntry() throws Exception {
        // Guide mode is set before launch so that the activity builds the guide's tabs.
        ScreenTests.login("13900000001");
        CommonUtils.setGuideMode(true);
        MainActivity activity = Screens.launch();
        select(activity, R.id.tab_finance, WalletFragment.class);
        select(activity, R.id.tab_order, OrderListFragment.class);
        // 筛选 offers the orders by state
        BecomeGuideScreensTest.tap(shown(activity).getView().findViewById(R.id.tool_bar), "筛选");
        // The filter opens a popup window, which is found through the application's shadow.
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        select(activity, R.id.tab_me, UserFragment.class);
        android.view.View schedule = shown(activity).getView().findViewById(R.id.user_fragment_schedule);
        // The schedule entry must be visible to a guide in guide mode.
        assertTrue(schedule.isShown());
        Screens.click(schedule);
        assertEquals(ScheduleListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstLaunchShowsTheIntroUntilItsLastPageIsTapped() throws Exception {
        MainActivity activity = Screens.launch();
        // The privacy dialog of a first launch agreed to, the splash ends with the intro for request 209.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        java.util.concurrent.atomic.AtomicReference<org.robolectric.shadows.ShadowActivity.IntentForResult> started =
                new java.util.concurrent.atomic.AtomicReference<>();
        // Started activities are taken one by one, and only the one with request code 209 is kept,
        // since other screens may have started first.
        await(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && next.requestCode == 209) {
                started.set(next);
            }
            return started.get() != null;
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult intro = started.get();
        assertEquals(IntroActivity.class.getName(), intro.intent.getComponent().getClassName());
        IntroActivity pages = Robolectric.buildActivity(IntroActivity.class, intro.intent).setup().get();
        android.support.v4.view.ViewPager pager = pages.findViewById(R.id.viewpager);
        // The intro has three pages, so its last page is at index 2.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Idling the looper lets the pager lay out the page it was moved to.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks each pager child that has a click listener instead of looking up the last page's
        // view by id.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        // The last page's tap finishes the intro with RESULT_OK for its caller.
        assertTrue(pages.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(pages).getResultCode());
    }

    @Test
    public void theMeTabsTilesShowTheirTitlesAndItsHeaderOpensTheLogin() throws Exception {
        MainActivity activity = Screens.launch();
        select(activity, R.id.tab_me, UserFragment.class);
        android.view.View me = shown(activity).getView();
        // Each tile title is matched together with its trailing newline.
        assertTrue(Screens.texts(me).contains("我的订单\n"));
        assertTrue(Screens.texts(me).contains("优惠券\n"));
        // When no user is logged in the header shows the click-to-login text, and tapping it
        // starts LoginActivity.
        BecomeGuideScreensTest.tap(me, activity.getString(R.string.click_to_login_text));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
