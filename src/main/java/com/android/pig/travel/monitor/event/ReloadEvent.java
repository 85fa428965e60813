/*
 * Empty marker event posted by postReloadRequest; it carries no data.
 */
package com.android.pig.travel.monitor.event;

public final class ReloadEvent {
}
