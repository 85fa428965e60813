/*
 * Empty marker event forwarded unchanged by postExit; subscribers react to its arrival.
 */
package com.android.pig.travel.monitor.event;

public final class ExitEvent {
}
