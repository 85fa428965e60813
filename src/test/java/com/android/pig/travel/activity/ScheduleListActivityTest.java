package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.android.pig.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScheduleListActivityTest {

    @Test
    public void aGuideWithoutSchedulesSeesTheEmptyStateAndTheCreateButton() {
        ScreenTests.login("13900000002");
        // As the guide's schedule entry of the user tab opens it.
        ScheduleListActivity activity = Robolectric.buildActivity(ScheduleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleListActivity.class)).setup().get();
        ScreenTests.await(() -> activity.findViewById(R.id.btn_summit).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
    }
}
