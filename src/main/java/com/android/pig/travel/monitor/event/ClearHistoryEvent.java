/*
 * Empty marker event posted by postClearHistory; it carries no fields at all.
 */
package com.android.pig.travel.monitor.event;

public final class ClearHistoryEvent {
}
