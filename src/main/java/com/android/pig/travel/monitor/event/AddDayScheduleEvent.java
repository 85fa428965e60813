package com.android.pig.travel.monitor.event;

/**
 * Marker event with no data, posted by EventDispatcher.postLogoutEvent.
 */
public final class LogoutEvent {
}
