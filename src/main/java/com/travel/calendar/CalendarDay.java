/*
 * Represents one cell of a month grid: either a real day (type 0, with a date) or a blank padding
 * cell (type 1, null date). It also carries the selected and enabled flags that
 * CalendarMonthAdapter sets and CalendarDayAdapter draws.
 */
package com.travel.calendar;

import java.util.Calendar;

public final class CalendarDay {
    private Calendar date;
    private int type; /* 日历类型 */
    private boolean selected; /* 是否被选中 */
    private boolean enabled = true;

    public CalendarDay(Calendar date, int type) {
        this.date = date;
        this.type = type; /* 日历类型 */
        this.selected = false;
    }

    // 是否被选中
    public final boolean isSelected() {
        return selected;
    }

    /**
     * 设置选中状态.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Padding cells, and any cell with a null date, show empty text.
     */
    public final String getDayText() {
        if (type == 1) {
            return "";
        } else if (type == 0 && date != null) {
            return String.valueOf(date.get(Calendar.DAY_OF_MONTH)); /* 当月的第几天 */
        }
        return "";
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isSelectable() {
        // Only enabled real days accept taps or range highlighting; padding and past days do not.
        return type == 0 && enabled;
    }

    public final Calendar getDate() {
        return date;
    }
}
