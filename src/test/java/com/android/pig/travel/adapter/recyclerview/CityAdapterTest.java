/*
 * Builds a RecyclerView with a vertical linear layout around a CityAdapter, fills the adapter with
 * two destinations through replaceAll, then forces a measure and layout so that rows are actually
 * created and bound. The checks find each row's two TextViews by id, so they depend on the
 * adapter's row layout containing tv_name and tv_name_en and on rows appearing in list order.
 */
package com.android.pig.travel.adapter.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.Destination;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A list adapter binds its items into rows of its own layout that show their data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityAdapterTest {

    @Test
    public void bindsTwoCitiesIntoTwoRows() {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(app);
        // RecyclerView lays out no children without a layout manager, so this line is needed for
        // any row to exist.
        list.setLayoutManager(new LinearLayoutManager(app));
        CityAdapter adapter = new CityAdapter(app);
        list.setAdapter(adapter);
        adapter.replaceAll(Arrays.asList(
                new Destination.Builder().id(1L).nameCn("京都").nameEn("Kyoto").build(),
                new Destination.Builder().id(2L).nameCn("大阪").nameEn("Osaka").build()));
        // An exact 480 by 800 px gives the list room for both rows; without this measure and
        // layout pass the RecyclerView creates no children and getChildCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        assertEquals("京都", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Kyoto", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name_en)).getText().toString());
        assertEquals("大阪", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Osaka", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name_en)).getText().toString());
    }
}
