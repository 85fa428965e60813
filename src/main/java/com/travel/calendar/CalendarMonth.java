/*
 * Builds the grid for one month: a formatted title plus CalendarDay cells laid out Sunday-first in
 * rows of seven. Blank cells go before the 1st and after the last day, so the list length is a
 * multiple of seven. A real day is disabled when it falls before today's midnight.
 * CalendarMonthAdapter passes a clone set to the 1st at midnight; the loop advances that Calendar
 * past the month's end, and a null date leaves title and days null.
 */
package com.travel.calendar;

import com.android.pig.travel.R;
import com.android.pig.travel.util.SystemUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CalendarMonth {
    private String title; /* 月份标题 */
    private List<CalendarDay> days; /* 该月的日历 */
    private final int firstDayOfWeek = Calendar.SUNDAY; /* 日历每周第一天 */
    /**
     * Holds the field constant Calendar.DAY_OF_WEEK, whose value is 7, and it serves as the week
     * length in the trailing padding loop.
     */
    private final int daysInWeek = Calendar.DAY_OF_WEEK; /* 一周有多少天 */

    public CalendarMonth(Calendar date) {
        if (date == null) {
            return;
        }

        Calendar today = Calendar.getInstance();
        // Zeroed to midnight so today itself is not before it and stays enabled, while earlier
        // days are disabled.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        int year = date.get(Calendar.YEAR); /* 年份 */
        int month = date.get(Calendar.MONTH) + 1; /* 月份 */
        title = SystemUtils.getFormattedString(R.string.calendar_chooser_month_title, year, month);

        days = new ArrayList<>();

        int startFreePadding = date.get(Calendar.DAY_OF_WEEK); /* 当月的1号是星期几, 例如星期天为1 */
        int startDay = date.get(Calendar.DAY_OF_MONTH); /* 取出当月最小一天(1号). */

        Calendar lastDay = Calendar.getInstance();
        lastDay.set(Calendar.YEAR, date.get(Calendar.YEAR));
        lastDay.set(Calendar.MONTH, date.get(Calendar.MONTH));
        lastDay.set(Calendar.DAY_OF_MONTH, date.getActualMaximum(Calendar.DAY_OF_MONTH));
        lastDay.set(Calendar.HOUR_OF_DAY, 0);
        lastDay.set(Calendar.MINUTE, 0);
        lastDay.set(Calendar.SECOND, 0);
        lastDay.set(Calendar.MILLISECOND, 0);

        int endFreePadding = lastDay.get(Calendar.DAY_OF_WEEK); /* 当月的最后一天是星期几, 例如星期五为6 */
        int endDay = lastDay.get(Calendar.DAY_OF_MONTH); /* 当月最大的天数, 例如对于6月来说, 是30 */

        // Sunday is 1, so a month starting on Wednesday (4) gets three blank cells, indexes 0 to
        // 2, before the 1st.
        for (int i = firstDayOfWeek; i < startFreePadding; i++) {
            CalendarDay calendarDay = new CalendarDay(null, 1); /* 空白占位 */
            days.add(calendarDay);
        }

        for (int i = startDay; i <= endDay; i++) { /* 输出日历, 不是1到31, 而是从1到最大的天数 */
            // Each cell gets its own clone, because date is advanced after every step.
            Calendar day = (Calendar) date.clone();
            CalendarDay calendarDay = new CalendarDay(day, 0);
            calendarDay.setEnabled(!day.before(today));
            days.add(calendarDay);

            // save last day before add, cause of Calendar add will change Calendar
            if (i == endDay) {
                // Read before the add below, so it is the last day's weekday rather than the
                // following day's.
                endFreePadding = date.get(Calendar.DAY_OF_WEEK);
            }

            date.add(Calendar.DAY_OF_MONTH, 1);
        }

        // A month ending on Friday (6) gets one blank cell, for i = 7; one ending on Saturday gets
        // none.
        for (int i = endFreePadding + 1; i <= daysInWeek; i++) {
            CalendarDay calendarDay = new CalendarDay(null, 1); /* 空白占位 */
            days.add(calendarDay);
        }
    }

    public final String getTitle() {
        return title;
    }

    // 返回该月的日历.
    public final List<CalendarDay> getDays() {
        return days;
    }
}
