package com.android.pig.travel.activity;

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
    public void theGuidesSchedulesLoadAndTheCreateButtonShows() {
        ScreenTests.login("13900000002");
        // As the guide's schedule entry of the user tab opens it.
        ScheduleListActivity activity = Robolectric.buildActivity(ScheduleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleListActivity.class)).setup().get();
        // The button shows once the server's list has come (an error hides it).
        ScreenTests.await(() -> activity.findViewById(R.id.btn_summit).getVisibility() == View.VISIBLE);
    }
}
