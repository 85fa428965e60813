/*
 * Immutable event carrying a single int count set at construction.
 */
package com.android.pig.travel.monitor.event;

public final class CountEvent {

    private int count;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
