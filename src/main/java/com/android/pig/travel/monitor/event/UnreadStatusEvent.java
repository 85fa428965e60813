/*
 * Immutable event pairing an enabled flag with a long count. EventDispatcher posts it enabled with
 * the session user id, or disabled with zero.
 */
package com.android.pig.travel.monitor.event;

public final class UnreadStatusEvent {
    private boolean enabled;
    private long unreadCount;

    public UnreadStatusEvent(boolean enabled, long unreadCount) {
        this.enabled = enabled;
        this.unreadCount = unreadCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

}
