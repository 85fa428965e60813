/*
 * ScheduleItem with no content: every text getter and getData return null, and its item type is 3.
 */
package com.android.pig.travel.module;

public final class PlaceholderItem implements ScheduleItem {

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getPlaceId() {
        return null;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public Object getData() {
        return null;
    }
}
