/*
 * The constructor takes name, then index, then position, so callers must keep index and position
 * apart.
 */
package com.android.pig.travel.monitor.event;

public final class NameEvent {
    public String name;
    public int position;
    public int index;

    public NameEvent(String name, int index, int position) {
        this.name = name;
        this.position = position;
        this.index = index;
    }
}
