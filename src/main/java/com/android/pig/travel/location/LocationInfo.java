/*
 * Holds a position as a longitude and latitude fixed at construction, plus a city name that is
 * filled in later through setCity. It is Serializable, so it can be passed or stored as one
 * object.
 */
package com.android.pig.travel.location;

import java.io.Serializable;

public final class LocationInfo implements Serializable {
    private double longitude;
    private double latitude;
    private String city;

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public LocationInfo(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final double getLatitude() {
        return latitude;
    }

}
