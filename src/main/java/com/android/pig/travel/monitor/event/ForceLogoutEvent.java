package com.android.pig.travel.monitor.event;

/**
 * 强制退出登录(如账号在别处登录).
 */
public final class ForceLogoutEvent {
}
