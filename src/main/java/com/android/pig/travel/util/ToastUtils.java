/*
 * Shows short toasts from any thread by handing each one to SystemUtils.postToMainThread as a
 * Runnable. The context and message are captured and used only when the Runnable runs.
 * showAppToast uses the application instance, so its callers need no context.
 */
package com.android.pig.travel.util;

import android.content.Context;
import android.widget.Toast;

import com.android.pig.travel.AstApp;

/**
 * 统一 Toast 提示
 *
 */
public final class ToastUtils {

    public static void showToast(final Context context, final String message) {
        SystemUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToastRes(final Context context, final int resId) {
        SystemUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                // The string is resolved inside the Runnable, from the captured context.
                Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showAppToast(final String message) {
        SystemUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AstApp.getInstance(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
