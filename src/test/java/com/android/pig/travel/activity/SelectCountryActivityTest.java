/*
 * Opens the country picker through the app's router and taps the first country of its second
 * group. The picker must finish with result code 166 and carry the country's name and calling code
 * as extras.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {

    @Test
    public void aPickedCountryGoesBackWithItsCallingCode() {
        SelectCountryActivity activity = ScreenTests.open(SelectCountryActivity.class, RouterUtils.buildUrl("select_country"));
        ExpandableListView list = activity.findViewById(R.id.list_view);
        // performItemClick takes a flat position, and a child has one only while its group is
        // expanded; getFlatListPosition turns group 1, child 0 into it.
        assertTrue(list.isGroupExpanded(1));
        // Asia's first country.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);

        assertTrue(activity.isFinishing());
        assertEquals(166, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals("日本", data.getStringExtra("select_country_name"));
        assertEquals("81", data.getStringExtra("select_country_code"));
    }
}
