/*
 * Answers app configuration questions from the server settings JSON returned by
 * SettingCache.getSettingJson, falling back to built-in defaults. Each method fetches that string
 * afresh, parses it with org.json and reads one key. When the string is empty, the key is missing
 * or parsing fails, a hard-coded value or resource string is returned instead. Array-backed
 * settings are turned into CodeLabel or NamedCount lists, and the chat helpers read from the first
 * element of chat_tips_config. A few helpers need no settings and only test a price, an order type
 * or a list of chat types.
 */
package com.android.pig.travel.util;

import android.text.TextUtils;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.CodeLabel;
import com.android.pig.travel.module.NamedCount;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存的管理
 */
public final class TravelSettings {

    /**
     * optString returns "" when the key is absent, so a missing guide_price_calculate gives the
     * same result as having no settings.
     */
    public static String getGuidePriceCalculate() {
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                return jsonObject.optString("guide_price_calculate");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String getGuideSensitiveTips() {
        String defaultTips = AstApp.getInstance()
                .getString(R.string.config_center_default_guide_sensitive_tips);
        String tips = null;
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                // optJSONArray and optJSONObject return null on missing data, so a missing
                // chat_tips_config makes this chain throw NullPointerException; catching Exception
                // rather than JSONException turns that into the default tips.
                JSONObject guideJO = jsonObject.optJSONArray("chat_tips_config")
                                               .optJSONObject(0)
                                               .optJSONObject("tips");
                if (guideJO != null) {
                    // The guide text is read from tips.guide; getUserSensitiveTips reads tips.user
                    // from the same object.
                    tips = guideJO.optString("guide");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An empty tips value from the settings also falls back to the resource default.
        if (!TextUtils.isEmpty(tips)) {
            return tips;
        } else {
            return defaultTips;
        }
    }

    public static String getUserSensitiveTips() {
        String defaultTips = AstApp.getInstance()
                .getString(R.string.config_center_default_user_sensitive_tips);
        String tips = null;
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                JSONObject guideJO = jsonObject.optJSONArray("chat_tips_config")
                                               .optJSONObject(0)
                                               .optJSONObject("tips");
                if (guideJO != null) {
                    tips = guideJO.optString("user");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(tips)) {
            return tips;
        } else {
            return defaultTips;
        }
    }

    /**
     * 聊天时避免将微信号等信息暴露给用户，敏感词汇列表
     */
    public static String[] getChatKeywords() {
        // 需要替换的关键词
        String[] defaultValues = new String[]{"wechat", "加我", "qq", "微信", "加Q", "加入",
                "手机", "号码"};
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                // Unlike the opt calls in the tips methods, getJSONArray and getJSONObject throw
                // JSONException when any step is missing, which is caught and leads to the default
                // keywords.
                JSONArray jsonArray = jsonObject.getJSONArray("chat_tips_config")
                                                .getJSONObject(0)
                                                .getJSONArray("keywords");
                List<String> keywords = new ArrayList<>();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String keyword = jsonArray.optString(i);
                        keywords.add(keyword);
                    }
                }

                // An empty keywords array also yields the defaults; a one-entry array yields a
                // one-element result.
                if (keywords.size() > 0) {
                    String[] stringKeys = keywords.toArray(new String[keywords.size()]);
                    return stringKeys;
                } else {
                    return defaultValues;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValues;
    }

    /**
     * 低价过滤
     */
    public static boolean isLowPrice(String price) {
        try {
            // isDigits is checked first so non-numeric input returns false; e.g. "49" gives true
            // and "50" false. A digit string too large for a long makes Long.valueOf throw, which
            // is caught and also returns false.
            return StringUtils.isDigits(price) && (Long.valueOf(price) < 50);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSpecialOrderType(String orderType) {
        // Only the exact strings "1", "7" and "25" match, so "07" or " 1" do not.
        return !TextUtils.isEmpty(orderType)
                && ("1".equals(orderType) || "7".equals(orderType) || "25".equals(orderType));
    }

    /**
     * 聊天允许的消息类型
     */
    public static String[] getChatTypes() {
        // Defaults are used only when the settings are empty, unparsable or lack tuniu_chat_types.
        String[] defaultValues = new String[]{"text", "image", "emoji"};
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                // An empty tuniu_chat_types array yields an empty result rather than the defaults,
                // unlike getChatKeywords.
                JSONArray jsonArray = jsonObject.optJSONArray("tuniu_chat_types");
                if (jsonArray != null) {
                    String[] stringKeys = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String keyword = jsonArray.optString(i);
                        stringKeys[i] = keyword;
                    }
                    return stringKeys;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValues;
    }

    /**
     * Stops at the first exact, case-sensitive "voice" entry; entries must be non-null because
     * equals is called on each one.
     */
    public static boolean containsVoiceType(String[] chatTypes) {
        boolean containVoice = false;
        for (String chatType : chatTypes) {
            if (chatType.equals("voice")) {
                containVoice = true;
                break;
            }
        }
        return containVoice;
    }

    /**
     * "emoji" is one of the default chat types, so this returns true whenever getChatTypes fell
     * back to its defaults.
     */
    public static boolean containsEmojiType(String[] chatTypes) {
        boolean containEmoji = false;
        for (String chatType : chatTypes) {
            if (chatType.equals("emoji")) {
                containEmoji = true;
                break;
            }
        }
        return containEmoji;
    }

    public static List<CodeLabel> getJourneySortTypes() {
        // 默认排序
        List<CodeLabel> defaultSortTypes = new ArrayList<>();
        // Default codes 0 to 5 are listed in display order and are used only when the settings
        // yield no entry.
        defaultSortTypes.add(new CodeLabel(0, "综合排序"));
        defaultSortTypes.add(new CodeLabel(1, "价格从高到低"));
        defaultSortTypes.add(new CodeLabel(2, "价格从低到高"));
        defaultSortTypes.add(new CodeLabel(3, "评价从多到少"));
        defaultSortTypes.add(new CodeLabel(4, "评价从少到多"));
        defaultSortTypes.add(new CodeLabel(5, "最新上线"));

        List<CodeLabel> sortTypes = new ArrayList<>();
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                JSONArray jsonArray = jsonObject.optJSONArray("journey_sort_types");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Entries that are not JSON objects are skipped; a missing type reads as 0
                        // and a missing name as "" via optInt and optString. The parsed list
                        // replaces the defaults entirely once it has at least one entry.
                        JSONObject sortType = jsonArray.optJSONObject(i);
                        if (sortType != null) {
                            int type = sortType.optInt("type");
                            String name = sortType.optString("name");
                            sortTypes.add(new CodeLabel(type, name));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (sortTypes.size() > 0) {
            return sortTypes;
        }
        return defaultSortTypes;
    }

    public static List<CodeLabel> getJourneyTypes() {
        // 默认玩法类型
        List<CodeLabel> defaultJourneyTypes = new ArrayList<>();
        defaultJourneyTypes.add(new CodeLabel(0, "全部玩法"));
        defaultJourneyTypes.add(new CodeLabel(4, "机场接送"));
        defaultJourneyTypes.add(new CodeLabel(3, "向导服务"));
        defaultJourneyTypes.add(new CodeLabel(1, "长线玩法"));
        defaultJourneyTypes.add(new CodeLabel(2, "特色项目"));

        // Same parsing rules as getJourneySortTypes, read from journey_types; the default codes
        // are in display order, not numeric order.
        List<CodeLabel> journeyTypes = new ArrayList<>();
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                JSONArray jsonArray = jsonObject.optJSONArray("journey_types");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject sortType = jsonArray.optJSONObject(i);
                        if (sortType != null) {
                            int type = sortType.optInt("type");
                            String name = sortType.optString("name");
                            journeyTypes.add(new CodeLabel(type, name));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (journeyTypes.size() > 0) {
            return journeyTypes;
        }
        return defaultJourneyTypes;
    }

    public static boolean isQiniuUploadEngine() {
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                String fileUploadEngine = jsonObject.optString("file_upload_engine");
                // Only the exact value qiniu selects that engine; any other value, a missing key
                // or a parse error returns false.
                if (!TextUtils.isEmpty(fileUploadEngine) && fileUploadEngine.equals("qiniu")) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static String getOfficialTel() {
        String officialTel = "4000000000";
        // The default depends on the user role, and a non-empty official_tel_guide or official_tel
        // setting, picked by the same role check, overrides it.
        if (UserSession.getInstance().isGuide()) {
            officialTel = "+86-10000000000";
        }
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                String key = UserSession.getInstance().isGuide() ? "official_tel_guide" :
                        "official_tel";
                String json_officialTel = jsonObject.optString(key);
                if (!TextUtils.isEmpty(json_officialTel)) {
                    officialTel = json_officialTel;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return officialTel;
    }

    public static List<NamedCount> getOrderSortTypes() {
        List<NamedCount> defaultSortTypes = new ArrayList<>();
        List<NamedCount> sortTypes = new ArrayList<>();
        defaultSortTypes.add(new NamedCount(AstApp.getInstance().getString(R.string.default_order_sort_type_1_name), 1));
        defaultSortTypes.add(new NamedCount(AstApp.getInstance().getString(R.string.default_order_sort_type_2_name), 2));
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                // Differs from the other list readers: a present array with no object entries
                // returns an empty list, while a missing array, a parse error or empty settings
                // returns the two resource-named defaults.
                JSONArray jsonArray = jsonObject.optJSONArray("order_list_sort_types");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject sortType = jsonArray.optJSONObject(i);
                        if (sortType != null) {
                            String name = sortType.optString("name");
                            int value = sortType.optInt("value");
                            sortTypes.add(new NamedCount(name, value));
                        }
                    }
                } else {
                    return defaultSortTypes;
                }
            } catch (JSONException e) {
                return defaultSortTypes;
            }
        } else {
            return defaultSortTypes;
        }
        return sortTypes;
    }

    public static List<CodeLabel> getGuideSortTypes() {
        // 默认排序
        List<CodeLabel> defaultSortTypes = new ArrayList<>();
        defaultSortTypes.add(new CodeLabel(0, "默认排序"));
        defaultSortTypes.add(new CodeLabel(1, "评价从多到少"));
        defaultSortTypes.add(new CodeLabel(2, "玩法从多到少"));

        List<CodeLabel> sortTypes = new ArrayList<>();
        String settingJson = SettingCache.getSettingJson();
        if (!TextUtils.isEmpty(settingJson)) {
            try {
                JSONObject jsonObject = new JSONObject(settingJson);
                JSONArray jsonArray = jsonObject.optJSONArray("guide_sort_types");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Non-object entries are skipped; the three defaults apply only when no
                        // entry was read from guide_sort_types.
                        JSONObject sortType = jsonArray.optJSONObject(i);
                        if (sortType != null) {
                            int type = sortType.optInt("type");
                            String name = sortType.optString("name");
                            sortTypes.add(new CodeLabel(type, name));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (sortTypes.size() > 0) {
            return sortTypes;
        }
        return defaultSortTypes;
    }
}
