/*
 * Checks picker screens that other flows open for a result: the calendar chooser, the
 * withdraw-type list and the shared-car notice. Each is built directly with Robolectric.
 * chooseDate is package-visible for use by other tests: it taps a form's date row, picks the 10th
 * in the calendar's second month, and passes the result back to the form. It returns the timestamp
 * the form should then hold. tapDay forces a layout of a month's day grid so its cells exist, then
 * clicks the cell whose text equals the day.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.Navigator;
import com.travel.calendar.CalendarChooseActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Short checks of the pickers that other screens' flows open and read back: no server of their own. */
@RunWith(RobolectricTestRunner.class)
public class PickerScreensTest {

    /**
     * The form's date row tapped, the 10th of next month tapped in the calendar that it opens, then
     * 保存: the calendar's answer goes back to the form. The day chosen, at its midnight.
     */
    static long chooseDate(Activity form, View row) {
        Screens.tap(row);
        ShadowActivity.IntentForResult toCalendar = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity(); // the same start, queued apart without its request code
        CalendarChooseActivity calendar = Robolectric.buildActivity(CalendarChooseActivity.class, toCalendar.intent).setup().get();
        // Index 1 of the month list is taken as next month, matching the one-month add at 328.
        tapDay(calendar, 1, "10");
        Screens.tap(calendar.findViewById(R.id.btn_save));
        shadowOf(form).receiveResult(toCalendar.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        // Setting the fields leaves getInstance's milliseconds in place, hence the clear below.
        // For example, from 31 January, adding a month gives the end of February, and setting the
        // day gives 10 February 00:00:00.000 local time.
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 10, 0, 0, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** Taps the day of the month at position month in the calendar's list. */
    private static void tapDay(CalendarChooseActivity calendar, int month, String day) {
        ListView months = calendar.findViewById(R.id.list_view);
        // The month row is built fresh from the adapter (null convertView), outside the list's own
        // layout.
        View row = months.getAdapter().getView(month, null, months);
        RecyclerView days = row.findViewById(R.id.days_container);
        // The day RecyclerView creates no cells until it is measured and laid out; 1080 by 4000 is
        // enough room for a whole month's cells.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 4000);
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            // A cell is either the day's TextView itself or a group whose first child is that
            // TextView.
            TextView text = cell instanceof TextView ? (TextView) cell : (TextView) ((ViewGroup) cell).getChildAt(0);
            // The comparison is exact, so day "1" does not match a cell reading "10". The first
            // matching cell wins.
            if (day.contentEquals(text.getText())) {
                Screens.click(text);
                return;
            }
        }
        // No cell in that month shows the day, so the test fails here rather than silently tapping
        // nothing.
        throw new AssertionError("no day " + day);
    }

    @Test
    public void theOrdersCalendarReturnsAChosenRangeAndAsksForMissingDates() {
        // As a booking whose journey lasts days opens it (Navigator.openCalendarChooser).
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openCalendarChooser(form, true);
        ShadowActivity.IntentForResult toCalendar = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity(); // the same start, queued apart without its request code
        CalendarChooseActivity calendar = Robolectric.buildActivity(CalendarChooseActivity.class, toCalendar.intent).setup().get();
        View save = calendar.findViewById(R.id.btn_save);

        // Saving with no day chosen shows a toast asking for the departure date.
        Screens.click(save);
        assertEquals("请选择去程日期", ShadowToast.getTextOfLatestToast());
        // 重选 clears a picked day
        tapDay(calendar, 1, "11");
        // The 重选 button in the toolbar must reset the start label to its placeholder.
        BecomeGuideScreensTest.tap(calendar.findViewById(R.id.tool_bar), "重选");
        assertEquals("选择去程日期", ((TextView) calendar.findViewById(R.id.start_time_view)).getText().toString());
        tapDay(calendar, 1, "10");
        Screens.click(save);
        // With only a start day chosen, saving now asks for the return date instead.
        assertEquals("请选择回程日期", ShadowToast.getTextOfLatestToast());
        tapDay(calendar, 1, "12");
        // The return label ends with the chosen day in the form 月12日.
        assertTrue(((TextView) calendar.findViewById(R.id.back_time_view)).getText().toString().endsWith("月12日"));
        Screens.click(save);
        assertTrue(calendar.isFinishing());
        Intent chosen = shadowOf(calendar).getResultIntent();
        Calendar start = Calendar.getInstance();
        // Both extras are epoch milliseconds. A missing extra defaults to 0, which would fail the
        // day checks below.
        start.setTimeInMillis(chosen.getLongExtra("key_start_time", 0));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(chosen.getLongExtra("key_end_time", 0));
        assertEquals(10, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(12, end.get(Calendar.DAY_OF_MONTH));
        // Both days fall in the same month, the one tapped at index 1.
        assertEquals(start.get(Calendar.MONTH), end.get(Calendar.MONTH));
    }

    @Test
    public void theAccountFormShowsTheWithdrawTypePicked() {
        ScreenTests.login("13900000001");
        AddAccountActivity add = Robolectric.buildActivity(AddAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class)).setup().get();
        Screens.click(add.findViewById(R.id.select_type_view));
        ShadowActivity.IntentForResult toTypes = shadowOf(add).getNextStartedActivityForResult();
        SelectWithdrawTypeActivity types = Robolectric.buildActivity(SelectWithdrawTypeActivity.class, toTypes.intent).setup().get();
        // WeChat is offered only to a user who has bound it.
        assertEquals(View.GONE, types.findViewById(R.id.withdraw_wechat_count).getVisibility());
        // Picking the bank row is expected to finish the list with that choice as its result.
        Screens.click(types.findViewById(R.id.withdraw_bank_count));
        assertTrue(types.isFinishing());
        shadowOf(add).receiveResult(toTypes.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertTrue(Screens.texts(add.findViewById(R.id.select_type_view)).contains("中国境内银行卡"));
        // Once a type is chosen, the account number input is shown.
        assertEquals(View.VISIBLE, add.findViewById(R.id.input_account_view).getVisibility());
    }

    @Test
    public void theSharedCarNoticeConfirmsOnlyOnceAgreed() {
        // As the shared-car booking's confirm button opens it.
        ShareCarNoticeActivity notice = Robolectric.buildActivity(ShareCarNoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareCarNoticeActivity.class)).setup().get();
        View ok = notice.findViewById(R.id.btn_ok);
        // The confirm button starts disabled and is enabled only by checking the agreement box.
        assertFalse(ok.isEnabled());
        ((CheckBox) notice.findViewById(R.id.chx_agree)).setChecked(true);
        assertTrue(ok.isEnabled());
        Screens.click(ok);
        assertTrue(notice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
    }
}
