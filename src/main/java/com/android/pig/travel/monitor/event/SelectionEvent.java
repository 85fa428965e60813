/*
 * Mutable event whose index can be read and written, while its count can only be set.
 */
package com.android.pig.travel.monitor.event;

public final class SelectionEvent {

    private int index;

    private int count;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
