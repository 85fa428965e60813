/*
 * Holds two ready-made strings, citys and pois, which are set only in the constructor and read
 * through getters.
 */
package com.android.pig.travel.module.json;

/**
 * 日程一天的值(以 JSON 存在行程项的值里): 城市和地点, 各为拼好的文字.
 */
public final class ScheduleValue {
    private String citys;
    private String pois;

    public ScheduleValue(String citys, String pois) {
        this.citys = citys;
        this.pois = pois;
    }

    public String getCitys() {
        return citys;
    }

    public String getPois() {
        return pois;
    }
}
