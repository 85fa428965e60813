/*
 * Launches the main screen, selects the discover tab and waits for a visible discover fragment. It
 * then moves the fragment's pager to its third page. The live video list is found among the
 * pager's children by type and must show the server's video title and the 正在直播 label.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.android.pig.travel.R;
import com.android.pig.travel.fragment.DiscoverFragment;
import com.android.pig.travel.view.LiveVideoListView;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discover tab's live video page loads the server's live videos when it is selected. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverLiveVideoTest {

    @Test
    public void theLivePageListsTheLiveVideos() {
        ApiServer.ensureStarted();
        MainActivity main = Screens.launch();
        Screens.select(main, R.id.tab_discover);
        Await.until("the discover tab", () -> discover(main) != null);
        DiscoverFragment discover = discover(main);
        ViewPager pages = discover.getView().findViewById(R.id.fragment_discover_view_pager);
        // Index 2 is the third page, counting from 0.
        pages.setCurrentItem(2);
        LiveVideoListView live = null;
        // The children are matched by type rather than taken by position, and the last match wins.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i) instanceof LiveVideoListView) {
                live = (LiveVideoListView) pages.getChildAt(i);
            }
        }
        // An effectively final copy so the lambda below can read it.
        LiveVideoListView shown = live;
        Await.until("the live videos", () -> Screens.texts(shown).contains("清晨的浅草寺"));
        assertTrue(Screens.texts(shown).contains("正在直播"));
    }

    /**
     * Returns null until a DiscoverFragment is visible, which makes it usable as the wait
     * condition.
     */
    private static DiscoverFragment discover(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoverFragment && f.isVisible()) {
                return (DiscoverFragment) f;
            }
        }
        return null;
    }
}
