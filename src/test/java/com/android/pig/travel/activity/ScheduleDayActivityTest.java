package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.Destination;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScheduleDayActivityTest {

    @Test
    public void aDayWithItsCityIsSavedAndReadBack() {
        ScreenTests.login("13900000001");
        // 日程 > 新建: the new schedule's form shows its first day, which opens the day
        ScheduleListActivity schedules = openList();
        Screens.click(schedules.findViewById(R.id.btn_summit));
        CreateScheduleActivity form = ScreenTests.tapped(schedules, CreateScheduleActivity.class);
        Await.until("the form", () -> Screens.texts(form.findViewById(R.id.itinerary_list)).contains("请安排当天的行程"));
        ScheduleDayActivity day = ScreenTests.row(form, "请安排当天的行程", ScheduleDayActivity.class);
        Await.until("the day", () -> day.daySchedule != null);
        // The day's cities: the city screen, as the day screen opens it, gets a city from the picker.
        Screens.click(day.findViewById(R.id.schedule_layout));
        ShadowActivity.IntentForResult toCities = shadowOf(day).getNextStartedActivityForResult();
        ScheduleCityActivity cities = Robolectric.buildActivity(ScheduleCityActivity.class, toCities.intent).setup().get();
        View list = cities.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        Screens.click(list.findViewById(R.id.btn_add));
        ShadowActivity.IntentForResult toPicker = shadowOf(cities).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        Destination tokyo = new Destination(101L, "东京", "Tokyo", null, "", new ArrayList<>(), false, "", 1L);
        shadowOf(cities).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().putExtra("value", tokyo));
        Screens.click(cities.findViewById(R.id.btn_summit));
        assertTrue(cities.isFinishing());
        shadowOf(day).receiveResult(toCities.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());

        Screens.click(day.findViewById(R.id.btn_summit));
        Await.until("the save", day::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(day).getResultCode());

        // the schedule, opened again from the list, shows the saved day
        ScheduleListActivity mine = openList();
        Await.until("the schedule", () -> Screens.texts(mine.getWindow().getDecorView()).contains("未命名行程"));
        BecomeGuideScreensTest.tap(ScreenTests.laidOut(mine.getWindow().getDecorView()), "未命名行程");
        CreateScheduleActivity again = ScreenTests.tapped(mine, CreateScheduleActivity.class);
        Await.until("the saved day", () -> Screens.texts(again.findViewById(R.id.itinerary_list)).contains("东京"));
    }

    /** The guide's schedules, as the 日程 entry of the 我 tab opens them. */
    private static ScheduleListActivity openList() {
        ScheduleListActivity list = Robolectric.buildActivity(ScheduleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleListActivity.class)).setup().get();
        Await.until("the schedules", () -> list.findViewById(R.id.btn_summit).getVisibility() == View.VISIBLE);
        return list;
    }
}
