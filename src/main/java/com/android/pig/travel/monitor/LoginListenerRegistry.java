package com.android.pig.travel.monitor;

import com.android.pig.travel.monitor.callback.MonitorMarker;

import java.lang.ref.WeakReference;

/**
 * Weak registry of MonitorMarker listeners. notifyListeners calls nothing on them.
 */
public final class LoginListenerRegistry extends WeakRefList<MonitorMarker> {
    public void notifyListeners() {
        // Only reads each reference; no callback is made
        for (WeakReference<MonitorMarker> ref : listeners)
            ref.get();
    }
}
