/*
 * Static shortcuts to Android system services and resources, all reached through the AstApp
 * singleton or a passed Context: resource lookups, keyguard and clipboard access, the app's
 * private preferences, main-thread posting, window brightness and notification-channel
 * registration. clearCachesAndBroadcast tears down background work and then broadcasts the exit
 * action that BaseActivity defines.
 */
package com.android.pig.travel.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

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

	public static int getDimensionPixelSize(int id) {
		return AstApp.getInstance().getResources().getDimensionPixelSize(id);
	}
	
	public static String getFormattedString(int resId, Object... formatArgs) {
		return AstApp.getInstance().getString(resId, formatArgs);
	}

	/**
	 * 判断屏幕是否锁屏
	 */
	public static boolean isKeyguardLocked() {
		KeyguardManager keyguardManager = (KeyguardManager) AstApp
				.getInstance().getSystemService(Context.KEYGUARD_SERVICE);

		// A missing KeyguardManager is treated as not locked.
		return keyguardManager != null
				&& keyguardManager.inKeyguardRestrictedInputMode();
	}

	public static void copyToClipboard(String text) {
		ClipboardManager clipboard = (ClipboardManager) AstApp.getInstance()
				.getSystemService(Context.CLIPBOARD_SERVICE);

		clipboard.setText(text);

	}

	public static SharedPreferences getAppPreferences() {
		// The preference file is named after the package plus ".setting", so each package gets its
		// own file.
		final String APP_PREFERENCE_NAME = AstApp.getInstance()
				.getPackageName() + ".setting";

		return AstApp.getInstance().getSharedPreferences(APP_PREFERENCE_NAME,
				Context.MODE_PRIVATE);
	}

	@SuppressWarnings("deprecation")
	public static void clearCachesAndBroadcast() {

		// Work is stopped, requests reset and notifications cancelled before the exit broadcast
		// goes out, so receivers handling the exit see that state already cleared.
		BackgroundExecutor.getInstance().shutdown();

		RequestDispatcher.reset();
		
		NotificationHelper.getInstance().scheduleCancel();

		// 发送 APP 结束通知
		Intent logoutIntent = new Intent(BaseActivity.ACTION_EXIT_APP);
		// The default category is added so receivers whose filters declare it match the intent.
		logoutIntent.addCategory(Intent.CATEGORY_DEFAULT);
		AstApp.getInstance().sendBroadcast(logoutIntent);
	}

	public static void postToMainThread(Runnable r) {
		// Queues the runnable on the main handler; it runs later, even when called from the main
		// thread.
		AstApp.getMainHandler().post(r);
	}

	public static void postToMainThreadDelayed(Runnable r, long delayMillis) {
		AstApp.getMainHandler().postDelayed(r, delayMillis);
	}

	// 页面亮度跟随系统设置的亮度
	public static void setScreenBrightness(Activity activity) {
		int brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		// The system value runs 0 to 255 and the window field 0 to 1: 128 gives about 0.502, and a
		// missing setting falls back to 255, full brightness 1.0.
		params.screenBrightness = brightness / 255f;
		activity.getWindow().setAttributes(params);
	}

	// Android 8.0 起通知要有通知渠道: 注册应用的通知渠道
	public static void systemNotificationRegister(Context context) {
		// Channels exist only from API 26; the channel id is the package name and its label the
		// app name, so calling again reuses the same id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			manager.createNotificationChannel(new NotificationChannel(context.getPackageName(),
					context.getString(com.android.pig.travel.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		}
	}
}
