/*
 * Event holding three positions set by the constructor: template section, template item, and the
 * index of the removed day.
 */
package com.android.pig.travel.monitor.event;

/**
 * 行程删去一天.
 */
public final class RemoveDayEvent {
    public int sectionIndex;
    public int itemIndex;
    public int dayIndex;

    public RemoveDayEvent(int sectionIndex, int itemIndex, int dayIndex) {
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
        this.dayIndex = dayIndex;
    }
}
