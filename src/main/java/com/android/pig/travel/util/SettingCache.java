/*
 * Stores and restores cached server responses in AppSettingStore, each kept as a Base64 string of
 * protobuf bytes produced or parsed by the message type's ADAPTER. Readers fetch the string under
 * a fixed or derived key, Base64-decode it, then decode the message; an empty string or any
 * exception during decoding yields null, so callers must treat null as nothing cached. Writers
 * encode the message and Base64 it in the reverse order. Some keys are built from an id: city id
 * for scheduling templates, template id for guide info, category id for journey templates and the
 * current UserSession user id for the withdraw account.
 */
package com.android.pig.travel.util;

import android.text.TextUtils;
import android.util.Base64;

import com.android.pig.travel.manager.UserSession;
import com.obririx.api.business.protobuf.AllContinentsDestinations;
import com.obririx.api.business.protobuf.AllDestinations;
import com.obririx.api.business.protobuf.CityCache;
import com.obririx.api.business.protobuf.CommentTag;
import com.obririx.api.business.protobuf.CommentTagResponse;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.GetSettingResponse;
import com.obririx.api.business.protobuf.GuideInfoTemplateResponse;
import com.obririx.api.business.protobuf.HomeData;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.OperationAD;
import com.obririx.api.business.protobuf.SchedulingTemplateResponse;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateResponse;
import com.obririx.api.business.protobuf.UpdateJourneyTemplateResponse;
import com.obririx.api.business.protobuf.UserAccount;

import java.util.List;

public final class SettingCache {

    /**
     * Only the entry under the _v2 key is read; data stored under any other key is ignored here.
     */
    public static HomeData getHomeData() {
        String homeDataString = AppSettingStore.getString("home_fragment_data_v2",
                "");
        // The default is an empty string, so a missing entry skips decoding and returns null.
        if (!TextUtils.isEmpty(homeDataString)) {
            try {
                byte[] b = Base64.decode(homeDataString, Base64.DEFAULT);
                return HomeData.ADAPTER.decode(b);
            } catch (Exception e) {
                // Malformed Base64 or protobuf bytes are only logged and then treated the same as
                // a missing entry.
                e.printStackTrace();
            }
        }
        return null;
    }

