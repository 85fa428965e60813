/*
 * Static helpers shared across the app: they turn protobuf enums and code strings into display
 * text, search a continent → country → city destination tree, join names with a "、" separator,
 * build a language filter, compute a service fee, and read or write app flags through
 * AppSettingStore. Many methods reach the application through the AstApp singleton, so it must
 * exist before they are called. The two withdraw helpers send a chat message and then open the
 * service chat page. Only nextId keeps state between calls.
 */
package com.android.pig.travel.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.CodeLabel;
import com.android.pig.travel.module.json.LanguageModel;
import com.obririx.api.business.protobuf.AccountType;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.FilterCondition;
import com.obririx.api.business.protobuf.JourneyState;
import com.obririx.api.business.protobuf.VerifyState;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommonUtils {

	/**
	 * Shared by every caller of nextId; within this class only nextId changes it.
	 */
	protected static int idCounter = 0;

	/**
	 * Synchronized so concurrent callers get distinct values; post-increment means the first call
	 * returns 0, the next 1, and after Integer.MAX_VALUE the value wraps to negative.
	 */
	public static synchronized int nextId() {
		return idCounter++;
	}

	/**
	 * 获取sdk版本
	 */
	public static int getSdkVersion() {
		// Stays 0 when the platform's SDK string does not parse as an integer.
		int version = 0;

		try {
			version = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
		}

		return version;
	}

	public static boolean isMainProcess(Context context) {
		int pid = android.os.Process.myPid();
		String processName = null;
		List<ActivityManager.RunningAppProcessInfo> processInfos = ((ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE))
				.getRunningAppProcesses();

		// Looks up this process's name by matching its pid; if no entry matches, processName stays
		// null and the method returns false.
		Iterator<ActivityManager.RunningAppProcessInfo> it = processInfos.iterator();
		while (it.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = it.next();
			if (info.pid == pid) {
				processName = info.processName;
				break;
			}
		}
		String pkgName = context.getPackageName();

		// Exact equality, so a secondary process whose name is the package name plus a suffix
		// returns false.
		return processName != null && pkgName != null
				&& pkgName.equals(processName);
	}

	public static void updateForegroundState() {
		Context context = AstApp.getInstance().getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the top task is requested; if the list is null or empty the debug flag is left
		// unchanged, otherwise it becomes true exactly when that task's top activity belongs to
		// this app's package.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
				.getRunningTasks(1);
		if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
			String topActivity = runningTaskInfos.get(0).topActivity
					.getPackageName();
			if (!topActivity.equals(AstApp.getInstance().getPackageName())) {
				AstApp.getInstance().setDebug(false);
			} else {
				AstApp.getInstance().setDebug(true);
			}
		}
	}

	public static boolean isPackageTravel() {
		String packageName = AstApp.getInstance().getPackageName();
		// Exact match against one fixed package name; any other package gives false.
		return packageName != null && packageName.equals("com.alvotro.travel");
	}

	public static boolean isGuideMode() {
		// Stored under "is_guide_mode"; reads false until setGuideMode has written a value.
		return AppSettingStore.getBoolean("is_guide_mode", false);
	}

	public static void setGuideMode(boolean isGuideMode) {
		AppSettingStore.saveBoolean("is_guide_mode", isGuideMode);
	}

	public static FilterCondition createFilterCondition(int language,
			List<CodeLabel> languageCodeLabels) {
		List<Integer> languageFilter = new ArrayList<Integer>();
		// Language 0 selects every label code from index 1 on, skipping index 0: labels with codes
		// x, 3, 5 give the filter [3, 5], and a list of one or no labels gives an empty filter.
		// Any other language gives a one-element filter without reading the list.
		if (language == 0) {
			for (int i = 1; i < languageCodeLabels.size(); ++i) {
				languageFilter.add(languageCodeLabels.get(i).getCode());
			}
		} else {
			languageFilter.add(language);
		}

		// Only the language part of the condition is set; the other five fields are passed as
		// null.
		FilterCondition condition = new FilterCondition(languageFilter, null,
				null, null, null, null);
		return condition;
	}
	
	public static String getFileIconUrl(String filePath) {
		// Takes the text after the last dot; with no dot lastIndexOf returns -1, so the whole path
		// is compared and matches nothing. Matching is case-sensitive, so "report.PDF" gives "",
		// and a trailing dot gives an empty extension and "".
		String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
		if (TextUtils.isEmpty(extension)) {
			return "";
		} else {
			if (extension.equals("doc") || extension.equals("docx")) {
				return "http://files.example/filetype/doc.jpg";
			} else if (extension.equals("pdf")) {
				return "http://files.example/filetype/pdf.jpg";
			} else if (extension.equals("xlsx") || extension.equals("xls")) {
				return "http://files.example/filetype/xls.jpg";
			} else if (extension.equals("ppt")) {
				return "http://files.example/filetype/ppt.jpg";
			} else if (extension.equals("txt")) {
				return "http://files.example/filetype/txt.jpg";
			}
		}
		
		return "";
	}
	
	public static boolean isAccountVerified() {
		// All three session checks must hold, so a logged-out user is never reported as verified.
		if (UserSession.getInstance().isLoggedIn()
				&& UserSession.getInstance().isGuide()
				&& UserSession.getInstance().isIdVerified()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A null or unlisted state falls through and returns "".
	 */
	public static String getVerifyStateText(VerifyState verifyState) {
		String verifyText = "";
		if (verifyState == VerifyState.NOTYET) {
			verifyText = AstApp.getInstance().getString(
					R.string.label_not_verify);
		} else if (verifyState == VerifyState.ING) {
			verifyText = AstApp.getInstance().getString(R.string.label_verifying);
		} else if (verifyState == VerifyState.SUCCESS) {
			verifyText = AstApp.getInstance().getString(
					R.string.label_verify_success);
		} else if (verifyState == VerifyState.FAIL) {
			verifyText = AstApp.getInstance().getString(
					R.string.label_verify_fail);
		}
		return verifyText;
	}

	public static String getSkillLevelText(String skillLevel) {
		String levelText = "";
		// Calling equals on the literal keeps a null skillLevel from throwing; null or any code
		// other than "1" to "4" gives "".
		if ("1".equals(skillLevel)) {
			levelText = "精通";
		} else if ("2".equals(skillLevel)) {
			levelText = "熟练";
		} else if ("3".equals(skillLevel)) {
			levelText = "掌握";
		} else if ("4".equals(skillLevel)) {
			levelText = "初学";
		}
		return levelText;
	}

	/**
	 * Each continent's destinationList holds countries and each country's children holds cities;
	 * returns the country that contains the first city with this id, in list order. Country ids
	 * themselves are not compared, and a null list at any level throws.
	 */
	public static Destination findParentDestination(List<ContinentDestinations> continentList, long childId) {
		for (int index = 0; index < continentList.size(); index++) {
			List<Destination> countryList = continentList.get(index).destinationList;
			for (int countryIndex = 0; countryIndex < countryList.size(); countryIndex++) {
				boolean findParent = false;
				List<Destination> cityList = countryList.get(countryIndex).children;
				for (int cityIndex = 0; cityIndex < cityList.size(); cityIndex++) {
					if (cityList.get(cityIndex).id == childId) {
						findParent = true;
						break;
					}
				}
				if (findParent) {
					return countryList.get(countryIndex);
				}
			}
		}
		return null;
	}

	/**
	 * Same walk as findParentDestination, but returns the matching city instead of its country.
	 */
	public static Destination findChildDestination(List<ContinentDestinations> continentList, long childId) {
		for (int index = 0; index < continentList.size(); index++) {
			List<Destination> countryList = continentList.get(index).destinationList;
			for (int countryIndex = 0; countryIndex < countryList.size(); countryIndex++) {
				List<Destination> cityList = countryList.get(countryIndex).children;
				for (int cityIndex = 0; cityIndex < cityList.size(); cityIndex++) {
					if (cityList.get(cityIndex).id == childId) {
						return cityList.get(cityIndex);
					}
				}
			}
		}
		return null;
	}

	/**
	 * Compares only country-level ids, so a city's id returns null here.
	 */
	public static Destination findDestinationById(List<ContinentDestinations> continentList, long childId) {
		for (int index = 0; index < continentList.size(); index++) {
			List<Destination> countryList = continentList.get(index).destinationList;
			for (int countryIndex = 0; countryIndex < countryList.size(); countryIndex++) {
				Destination destination = countryList.get(countryIndex);
				if (destination.id == childId) {
					return destination;
				}
			}
		}
		return null;
	}

	public static String getJourneyStateText(JourneyState state) {
		String journeyStateText = "";
		// COMPLETE and COMPLETING map to the same text; null or any other state gives "".
		if (state == JourneyState.JOURNEY_STATE_COMPLETE) {
			journeyStateText = "待发布";
		} else if (state == JourneyState.JOURNEY_STATE_OFFLINE) {
			journeyStateText = "已下线";
		} else if (state == JourneyState.JOURNEY_STATE_COMPLETING) {
			journeyStateText = "待发布";
		} else if (state == JourneyState.JOURNEY_STATE_PUBLISH) {
			journeyStateText = "已上线";
		} else if (state == JourneyState.JOURNEY_STATE_REVIEWING) {
			journeyStateText = "审核中";
		} else if (state == JourneyState.JOURNEY_STATE_REJECT) {
			journeyStateText = "被驳回";
		}

		return journeyStateText;
	}

	public static String joinLanguageNames(List<LanguageModel> languageList) {
		String languageString = "";
		if (languageList != null && languageList.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (int index = 0; index < languageList.size(); index++) {
				// The separator is added only once the builder holds text: ["X", "Y", "Z"] gives
				// "X、Y、Z", while ["", "A"] gives "A" with no separator because the first name left
				// the builder empty.
				if (builder.length() != 0) {
					builder.append("、");
				}
				builder.append(languageList.get(index).getName());
			}
			languageString = builder.toString();
		}
		return languageString;
	}

	public static String joinStrings(List<String> stringList) {
		String result = "";
		if (stringList != null && stringList.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (int index = 0; index < stringList.size(); index++) {
				// Same separator rule as joinLanguageNames, applied to the raw strings.
				if (builder.length() != 0) {
					builder.append("、");
				}
				builder.append(stringList.get(index));
			}
			result = builder.toString();
		}
		return result;
	}

	public static boolean isFirstLaunch() {
		boolean isFirstLaunch = true;
		// Counts as a first launch whenever no non-empty "version_name" is stored; this method
		// never writes that key itself.
		String versionName = AppSettingStore.getString("version_name", "");
		if (!TextUtils.isEmpty(versionName)) {
			DeviceInfo.getVersionName();
			isFirstLaunch = false;
		}
		return isFirstLaunch;
	}

	public static String getAccountTypeText(AccountType accountType) {
		// Null or any other account type gives "".
		if (accountType == AccountType.ACCOUNT_TYPE_ALIPAY) {
			return AstApp.getInstance().getString(
					R.string.withdraw_type_alipay);
		} else if (accountType == AccountType.ACCOUNT_TYPE_BANK) {
			return AstApp.getInstance().getString(
					R.string.withdraw_type_bank_count_in_china);
		} else if (accountType == AccountType.ACCOUNT_TYPE_WECHATPAY) {
			return AstApp.getInstance().getString(
					R.string.withdraw_type_wechat);
		}
		return "";
	}

	public static void notifyWithdrawPasswordForgotten(Context context) {
		String message = context.getResources().getString(
				R.string.forget_withdraw_password_message);
		// The fixed message goes to the C2C conversation with peer "2" before the service chat
		// page is opened, so it is already sent when that page appears.
		ChatManager.getInstance().sendText("2",
				TIMConversationType.C2C, message);
		RouterUtils
				.open(context, RouterUtils.getServiceChatUrl(context, true),
						false, 0);
	}

	public static void notifyWithdrawAccountFrozen(Context context) {
		String message = context.getResources().getString(
				R.string.withdraw_account_frozen_message);
		// Same send-then-open order as notifyWithdrawPasswordForgotten, with the frozen-account
		// message.
		ChatManager.getInstance().sendText("2",
				TIMConversationType.C2C, message);
		RouterUtils
				.open(context, RouterUtils.getServiceChatUrl(context, true),
						false, 0);
	}

	/**
	 * Each tier solves for a fee that is a share of money plus fee, and the tiers meet at their
	 * bounds: 1800 gives 200 in both of the first two tiers, and 18450 gives 1550 in both of the
	 * last two.
	 */
	public static float calculateServiceFee(float money) {
		float serviceFee = 0;
		if (money <= 1800) {
			// fee = money / 9 makes the fee 10% of money plus fee: 900 gives 100, a total of 1000.
			serviceFee = money / 9;
		} else if (money <= 18450) {
			// Equivalent to fee = 50 + 7.5% of (money + fee): 1800 gives (50 + 135) / 0.925 = 200.
			serviceFee = (50 + money * 0.075f) / 0.925f;
		} else {
			// Equivalent to fee = 550 + 5% of (money + fee): 18450 gives (550 + 922.5) / 0.95 =
			// 1550, since 550 + 0.05 × 20000 = 1550.
			serviceFee = (550 + money * 0.05f) / 0.95f;
		}
		return serviceFee;
	}
}
