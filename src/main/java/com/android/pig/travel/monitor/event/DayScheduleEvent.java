package com.android.pig.travel.monitor.event;

import com.android.pig.travel.module.json.DayScheduleData;

/**
 * The constructor takes index first, then position, then the schedule, which differs from the
 * field order, so check the argument order at each call site.
 */
public final class DayScheduleEvent {
    public int position;
    public DayScheduleData schedule;
    public int index;

    public DayScheduleEvent(int index, int position, DayScheduleData schedule) {
        this.position = position;
        this.schedule = schedule;
        this.index = index;
    }
}
