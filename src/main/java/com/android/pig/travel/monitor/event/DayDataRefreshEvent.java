/*
 * Empty marker event posted by postDayDataRefresh; subscribers react only to its arrival.
 */
package com.android.pig.travel.monitor.event;

public final class DayDataRefreshEvent {
}
