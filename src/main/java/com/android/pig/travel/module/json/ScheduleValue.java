package com.android.pig.travel.module.json;

/**
 * A day's plan as it is kept in an itinerary item's value (Gson JSON): the cities and the places
 * of the day, each joined with 、.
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
