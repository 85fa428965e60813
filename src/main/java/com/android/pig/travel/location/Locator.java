package com.android.pig.travel.location;

/**
 * 定位器: 定位一次, 结果交给 listener.
 */
public interface Locator {
    void locate(LocationListener listener);
}
