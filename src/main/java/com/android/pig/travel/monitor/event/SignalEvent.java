/*
 * Empty marker event forwarded unchanged by postSignal; it carries no data.
 */
package com.android.pig.travel.monitor.event;

public final class SignalEvent {
}
