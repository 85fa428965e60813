/*
 * These tests check the journey detail screen against the local ApiServer. One opens journey 3001
 * by its route URL and checks its title and guide name. The other logs a user in, taps a journey
 * on the home tab, adds it as a favourite, and checks the favourites list under the me tab before
 * and after the favourite is cancelled, each step waiting on the confirmation toast or the list's
 * text.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JourneyDetailActivityNewTest {
    @Before
    public void server() {
        ApiServer.ensureStarted();
    }

    /**
     * Builds the "journey" route with the number under journey_no and opens the screen from it.
     */
    private JourneyDetailActivityNew open(long journeyNo) {
        return Screens.open(JourneyDetailActivityNew.class, RouterUtils.buildUrl("journey", new Pair<>("journey_no", journeyNo)));
    }

    @Test
    public void showsTheJourney() {
        JourneyDetailActivityNew journey = open(3001);
        Await.until("the journey", () -> Screens.texts(journey.recyclerView).contains("东京一日游"));
        assertTrue(Screens.texts(journey.recyclerView).contains("东京阿健"));
    }

    @Test
    public void aFavouriteReachesTheFavouritesListAndItsCancelLeavesIt() {
        ScreenTests.login("13800000001");
        // the journey, tapped in the home tab's 精选玩法
        MainActivity main = Screens.launch();
        View home = main.findViewById(R.id.home_recycler_view);
        Await.until("the home's journeys", () -> Screens.texts(home).contains("京都赏枫两日"));
        BecomeGuideScreensTest.tap(ScreenTests.laidOut(home), "京都赏枫两日");
        // The home tap starts the detail screen, which Screens.started builds from the queued
        // intent.
        JourneyDetailActivityNew journey = Screens.started(main, JourneyDetailActivityNew.class);
        Await.until("the journey", () -> Screens.texts(journey.recyclerView).contains("京都赏枫两日"));
        Screens.click(journey.findViewById(R.id.journey_detail_right_fav_btn));
        // The expected toast is read from the app's strings, so the check follows the resource
        // text.
        String added = journey.getString(R.string.add_fav_success);
        Await.until("the favourite", () -> added.equals(ShadowToast.getTextOfLatestToast()));

        Screens.select(main, R.id.tab_me);
        // favourites builds a new FavListActivity on each call, so the second list loads after the
        // cancel.
        FavListActivity favourites = favourites(main);
        Await.until("the favourites", () -> Screens.texts(favourites.getRecyclerView()).contains("京都赏枫两日"));

        // The same detail screen is still alive, so its button now turns the favourite off.
        Screens.click(journey.findViewById(R.id.journey_detail_right_fav_btn));
        String cancelled = journey.getString(R.string.cancel_fav_success);
        Await.until("the cancel", () -> cancelled.equals(ShadowToast.getTextOfLatestToast()));
        FavListActivity after = favourites(main);
        // The loaded list's end shows under its rows.
        Await.until("the favourites", () -> Screens.texts(after.getRecyclerView()).contains("没有更多了"));
        assertFalse(Screens.texts(after.getRecyclerView()).contains("京都赏枫两日"));
    }

    /** 我的收藏, tapped in the 我 tab. */
    private static FavListActivity favourites(MainActivity main) {
        // The me tab's entry exists only after the tab has built its content, so the wait comes
        // before the click.
        Await.until("the me tab", () -> main.findViewById(R.id.user_mode_my_favorite) != null);
        Screens.click(main.findViewById(R.id.user_mode_my_favorite));
        return Screens.started(main, FavListActivity.class);
    }
}
