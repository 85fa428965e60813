/*
 * Opens the sight list for one day whose only city is Tokyo (id 101), waits for the local server's
 * sights, and checks that a sight from another city is absent. It then clicks the first sight. The
 * activity must finish with RESULT_OK and return that sight as a MapAddressItem under the value
 * extra. The activity is created and resumed but never made visible, so rows are built and bound
 * by hand.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.DestinationListExtra;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.MapAddressItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PoiResultListActivityTest {

    @Test
    public void theSightsOfTheDaysCityArePickedFrom() {
        ApiServer.ensureStarted();
        // As the schedule day's place entry opens it, with the day's cities.
        Destination tokyo = new Destination(101L, "东京", "Tokyo", null, "", new ArrayList<>(), false, "", 1L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiResultListActivity.class)
                .putExtra("value", new DestinationListExtra(Collections.singletonList(tokyo)));
        // Not made visible: laid out, the pull-to-refresh header's scroll would repost itself for
        // ever on the test's frozen clock (on a device it ends as time passes).
        PoiResultListActivity poi = Robolectric.buildActivity(PoiResultListActivity.class, intent)
                .create().start().postCreate(null).resume().get();
        // The main looper's clock is frozen; advancing it 300 ms runs the tasks posted with short
        // delays during start-up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // poiListViews holds one page per city, and index 0 is Tokyo, the only city passed in.
        RecyclerView sights = poi.poiListViews.get(0).findViewById(R.id.base_list_recycler_view);
        Await.until("the sights", () -> Screens.texts(sights).contains("浅草寺"));
        assertFalse(Screens.texts(sights).contains("清水寺"));

        RecyclerView.Adapter rows = sights.getAdapter();
        // The list is never laid out, so it has no children; the first row is created and bound
        // directly from the adapter instead.
        RecyclerView.ViewHolder first = rows.createViewHolder(sights, rows.getItemViewType(0));
        rows.bindViewHolder(first, 0);
        Screens.click(first.itemView);
        assertTrue(poi.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(poi).getResultCode());
        // The result carries the chosen sight as a serializable MapAddressItem under value.
        assertEquals("浅草寺", ((MapAddressItem) shadowOf(poi).getResultIntent().getSerializableExtra("value")).name);
    }
}
