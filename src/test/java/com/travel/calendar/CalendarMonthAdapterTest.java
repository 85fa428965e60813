package com.travel.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.android.pig.travel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

/** The calendar's choice of a date range in next month: start, an earlier start, the end, then a new start. */
@RunWith(RobolectricTestRunner.class)
public class CalendarMonthAdapterTest {
    private CalendarMonthAdapter adapter;
    private RecyclerView days;
    private List<CalendarDay> monthDays;
    private Calendar selected, rangeStart, rangeEnd;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new CalendarMonthAdapter(activity);
        adapter.setOnDateSelectListener(new CalendarMonthAdapter.SelectionListener() {
            @Override public void onDateSelected(Calendar date) { selected = date; }
            @Override public void onRangeStart(Calendar start) { rangeStart = start; }
            @Override public void onRangeEnd(Calendar end) { rangeEnd = end; }
        });
        FrameLayout parent = new FrameLayout(activity);
        View row = adapter.getView(1, null, parent);
        parent.addView(row);
        activity.setContentView(parent);
        days = row.findViewById(R.id.days_container);
        monthDays = ((CalendarMonth) adapter.getItem(1)).getDays();
    }

    /** Taps the given day of next month. */
    private void tap(int dayOfMonth) {
        int padding = 0;
        while (monthDays.get(padding).getDate() == null) {
            padding++;
        }
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 4000);
        days.findViewHolderForAdapterPosition(padding + dayOfMonth - 1).itemView
                .findViewById(R.id.day_of_month).performClick();
    }

    private boolean isSelected(int dayOfMonth) {
        for (CalendarDay day : monthDays) {
            if (day.getDate() != null && day.getDate().get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
                return day.isSelected();
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    @Test
    public void rangeFromStartToEndThenANewStart() {
        tap(10);
        assertEquals(10, selected.get(Calendar.DAY_OF_MONTH));
        tap(5);
        assertEquals("an earlier tap moves the start", 5, selected.get(Calendar.DAY_OF_MONTH));
        assertFalse(isSelected(10));
        assertNull(rangeEnd);

        tap(8);
        assertEquals(8, rangeEnd.get(Calendar.DAY_OF_MONTH));
        assertTrue(isSelected(5) && isSelected(6) && isSelected(7) && isSelected(8));
        assertFalse(isSelected(4) || isSelected(9));

        tap(20);
        assertEquals(20, rangeStart.get(Calendar.DAY_OF_MONTH));
        assertFalse(isSelected(5) || isSelected(8));
        assertTrue(isSelected(20));
    }

    @Test
    public void singleModeMovesTheOneDate() {
        adapter.setRangeMode(false);
        tap(3);
        tap(12);
        assertEquals(12, selected.get(Calendar.DAY_OF_MONTH));
        assertFalse(isSelected(3));
        assertTrue(isSelected(12));
        assertNull(rangeEnd);
    }
}
