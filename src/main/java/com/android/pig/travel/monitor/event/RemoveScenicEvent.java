/*
 * Event holding four positions set by the constructor: template section and item, the itinerary
 * day, and the index of the removed spot within it.
 */
package com.android.pig.travel.monitor.event;

/**
 * 行程某天删去一个景点.
 */
public final class RemoveScenicEvent {
    public int sectionIndex;
    public int itemIndex;
    public int dayIndex;
    public int scenicIndex;

    public RemoveScenicEvent(int sectionIndex, int itemIndex, int dayIndex, int scenicIndex) {
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.dayIndex = dayIndex;
        this.scenicIndex = scenicIndex;
    }
}
