package com.android.pig.travel.monitor.callback;

/**
 * Callbacks carrying an int index; changes and selections are reported separately.
 */
public interface NetworkListener {
    void onNetworkConnected(int networkType);

    void onNetworkDisconnected(int networkType);
}
