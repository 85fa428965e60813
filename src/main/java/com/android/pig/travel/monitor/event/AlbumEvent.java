/*
 * Plain event whose constructor copies its five arguments into public mutable fields; dayIndex and
 * scenicIndex pick which day's spot gets the new name.
 */
package com.android.pig.travel.monitor.event;

/**
 * 行程某天的一个景点换成 name (sectionIndex, itemIndex 是行程模板中的位置).
 */
public final class AlbumEvent {
    public String name;
    public int sectionIndex;
    public int itemIndex;
    public int dayIndex;
    public int scenicIndex;

    public AlbumEvent(String name, int sectionIndex, int itemIndex, int dayIndex, int scenicIndex) {
        this.name = name;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.dayIndex = dayIndex;
        this.scenicIndex = scenicIndex;
    }
}
