/*
 * Read-only view of one schedule entry, with an untyped payload from getData.
 */
package com.android.pig.travel.module;

/**
 * 日程一天里的一项(地点、交通或占位).
 */
public interface ScheduleItem {
    int getItemType();

    String getTitle();

    String getSubtitle();

    String getPlaceId();

    Object getData();
}
