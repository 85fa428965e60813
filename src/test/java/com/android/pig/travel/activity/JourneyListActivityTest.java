/*
 * These tests cover the destination journey list. Each test loads the server settings into
 * SettingCache first, because the filter offers journey types from them, and then opens the list
 * by route. It changes one criterion through a popup, the filter window or the destination picker,
 * and waits for a known journey to leave or join the list. openJapan gives most tests the same
 * starting list, with its first journeys already shown.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.request.ConfigApi;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.view.ChooseDestinationView;
import com.android.pig.travel.view.popupwindow.ChooseDestinationWindow;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A destination's journeys, as the destination route opens them (hot cities, journey types, filter, search). */
@RunWith(RobolectricTestRunner.class)
public class JourneyListActivityTest {

    @Test
    public void theDestinationRouteListsItsPublishedJourneys() {
        JourneyListActivity list = openJapan();
        String shown = Screens.texts(list.getListView());
        assertTrue(shown.contains("京都赏枫两日"));
        assertFalse(shown.contains("曼谷美食之夜"));
    }

    @Test
    public void aTypeChosenInTheFilterListsOnlyThatType() {
        JourneyListActivity list = openJapan();
        Screens.click(list.findViewById(R.id.journey_list_filter));
        // The type filter is the application's latest popup window; its ListView holds the types.
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        // The list starts with "全部玩法", so position 1 is "长线游".
        assertTrue(Screens.texts(types).startsWith("全部玩法\n长线游\n"));
        types.performItemClick(null, 1, 1);
        // Waits on the other journey's removal, since the kept one was already shown.
        Await.until("the long journeys", () -> !Screens.texts(list.getListView()).contains("东京一日游"));
        assertTrue(Screens.texts(list.getListView()).contains("京都赏枫两日"));

        // a type with no journey here shows the empty state over the list
        Screens.click(list.findViewById(R.id.journey_list_filter));
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.list_view)).performItemClick(null, 2, 2);
        View empty = list.findViewById(R.id.error_view);
        // isShown also requires every parent to be visible, so the state must really be on screen.
        Await.until("the empty state", empty::isShown);
        assertTrue(Screens.texts(empty).contains(list.getString(R.string.journey_not_found)));
    }

    @Test
    public void aPriceChosenInTheFilterWindowListsOnlyThosePrices() {
        JourneyListActivity list = openJapan();
        // "筛选" is found by its text anywhere in the window.
        Screens.click(Screens.find(list.getWindow().getDecorView(), TextView.class, "筛选"));
        Await.until("the filter items", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The options fill in after the popup appears, so the test waits again.
        Await.until("the options", () -> Screens.find(filter, TextView.class, "1000元以上") != null);
        assertTrue(Screens.texts(filter).contains("行程天数"));
        Screens.click(Screens.find(filter, TextView.class, "1000元以上"));
        Screens.click(Screens.find(filter, TextView.class, "确定"));
        // Waits on the cheaper journey leaving; the dearer one must remain.
        Await.until("the dearer journeys", () -> !Screens.texts(list.getListView()).contains("东京一日游"));
        assertTrue(Screens.texts(list.getListView()).contains("京都赏枫两日"));
    }

    @Test
    public void anotherDestinationChosenInItsPickerListsItsJourneys() {
        JourneyListActivity list = openJapan();
        Screens.click(list.findViewById(R.id.journey_list_destination));
        Await.until("the destinations", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ChooseDestinationView picker = ((ChooseDestinationWindow) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow()).getDestinationView();
        // Asia (the first continent) is shown: its second country, then "全部" of that country.
        assertTrue(Screens.texts(picker.getSecondColumn()).contains("泰国"));
        picker.getSecondColumn().performItemClick(null, 1, 1);
        picker.getThirdColumn().performItemClick(null, 0, 0);
        // Waits for the Thai journey to join the list before checking that the Tokyo one has left.
        Await.until("Thailand's journeys", () -> Screens.texts(list.getListView()).contains("曼谷美食之夜"));
        assertFalse(Screens.texts(list.getListView()).contains("东京一日游"));
    }

    @Test
    public void aDestinationOpenedWithItsHeaderShowsTheDestination() {
        settingsLoaded();
        // The route asks for the country header with key_destination_pull_header, along with the
        // id and name.
        JourneyListActivity list = Screens.open(JourneyListActivity.class, RouterUtils.buildRoute("destination",
                new Pair<String, Object>("destinationId", 1L), new Pair<String, Object>("destinationName", "日本"),
                new Pair<String, Object>("key_destination_pull_header", true)));
        // countryHeader is set only once the header is built, so the test waits for it.
        Await.until("the header", () -> list.countryHeader != null);
        String header = Screens.texts(list.countryHeader);
        assertTrue(header.contains("Japan"));
        // The counts come from the server's test data: one guide and two journeys.
        assertTrue(header.contains("1位向导 · 2条玩法"));
        assertTrue(header.contains("京都"));
        Await.until("the journeys under it", () -> Screens.texts(list.getListView()).contains("东京一日游"));
        // the sort tab under the header opens the sorts
        BecomeGuideScreensTest.tap(ScreenTests.laidOut(list.getListView()), "排序");
        // The main looper runs 300 ms of posted work, so the sort popup is showing before the
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // a hot city of the header shows and opens its own list
        View kyoto = Screens.find(list.getListView(), TextView.class, "京都");
        // A true result means the hot city lies within the laid-out list, so the click hits a
        // visible view.
        assertTrue(kyoto.getGlobalVisibleRect(new android.graphics.Rect()));
        Screens.click(kyoto);
        // The city starts a new list carrying its own name as destinationName.
        assertEquals("京都", shadowOf(list).getNextStartedActivity().getStringExtra("destinationName"));
    }

    /** The settings that the main screen loads at start: the journey types that the filter offers. */
    private static void settingsLoaded() {
        ApiServer.ensureStarted();
        // Requests the settings and waits until the cache holds a non-empty JSON, which the filter
        // reads its types from.
        ConfigApi.getInstance().requestSetting("0");
        Await.until("the settings", () -> !SettingCache.getSettingJson().isEmpty());
    }

    private static JourneyListActivity openJapan() {
        settingsLoaded();
        // The route is built from the name and id 1, and the list is then waited on until it shows
        // a journey.
        JourneyListActivity list = Screens.open(JourneyListActivity.class, RouterUtils.buildUrl("日本", 1L));
        Await.until("the journeys", () -> Screens.texts(list.getListView()).contains("东京一日游"));
        return list;
    }
}
