package com.android.pig.travel.monitor.event;

/**
 * Posted when an action item of an itinerary section is tapped: the item's action URL, the section's
 * position and the item's row position. No subscriber reads it.
 */
public final class ItemActionEvent {
    public String actionUrl;
    public int sectionIndex;
    public int itemIndex;

    public ItemActionEvent(String actionUrl, int sectionIndex, int itemIndex) {
        this.actionUrl = actionUrl;
        this.sectionIndex = sectionIndex;
        this.itemIndex = itemIndex;
    }
}
