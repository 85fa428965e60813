/*
 * Pairs a chosen day's Calendar with its index in that month's cell list, padding included, so the
 * adapter can find the cell again.
 */
package com.travel.calendar;

import java.util.Calendar;

public final class SelectedDate {
    private Calendar date; /* 日历对象 */
    private int position; /* 在该月日期列表中的位置 */

    public SelectedDate(Calendar date, int position) {
        this.date = date;
        this.position = position;
    }

    public final Calendar getDate() {
        return date;
    }

    public final int getPosition() {
        return position;
    }
}
