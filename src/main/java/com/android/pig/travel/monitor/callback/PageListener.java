package com.android.pig.travel.monitor.callback;

/**
 * Callbacks carrying an int index; changes and selections are reported separately.
 */
public interface PageListener {
    void onIndexChanged(int integer);

    void onIndexSelected(int integer);
}
