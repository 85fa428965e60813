package com.android.pig.travel.monitor.event;

/**
 * @see com.android.pig.travel.monitor.EventDispatcher#postRefreshEvent()
 */
public final class RefreshEvent {
}
