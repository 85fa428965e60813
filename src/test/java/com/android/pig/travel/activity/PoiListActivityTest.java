/*
 * Opens the place list with a location near Asakusa in Tokyo and position 0, as the post form
 * does. It waits for the local server's nearby places, then checks their order and that a place
 * outside the city is absent. Finally it touches the first place row and reads the place's
 * position, label and id from the result intent.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.location.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PoiListActivityTest {

    @Test
    public void thePlacesNearTheGuideArePickedForAPost() {
        ApiServer.ensureStarted();
        // As the post form's place row opens it once it has located the guide (by Asakusa, Tokyo).
        LocationInfo here = new LocationInfo(139.7960, 35.7140);
        here.setCity("东京");
        Bundle params = new Bundle();
        // Position 0 is passed in the extras; the result returns the touched row's position
        // instead.
        params.putInt("position", 0);
        params.putSerializable("location", here);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PoiListActivity.class).putExtras(params);
        PoiListActivity poi = Robolectric.buildActivity(PoiListActivity.class, intent).setup().get();
        RecyclerView list = poi.findViewById(R.id.base_list_recycler_view);
        // The list is filled asynchronously; the test waits until one of the expected places is
        // shown.
        Await.until("the places", () -> Screens.texts(list).contains("上野公园"));
        String shown = Screens.texts(list);
        // The shown text lists 浅草寺 ahead of 秋叶原; the message reports the full text on failure.
        assertTrue(shown, shown.indexOf("浅草寺") < shown.indexOf("秋叶原"));
        assertFalse(shown.contains("清水寺"));

        // Touching a row needs laid-out children, so the list is measured and laid out first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Rows: the "don't use location" header, the city, then the places.
        Screens.touch(list, list.getChildAt(2));
        assertTrue(poi.isFinishing());
        Intent result = shadowOf(poi).getResultIntent();
        // Child 2 is the first place after the header and city rows, and its index comes back as
        // location_position.
        assertEquals(2, result.getIntExtra("location_position", -1));
        // The label is the city and the place name joined by a space.
        assertEquals("东京 浅草寺", result.getStringExtra("poi_str"));
        // The id is the place name prefixed with poi:.
        assertEquals("poi:浅草寺", result.getStringExtra("poi_ID"));
    }
}
