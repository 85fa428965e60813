package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.CreateSchedulingCallback;
import com.android.pig.travel.request.CreateSchedulingPresenter;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateSchedulingResponse;
import com.obririx.api.business.protobuf.Destination;
import com.squareup.wire.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ScheduleDayActivityTest {

    @Test
    public void aDayWithItsCityIsSavedAndReadBack() {
        ScreenTests.login("13900000001");
        int scheduleId = createSchedule();

        ScheduleDayActivity day = openDay(scheduleId);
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

        ScheduleDayActivity again = openDay(scheduleId);
        Await.until("the saved day", () -> "东京".contentEquals(((TextView) again.findViewById(R.id.tv_desc)).getText()));
    }

    /** A new schedule, as the schedule list's create button makes it. */
    private static int createSchedule() {
        AtomicInteger id = new AtomicInteger();
        CreateSchedulingPresenter presenter = new CreateSchedulingPresenter();
        CreateSchedulingCallback created = new CreateSchedulingCallback() {
            @Override
            public void onSchedulingCreated(CreateSchedulingResponse response) {
                id.set(response.schedulingId);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        };
        presenter.addListener(created);
        presenter.createScheduling(0);
        Await.until("the new schedule", () -> id.get() != 0);
        presenter.removeListener(created);
        return id.get();
    }

    /** Day 1 of the schedule, as the schedule editor (CreateScheduleActivity) opens it. */
    private static ScheduleDayActivity openDay(int scheduleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleDayActivity.class);
        intent.putExtra("journey_schedule_id", scheduleId);
        intent.putExtra("day_index", 1);
        ScheduleDayActivity day = Robolectric.buildActivity(ScheduleDayActivity.class, intent).setup().get();
        Await.until("the day", () -> day.daySchedule != null);
        return day;
    }
}
