package com.android.pig.travel.monitor.callback;

/**
 * Told by NetworkMonitorManager when the network comes back, with the new network type, and when
 * it is lost, with the type that was lost.
 */
public interface NetworkListener {
    void onNetworkConnected(int networkType);

    void onNetworkDisconnected(int networkType);
}
