package com.android.pig.travel.monitor;

import com.android.pig.travel.monitor.callback.NetworkListener;

import java.lang.ref.WeakReference;

/**
 * Fans index updates out to live NetworkListeners. Collected ones are skipped, not removed.
 */
public final class NetworkListenerRegistry extends WeakRefList<NetworkListener> {
    public void notifyChanged(int index) {
        for (WeakReference<NetworkListener> ref : listeners) {
            NetworkListener listener = ref.get();
            if (listener != null) {
                listener.onNetworkConnected(index);
            }
        }
    }

    /**
     * Calls onNetworkDisconnected on each live listener.
     */
    public void notifyRemoved(int index) {
        for (WeakReference<NetworkListener> ref : listeners) {
            NetworkListener listener = ref.get();
            if (listener != null) {
                listener.onNetworkDisconnected(index);
            }
        }
    }

    public void pruneListeners() {
        // Only reads each reference; nothing is removed
        for (WeakReference<NetworkListener> ref : listeners)
            ref.get();

    }
}
