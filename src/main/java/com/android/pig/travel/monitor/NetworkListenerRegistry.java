package com.android.pig.travel.monitor;

import com.android.pig.travel.monitor.callback.NetworkListener;

import java.lang.ref.WeakReference;

/**
 * Fans network changes out to live NetworkListeners. Collected ones are skipped, not removed.
 */
public final class NetworkListenerRegistry extends WeakRefList<NetworkListener> {
    public void notifyConnected(int networkType) {
        for (WeakReference<NetworkListener> ref : listeners) {
            NetworkListener listener = ref.get();
            if (listener != null) {
                listener.onNetworkConnected(networkType);
            }
        }
    }

    /**
     * Calls onNetworkDisconnected on each live listener.
     */
    public void notifyDisconnected(int networkType) {
        for (WeakReference<NetworkListener> ref : listeners) {
            NetworkListener listener = ref.get();
            if (listener != null) {
                listener.onNetworkDisconnected(networkType);
            }
        }
    }

    public void readListeners() {
        // Only reads each reference; nothing is removed
        for (WeakReference<NetworkListener> ref : listeners)
            ref.get();

    }
}
