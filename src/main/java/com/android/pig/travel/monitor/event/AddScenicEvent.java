/*
 * Event holding three positions set once by the constructor: template section, template item, and
 * the itinerary day that gains a spot.
 */
package com.android.pig.travel.monitor.event;

/**
 * 行程某天加一个景点.
 */
public final class AddScenicEvent {
    public int sectionIndex;
    public int itemIndex;
    public int dayIndex;

    public AddScenicEvent(int sectionIndex, int itemIndex, int dayIndex) {
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.dayIndex = dayIndex;
    }
}
