package com.android.pig.travel.util;

import android.app.KeyguardManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.manager.BackgroundExecutor;
import com.android.pig.travel.manager.NotificationHelper;
import com.android.pig.travel.net.RequestDispatcher;

/**
 * 系统相关的操作工具类
 * 
 */
public final class SystemUtils {

	public static int getDimensionPixelSize2(int id) {
		return AstApp.getInstance().getResources().getDimensionPixelSize(id);
	}
	
	public static String getFormattedString(int resId, Object... formatArgs) {
		return AstApp.getInstance().getString(resId, formatArgs);
	}

	/**
	 * 判断屏幕是否锁屏
	 */
	public static boolean isKeyguardLocked() {
		// A missing keyguard service is reported as unlocked.
		KeyguardManager keyguardManager = (KeyguardManager) AstApp
				.getInstance().getSystemService(Context.KEYGUARD_SERVICE);

		return keyguardManager != null
				&& keyguardManager.inKeyguardRestrictedInputMode();
	}

	public static void copyToClipboard(String text) {
		ClipboardManager clipboard = (ClipboardManager) AstApp.getInstance()
				.getSystemService(Context.CLIPBOARD_SERVICE);

		clipboard.setText(text);

	}

	public static SharedPreferences getAppPreferences() {
		// The file name is derived from the package name, so each package build keeps its own
		// settings.
		final String APP_PREFERENCE_NAME = AstApp.getInstance()
				.getPackageName() + ".setting";

		return AstApp.getInstance().getSharedPreferences(APP_PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	}

	@SuppressWarnings("deprecation")
	public static void clearCachesAndBroadcast() {

		// Background work, pending requests and notifications are cleared before the exit
		// broadcast goes out.
		BackgroundExecutor.getInstance().shutdown();

		RequestDispatcher.reset();
		
		NotificationHelper.getInstance().scheduleCancel();

		// 发送 APP 结束通知
		Intent logoutIntent = new Intent(BaseActivity.ACTION_EXIT_APP);
		// A broadcast receiver's filter must list every category of the intent. Receivers for
		// ACTION_EXIT_APP must therefore declare CATEGORY_DEFAULT.
		logoutIntent.addCategory(Intent.CATEGORY_DEFAULT);
		AstApp.getInstance().sendBroadcast(logoutIntent);
	}

	public static void postToMainThread(Runnable r) {
		// Always queued on the main handler, so even a call from the main thread runs later, not
		// inline.
		AstApp.getMainHandler().post(r);
	}

	public static void postToMainThreadDelayed(Runnable r, long delayMillis) {
		AstApp.getMainHandler().postDelayed(r, delayMillis);
	}
}
