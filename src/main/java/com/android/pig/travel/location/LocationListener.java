/*
 * Receives one location result: a LocationInfo, or an error code and message.
 */
package com.android.pig.travel.location;

/**
 * 定位结果的回调.
 */
public interface LocationListener {
    void onLocationSuccess(LocationInfo location);

    void onLocationFailed(int errorCode, String errorMessage);
}
