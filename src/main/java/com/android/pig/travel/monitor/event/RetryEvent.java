package com.android.pig.travel.monitor.event;

/**
 * 错误页上点了重试.
 */
public final class RetryEvent {
}
