package com.android.pig.travel.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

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
        Screens.login("86-13800000001", "123456");
        JourneyDetailActivityNew journey = open(3002);
        Await.until("the journey", () -> Screens.texts(journey.recyclerView).contains("京都赏枫两日"));
        Screens.click(journey.findViewById(R.id.journey_detail_right_fav_btn));
        String added = journey.getString(R.string.add_fav_success);
        Await.until("the favourite", () -> added.equals(ShadowToast.getTextOfLatestToast()));

        FavListActivity favourites = Screens.open(FavListActivity.class, RouterUtils.buildUrl("fav_list"));
        Await.until("the favourites", () -> Screens.texts(favourites.getRecyclerView()).contains("京都赏枫两日"));

        Screens.click(journey.findViewById(R.id.journey_detail_right_fav_btn));
        String cancelled = journey.getString(R.string.cancel_fav_success);
        Await.until("the cancel", () -> cancelled.equals(ShadowToast.getTextOfLatestToast()));
        FavListActivity after = Screens.open(FavListActivity.class, RouterUtils.buildUrl("fav_list"));
        // The loaded list's end shows under its rows.
        Await.until("the favourites", () -> Screens.texts(after.getRecyclerView()).contains("没有更多了"));
        assertFalse(Screens.texts(after.getRecyclerView()).contains("京都赏枫两日"));
    }
}
