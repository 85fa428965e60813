package com.android.pig.travel.monitor.event;

/**
 * Marker event with no data, posted by EventDispatcher.postAddDayScheduleEvent.
 */
public final class AddDayScheduleEvent {
}
