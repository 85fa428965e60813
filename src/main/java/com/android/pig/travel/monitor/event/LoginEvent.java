package com.android.pig.travel.monitor.event;

/**
 * 登录状态有变(登录、退出、用户信息刷新).
 */
public final class LoginEvent {
}
