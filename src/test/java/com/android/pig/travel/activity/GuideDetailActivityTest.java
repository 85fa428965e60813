/*
 * Opens guide detail pages from the local API server by guide number and checks what their list
 * shows. Guide 2001's page shows the guide and its own journeys but not another guide's journey.
 * Guide 2002's page has a circle row with two images that opens the circle screen. For a number
 * that matches no guide, the consult button still starts trip selection. The circleRow helper
 * builds each adapter row and returns the first one that holds the image grid.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;
import android.view.View;
import android.widget.GridView;

import com.android.pig.travel.R;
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
        // A journey from a different guide must be absent, which shows the list is filtered to
        // this guide.
        assertTrue(shown, !shown.contains("曼谷美食之夜"));
    }

    @Test
    public void theGuidesCircleRowShowsItsImagesAndOpensTheCircle() {
        GuideDetailActivity guide = Screens.open(GuideDetailActivity.class, RouterUtils.buildUrl("guide", new Pair<>("guide_no", 2002)));
        Await.until("the circle row", () -> circleRow(guide) != null);
        // The grid's adapter count is the number of circle images the row holds.
        assertEquals(2, ((GridView) circleRow(guide).findViewById(R.id.image_container)).getAdapter().getCount());
        Screens.click(circleRow(guide));
        // The circle screen receives the guide number as a string extra, although the route was
        // built with an int.
        assertEquals("2002", Screens.started(guide, GuideDetailCircleActivity.class).getIntent().getStringExtra("guide_no"));
    }

    @Test
    public void theConsultButtonWorksWhenTheGuideFailedToLoad() {
        ScreenTests.login("13800000001");
        // no guide has this number, so the guide's detail fails
        GuideDetailActivity guide = Screens.open(GuideDetailActivity.class, RouterUtils.buildUrl("guide", new Pair<>("guide_no", 9999)));
        Screens.tap(guide.btnConsult);
        assertEquals(SelectTripActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Asks the adapter's getView for each position, so rows are found whether or not they are laid
     * out on screen. Returns null while the adapter is unset or when no row has the image
     * container.
     */
    private static View circleRow(GuideDetailActivity guide) {
        for (int i = 0; guide.listView.getAdapter() != null && i < guide.listView.getAdapter().getCount(); i++) {
            View row = guide.listView.getAdapter().getView(i, null, guide.listView);
            if (row.findViewById(R.id.image_container) != null) {
                return row;
            }
        }
        return null;
    }
}
