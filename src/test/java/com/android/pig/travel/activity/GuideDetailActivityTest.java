package com.android.pig.travel.activity;

import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideDetailActivityTest {
    @Before
    public void server() {
        ApiServer.ensureStarted();
    }

    @Test
    public void showsTheGuideAndTheGuidesJourneys() {
        GuideDetailActivity guide = Screens.open(GuideDetailActivity.class, RouterUtils.buildUrl("guide", new Pair<>("guide_no", 2001)));
        Await.until("the guide and the journeys", () -> Screens.texts(guide.listView).contains("东京一日游"));
        String shown = Screens.texts(guide.listView);
        assertTrue(shown, shown.contains("东京阿健"));
        assertTrue(shown, shown.contains("京都赏枫两日"));
        assertTrue(shown, !shown.contains("曼谷美食之夜"));
    }
}
