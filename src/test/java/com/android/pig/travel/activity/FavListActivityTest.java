/*
 * Checks that a journey added as a favourite through FavoriteApi appears on the favourites list
 * screen. Before each test, the local API server is started and a user logs in. The test adds
 * journey 3003 with a listener attached, waits for onSuccess to set a flag, detaches the listener,
 * then opens the list and waits for the journey's title among its rows.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertTrue;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.request.FavoriteApi;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FavoriteType;
import com.squareup.wire.Message;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavListActivityTest {
    @Before
    public void loggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13800000001", "123456");
    }

    @Test
    public void showsTheJourneyThatTheUserKept() {
        // the journey screen's favourite button sends this
        boolean[] added = new boolean[1];
        RequestCallback listener = new RequestCallback() {
            @Override
            public void onSuccess() {
                added[0] = true;
            }

            @Override
            public void onRequestStart(Cmd cmd, Message body) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        };
        // The listener is attached before the add is sent so that it cannot miss the success call.
        FavoriteApi.getInstance().addListener(listener);
        FavoriteApi.getInstance().addFavorite(FavoriteType.FAVORITE_TYPE_JOURNEY, 3003, null, null);
        Await.until("the favourite", () -> added[0]);
        // FavoriteApi is a single shared instance, so the listener is taken off before the list
        // screen makes its own requests.
        FavoriteApi.getInstance().removeListener(listener);
        FavListActivity favourites = Screens.open(FavListActivity.class, RouterUtils.buildUrl("fav_list"));
        Await.until("the favourites", () -> Screens.texts(favourites.getRecyclerView()).contains("曼谷美食之夜"));
        assertTrue(Screens.texts(favourites.getRecyclerView()).contains("曼谷美食之夜"));
    }
}
