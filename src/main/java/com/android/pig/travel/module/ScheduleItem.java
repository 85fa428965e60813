package com.android.pig.travel.module;

/**
 * One row of a day's schedule: a place (type 1), the traffic between two places (type 2) or the
 * placeholder of an empty day (type 3). getData is the row's message (MapAddressItem or
 * TrafficInfo), or null.
 */
public interface ScheduleItem {
    int getItemType();

    String getTitle();

    String getSubtitle();

    String getPlaceId();

    Object getData();
}
