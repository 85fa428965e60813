/*
 * Static wrappers over android.util.Log; one-argument calls use the shared TAG, and two-argument
 * calls use the caller's tag.
 */
package com.android.pig.travel.util;

import android.util.Log;

/**
 * 日志工具. 无参的调用只标记日志位置, 不输出内容; 带文字的调用写入 android 日志.
 */
public final class LogUtil {

    /**
     * The log tag for d(String) and e(String).
     */
    private static final String TAG = "travel";

    private LogUtil() {
    }

    /**
     * The argument named tag is logged as the message, under TAG.
     */
    public static void d(String tag) {
        Log.d(TAG, tag);
    }

    /**
     * Here tag is the real log tag; debug below behaves the same.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * This and every other no-argument method has an empty body, so calling it costs nothing and
     * logs nothing.
     */
    public static void log() {
    }

    public static void trace() {
    }

    public static void debug() {
    }

    public static void e() {
    }

    public static void info() {
    }

    public static void init() {
    }

    public static void clear() {
    }

    public static void reset() {
    }

    public static void state() {
    }

    public static void logCallback() {
    }

    public static void logChange() {
    }

    public static void logLoadMore() {
    }

    public static void logResponse() {
    }

    public static void logSendAction() {
    }
}
