package com.android.pig.travel.monitor.event;

import com.android.pig.travel.module.json.DayScheduleData;

import java.util.List;

/**
 * Carries a position, a count and a list of day schedules. All three are public fields set by the
 * constructor and can still be changed afterward.
 */
public final class DayListEvent {
    public int position;
    public int count;
    public List<DayScheduleData> days;

    public DayListEvent(int position, int count, List<DayScheduleData> days) {
        this.position = position;
        this.count = count;
        this.days = days;
    }
}
