/*
 * Data-free event; subscribers react only to its arrival through postClear.
 */
package com.android.pig.travel.monitor.event;

public final class ClearEvent {
}
