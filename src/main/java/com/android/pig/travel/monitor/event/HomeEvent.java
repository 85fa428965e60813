/*
 * Empty marker event that postDataUpdated posts to trigger home reloads.
 */
package com.android.pig.travel.monitor.event;

public final class HomeEvent {
}
