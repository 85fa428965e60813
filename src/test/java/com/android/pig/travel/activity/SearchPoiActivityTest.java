/*
 * Drives the place search against the test API server as the guide that ScreenTests.login signs
 * in. The picker is built with one city, and its title click starts the search for a result. The
 * search is built from that very intent, so receiveResult can later hand the search's result back
 * to the picker. A keyword with no match must show the empty page. A matching keyword lists
 * places, and a tap on the first row flows the picked place back through the picker, which then
 * finishes with it.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.module.DestinationListExtra;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.MapAddressItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

/** The place search of a schedule day's place picker: the server's places of the city, by keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchPoiActivityTest {

    @Test
    public void aFoundPlaceIsPickedAndAnUnknownOneShowsTheEmptyPage() {
        ScreenTests.login("13900000001");
        Destination tokyo = new Destination(101L, "东京", "Tokyo", null, "", new ArrayList<>(), false, "", 1L);
        // The place picker, as a schedule day opens it with the day's cities; its title opens the search.
        PoiResultListActivity picker = Robolectric.buildActivity(PoiResultListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoiResultListActivity.class)
                        .putExtra("value", new DestinationListExtra(Collections.singletonList(tokyo)))).setup().get();
        Screens.click(picker.findViewById(R.id.tool_bar_title_container));
        // Kept whole because its intent both starts the search here and is the request that
        // receiveResult pairs the search's result with at the end.
        ShadowActivity.IntentForResult toSearch = shadowOf(picker).getNextStartedActivityForResult();
        SearchPoiActivity search = Robolectric.buildActivity(SearchPoiActivity.class, toSearch.intent).setup().get();
        View rows = search.findViewById(R.id.recycler_view);

        EditText keyword = search.findViewById(R.id.search_area);
        keyword.setText("没有的地方");
        Screens.click(search.findViewById(R.id.search_btn));
        // The unknown keyword goes first, so the error view is checked before any result rows
        // exist.
        Await.until("the empty result", () -> search.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
        assertTrue(Screens.texts(search.findViewById(R.id.error_view)).contains("没有找到相关地点"));

        keyword.setText("浅草");
        Screens.click(search.findViewById(R.id.search_btn));
        Await.until("the places", () -> Screens.texts(rows).contains("浅草寺"));
        // Screens.texts reads the rows by binding the adapter itself, so the place can show up
        // with no children attached. Measuring and laying out on a 1080 by 4000 area attaches
        // them, and getChildAt(0) below is then the first row instead of null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        Screens.click(((android.view.ViewGroup) rows).getChildAt(0));
        assertTrue(search.isFinishing());

        // The picker hands the found place on to the day.
        shadowOf(picker).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The picker finishes as soon as the search's result reaches it, and passes the place on
        // as a MapAddressItem under "value".
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("浅草寺", ((MapAddressItem) shadowOf(picker).getResultIntent().getSerializableExtra("value")).name);
    }
}
