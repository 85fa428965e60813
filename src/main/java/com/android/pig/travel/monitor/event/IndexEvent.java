/*
 * Immutable event carrying one int index set at construction.
 */
package com.android.pig.travel.monitor.event;

public final class IndexEvent {

    private int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
