package com.android.pig.travel.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.android.pig.travel.R;
import com.android.pig.travel.fragment.DiscoverFragment;
import com.android.pig.travel.view.LiveVideoListView;
import com.roughike.bottombar.BottomBar;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The discover tab's live video page loads the server's live videos when it is selected. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverLiveVideoTest {

    @Test
    public void theLivePageListsTheLiveVideos() {
        ApiServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        BottomBar bar = main.findViewById(R.id.activity_main_bottom_bar);
        bar.selectTabAtPosition(bar.findPositionForTabWithId(R.id.tab_discover));
        Await.until("the discover tab", () -> discover(main) != null);
        DiscoverFragment discover = discover(main);
        ViewPager pages = discover.getView().findViewById(R.id.fragment_discover_view_pager);
        pages.setCurrentItem(2);
        LiveVideoListView live = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof LiveVideoListView) {
                live = (LiveVideoListView) pages.getChildAt(i);
            }
        }
        LiveVideoListView shown = live;
        Await.until("the live videos", () -> Screens.texts(shown).contains("清晨的浅草寺"));
        assertTrue(Screens.texts(shown).contains("正在直播"));
    }

    private static DiscoverFragment discover(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment && f.isVisible()) {
                return (DiscoverFragment) f;
            }
        }
        return null;
    }
}
