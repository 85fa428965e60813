package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.CommonUtils;
import com.obririx.api.business.protobuf.Destination;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScheduleDayActivityTest {

    @Test
    public void aDayWithItsCityPlacesAndTrafficIsSavedAndReadBack() {
        ScreenTests.login("13900000001");
        CommonUtils.setGuideMode(true);
        // 我 > 日程 > 新建: the new schedule's form shows its first day, which opens the day
        ScheduleListActivity schedules = openList();
        Screens.click(schedules.findViewById(R.id.btn_summit));
        CreateScheduleActivity form = ScreenTests.tapped(schedules, CreateScheduleActivity.class);
        Await.until("the form", () -> Screens.texts(form.findViewById(R.id.itinerary_list)).contains("请安排当天的行程"));
        // a required row shows its mark
        String rows = Screens.texts(form.findViewById(R.id.itinerary_list));
        assertTrue(rows, rows.contains("天数\n0\n*\n"));
        // Its 费用说明 row opens the fees' page, whose save marks the row done.
        CreateScheduleActivity fees = ScreenTests.row(form, "费用说明", CreateScheduleActivity.class);
        Await.until("the fees' page", () -> Screens.texts(fees.findViewById(R.id.itinerary_list)).contains("费用包含"));
        ((EditText) Screens.find(ScreenTests.laidOut(fees.findViewById(R.id.itinerary_list)), EditText.class, "")).setText("包车与门票");
        Screens.click(fees.findViewById(R.id.btn_next_step));
        Await.until("the saved fees", fees::isFinishing);
        shadowOf(form).receiveResult(fees.getIntent(), shadowOf(fees).getResultCode(), null);
        assertTrue(Screens.texts(form.findViewById(R.id.itinerary_list)).contains("已完成"));
        ScheduleDayActivity day = ScreenTests.row(form, "请安排当天的行程", ScheduleDayActivity.class);
        Await.until("the day", () -> day.daySchedule != null);
        // The day's cities: the city screen, as the day screen opens it, gets a city from the picker.
        assertEquals("请选择当天去的城市\n", Screens.texts(day.findViewById(R.id.schedule_layout)));
        Screens.tap(day.findViewById(R.id.schedule_layout));
        ShadowActivity.IntentForResult toCities = shadowOf(day).getNextStartedActivityForResult();
        ScheduleCityActivity cities = Robolectric.buildActivity(ScheduleCityActivity.class, toCities.intent).setup().get();
        Screens.click(layout(cities.findViewById(R.id.recycler_view)).findViewById(R.id.btn_add));
        ShadowActivity.IntentForResult toPicker = shadowOf(cities).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        // the picker adds no city of its own here: its cities show without the 添加城市 button
        View column = Robolectric.buildActivity(SelectCityActivity.class, toPicker.intent).setup().get().findViewById(R.id.third_column);
        Await.until("the cities", () -> ScreenTests.shows(ScreenTests.laidOut(column), "东京"));
        assertFalse(column.findViewById(R.id.btn_add_city).isShown());
        Destination tokyo = new Destination(101L, "东京", "Tokyo", null, "", new ArrayList<>(), false, "", 1L);
        shadowOf(cities).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().putExtra("value", tokyo));
        Screens.click(cities.findViewById(R.id.btn_summit));
        assertTrue(cities.isFinishing());
        shadowOf(day).receiveResult(toCities.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("东京\n", Screens.texts(day.findViewById(R.id.schedule_layout)));

        // The day's places: the empty day's button picks the first, the list's footer the second.
        RecyclerView places = day.findViewById(R.id.recycler_view);
        pickPlace(day, Screens.find(day.findViewById(R.id.empty_schedule_view), TextView.class, "添加行程点"), 0);
        assertEquals(View.VISIBLE, places.getVisibility());
        assertEquals("浅草寺\n日本 东京\n添加行程点\n", rows(places));
        pickPlace(day, layout(places).findViewById(R.id.btn_add), 1);
        assertEquals("浅草寺\n日本 东京\n添加交通方式\n上野公园\n日本 东京\n添加行程点\n", rows(places));
        // The slot between them, tapped, asks for the way; the walk is reckoned from the two places.
        Screens.touch(places, places.getChildAt(1));
        Screens.click(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "步行"));
        Await.until("the traffic", () -> rows(places).contains("日本 东京\n步行 3.0公里约36分钟\n上野公园"));

        Screens.click(day.findViewById(R.id.btn_summit));
        Await.until("the save", day::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(day).getResultCode());

        // the schedule, opened again from the list, shows the saved day
        ScheduleListActivity mine = openList();
        Await.until("the schedule", () -> Screens.texts(mine.getWindow().getDecorView()).contains("未命名行程"));
        BecomeGuideScreensTest.tap(ScreenTests.laidOut(mine.getWindow().getDecorView()), "未命名行程");
        CreateScheduleActivity again = ScreenTests.tapped(mine, CreateScheduleActivity.class);
        Await.until("the saved day", () -> Screens.texts(again.findViewById(R.id.itinerary_list)).contains("东京"));
        assertTrue(Screens.texts(again.findViewById(R.id.itinerary_list)).contains("已完成"));
        ScheduleDayActivity reopened = ScreenTests.row(again, "东京", ScheduleDayActivity.class);
        Await.until("the saved traffic", () -> rows(reopened.findViewById(R.id.recycler_view))
                .contains("日本 东京\n步行 3.0公里约36分钟\n上野公园"));
    }

    /** The place picker, as the day's add button opens it; the sight in this row of its list is picked. */
    private static void pickPlace(ScheduleDayActivity day, View addButton, int row) {
        Screens.click(addButton);
        ShadowActivity.IntentForResult toPicker = shadowOf(day).getNextStartedActivityForResult();
        PoiResultListActivity picker = Robolectric.buildActivity(PoiResultListActivity.class, toPicker.intent)
                .create().start().postCreate(null).resume().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView sights = picker.poiListViews.get(0).findViewById(R.id.base_list_recycler_view);
        Await.until("the sights", () -> sights.getAdapter().getItemCount() > row + 1);
        RecyclerView.ViewHolder holder = sights.getAdapter().createViewHolder(sights, sights.getAdapter().getItemViewType(row));
        sights.getAdapter().bindViewHolder(holder, row);
        Screens.click(holder.itemView);
        shadowOf(day).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The texts of the rows that the laid-out list shows. */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < layout(list).getChildCount(); i++) {
            out.append(Screens.texts(list.getChildAt(i)));
        }
        return out.toString();
    }

    private static <T extends View> T layout(T view) {
        ScreenTests.laidOut(view);
        // The rows' move animations end, as they do before a user's next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return view;
    }

    /** The guide's schedules, as the 日程 entry of the 我 tab (in guide mode) opens them. */
    private static ScheduleListActivity openList() {
        ScheduleListActivity list = ScreenTests.meEntry(R.id.user_fragment_schedule, ScheduleListActivity.class);
        Await.until("the schedules", () -> list.findViewById(R.id.btn_summit).getVisibility() == View.VISIBLE);
        return list;
    }
}