    public static List<CommentTag> getCommentTags() {
        String homeDataString = AppSettingStore.getString("comment_tags_data", "");
        CommentTagResponse commentTagResponse = null;
        if (!TextUtils.isEmpty(homeDataString)) {
            try {
                byte[] commentTagData = Base64.decode(homeDataString, Base64.DEFAULT);
                commentTagResponse = CommentTagResponse.ADAPTER.decode(commentTagData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns the response's commentTag list, or null when nothing is cached or decoding
        // failed.
        if (commentTagResponse != null) {
            return commentTagResponse.commentTag;
        } else {
            return null;
        }
    }

    /**
     * Reads destination_data; getAllDestinationList reads the separate all_destination_data key
     * with the same message type.
     */
    public static List<ContinentDestinations> getDestinationList() {
        String destData = AppSettingStore.getString("destination_data", "");
        if (!TextUtils.isEmpty(destData)) {
            try {
                byte[] destBuf = Base64.decode(destData, Base64.DEFAULT);
                AllContinentsDestinations response = AllContinentsDestinations.ADAPTER.decode(destBuf);
                if (response != null) {
                    return response.continentDestList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static List<ContinentDestinations> getAllDestinationList() {
        String destData = AppSettingStore.getString("all_destination_data", "");
        if (!TextUtils.isEmpty(destData)) {
            try {
                byte[] destBuf = Base64.decode(destData, Base64.DEFAULT);
                AllContinentsDestinations response = AllContinentsDestinations.ADAPTER.decode(destBuf);
                if (response != null) {
                    return response.continentDestList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Uses the same key and decoding as getAllDestinationList but returns the whole message
     * instead of only continentDestList.
     */
    public static AllContinentsDestinations getAllDestinations() {
        String destData = AppSettingStore.getString("all_destination_data", "");
        if (!TextUtils.isEmpty(destData)) {
            try {
                byte[] destBuf = Base64.decode(destData, Base64.DEFAULT);
                AllContinentsDestinations response = AllContinentsDestinations.ADAPTER.decode(destBuf);
                if (response != null) {
                    return response;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * config_data holds the settings response whose setting field carries the JSON text that
     * TravelSettings parses.
     */
    public static GetSettingResponse getSettingResponse() {
        String settingsData = AppSettingStore.getString("config_data", "");
        if (!TextUtils.isEmpty(settingsData)) {
            try {
                byte[] buf = Base64.decode(settingsData, Base64.DEFAULT);
                return GetSettingResponse.ADAPTER.decode(buf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the raw setting string, or "" when no config is cached or it fails to decode; each
     * call re-reads and re-decodes the stored entry, so every TravelSettings lookup pays that
     * cost.
     */
    public static String getSettingJson() {
        GetSettingResponse response = getSettingResponse();
        if (response != null && response != null) {
            return response.setting;
        }
        return "";
    }

    public static OperationAD getOperationAd() {
        String json = AppSettingStore.getString("operation_ad_data", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                byte[] buf = Base64.decode(json, Base64.DEFAULT);
                return OperationAD.ADAPTER.decode(buf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * destination_data_2 is decoded as AllDestinations, a different message type from the
     * continent lists above.
     */
    public static AllDestinations getDestinations() {
        String destData2 = AppSettingStore.getString("destination_data_2", "");
        if (!TextUtils.isEmpty(destData2)) {
            try {
                byte[] destBuf2 = Base64.decode(destData2, Base64.DEFAULT);
                return AllDestinations.ADAPTER.decode(destBuf2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static UpdateItineraryTemplateResponse getItineraryTemplateResponse() {
        String settingsData = AppSettingStore.getString("itinerary_template", "");
        if (!TextUtils.isEmpty(settingsData)) {
            try {
                byte[] tplDataBuf = Base64.decode(settingsData, Base64.DEFAULT);
                return UpdateItineraryTemplateResponse.ADAPTER.decode(tplDataBuf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The key comes from AppSettingStore.templateKey(name), so lookups by name follow whatever key
     * scheme that helper defines.
     */
    public static ItineraryTemplate getItineraryTemplate(String name) {
        String tplDataString = AppSettingStore.getString(AppSettingStore.templateKey(name), "");
        if (!TextUtils.isEmpty(tplDataString)) {
            try {
                byte[] tplDataBuf = Base64.decode(tplDataString, Base64.DEFAULT);
                return ItineraryTemplate.ADAPTER.decode(tplDataBuf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Builds the per-category key, e.g. cateId 3 gives journey_template_id_3.
     */
    public static String getJourneyTemplateKey(int cateId) {
        return "journey_template_id_" + cateId;
    }

    public static UpdateJourneyTemplateResponse getJourneyTemplateResponse(int cateId) {
        String tplDataString = AppSettingStore.getString(getJourneyTemplateKey(cateId), "");
        if (!TextUtils.isEmpty(tplDataString)) {
            try {
                byte[] tplDataBuf = Base64.decode(tplDataString, Base64.DEFAULT);
                return UpdateJourneyTemplateResponse.ADAPTER.decode(tplDataBuf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A null account stores an empty string, which makes getUserAccount return null afterwards, so
     * passing null clears the entry for the current user.
     */
    public static void saveUserAccount(UserAccount userAccount) {
        String value = "";
        if (userAccount != null) {
            byte[] b = UserAccount.ADAPTER.encode(userAccount);
            value = Base64.encodeToString(b, Base64.DEFAULT);
        }
        AppSettingStore.saveString(getWithdrawAccountKey(), value);
    }

    /**
     * Depends on the signed-in user id at call time; saving and reading under different users
     * touch different entries.
     */
    private static String getWithdrawAccountKey() {
        return "withdraw_account_" + UserSession.getInstance().getUserId();
    }

    public static UserAccount getUserAccount() {
        String tplDataString = AppSettingStore.getString(getWithdrawAccountKey(), "");
        if (!TextUtils.isEmpty(tplDataString)) {
            try {
                byte[] tplDataBuf = Base64.decode(tplDataString, Base64.DEFAULT);
                return UserAccount.ADAPTER.decode(tplDataBuf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Stores under template id 0, the entry getGuideInfoTemplate(0) reads; a null response is
     * ignored and leaves the previous value in place.
     */
    public static void saveGuideInfoTemplate(GuideInfoTemplateResponse response) {
        if (response != null) {
            byte[] b = GuideInfoTemplateResponse.ADAPTER.encode(response);
            String value = Base64.encodeToString(b, Base64.DEFAULT);
            AppSettingStore.saveString(getGuideInfoTemplateKey(0), value);
        }
    }
    /**
     * Keyed by response.template.id, so the response must carry a non-null template; a later save
     * with the same id overwrites the earlier one.
     */
    public static void saveGuideInfoTemplateById(GuideInfoTemplateResponse response) {
        if (response != null) {
            byte[] b = GuideInfoTemplateResponse.ADAPTER.encode(response);
            String value = Base64.encodeToString(b, Base64.DEFAULT);
            AppSettingStore.saveString(getGuideInfoTemplateKey(response.template.id), value);
        }
    }

    /**
     * Reads entries written by either save method: id 0 for saveGuideInfoTemplate, the template's
     * own id for saveGuideInfoTemplateById.
     */
    public static GuideInfoTemplateResponse getGuideInfoTemplate(int templateId) {
        String templateJson = AppSettingStore.getString(getGuideInfoTemplateKey(templateId), "");
        if (!TextUtils.isEmpty(templateJson)) {
            try {
                byte[] tplDataBuf = Base64.decode(templateJson, Base64.DEFAULT);
                return GuideInfoTemplateResponse.ADAPTER.decode(tplDataBuf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static String getGuideInfoTemplateKey(int templateId) {
        return "guide_info_template_id_" + templateId;
    }

    /**
     * A single global entry, not keyed by city.
     */
    public static CityCache getCityCache() {
        String json = AppSettingStore.getString("city_cache", "");
        if (!TextUtils.isEmpty(json)) {
            try {
                byte[] buf = Base64.decode(json, Base64.DEFAULT);
                return CityCache.ADAPTER.decode(buf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A null response is ignored; e.g. cityId 12 is saved under schedule_template_id_12 and read
     * back by getSchedulingTemplate(12).
     */
    public static void saveSchedulingTemplate(int cityId, SchedulingTemplateResponse response) {
        if (response != null) {
            byte[] b = SchedulingTemplateResponse.ADAPTER.encode(response);
            String json = Base64.encodeToString(b, Base64.DEFAULT);
            String key = getSchedulingTemplateKey(cityId);
            AppSettingStore.saveString(key, json);
        }
    }

    public static SchedulingTemplateResponse getSchedulingTemplate(int cityId) {
        String templateJson = AppSettingStore.getString(getSchedulingTemplateKey(cityId), "");
        if (!TextUtils.isEmpty(templateJson)) {
            try {
                byte[] tplDataBuf = Base64.decode(templateJson, Base64.DEFAULT);
                return SchedulingTemplateResponse.ADAPTER.decode(tplDataBuf);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static String getSchedulingTemplateKey(int cityId) {
        return "schedule_template_id_" + cityId;
    }
}
