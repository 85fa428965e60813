package com.android.pig.travel.monitor.event;

/**
 * 网络恢复, 刷新消息.
 */
public final class RefreshMessagesEvent {
}
