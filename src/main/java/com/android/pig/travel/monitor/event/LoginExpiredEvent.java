package com.android.pig.travel.monitor.event;

/**
 * 登录失效(如 token 过期), 登录状态已清除.
 */
public final class LoginExpiredEvent {
}
