/*
 * Holder with a public field for one day's list of scenic spots; the list is kept as passed.
 */
package com.android.pig.travel.module.json;

import java.util.List;

/**
 * 行程中一天的安排(以 JSON 存在行程项的值里): 当天的景点.
 */
public final class DayScheduleData {
    public List<ScenicModel> destinations;

    public DayScheduleData(List<ScenicModel> destinations) {
        this.destinations = destinations;
    }
}
