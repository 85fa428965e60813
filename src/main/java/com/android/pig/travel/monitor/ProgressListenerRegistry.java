package com.android.pig.travel.monitor;

import com.android.pig.travel.monitor.callback.PageListener;

import java.lang.ref.WeakReference;

/**
 * Fans index updates out to live PageListeners. Collected ones are skipped, not removed.
 */
public final class ProgressListenerRegistry extends WeakRefList<PageListener> {
    public void notifyChanged(int index) {
        for (WeakReference<PageListener> ref : listeners) {
            PageListener listener = ref.get();
            if (listener != null) {
                listener.onIndexChanged(index);
            }
        }
    }

    /**
     * Calls onIndexSelected on each live listener.
     */
    public void notifyRemoved(int index) {
        for (WeakReference<PageListener> ref : listeners) {
            PageListener listener = ref.get();
            if (listener != null) {
                listener.onIndexSelected(index);
            }
        }
    }

    public void pruneListeners() {
        // Only reads each reference; nothing is removed
        for (WeakReference<PageListener> ref : listeners)
            ref.get();

    }
}
