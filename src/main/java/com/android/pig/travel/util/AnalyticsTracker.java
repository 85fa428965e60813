/*
 * Sends click events to the Sensors Data SDK, always under the single event name "custom". Each
 * public track method fills a HashMap with a fixed page_name plus the page, area and item fields
 * its screen needs, then hands the map to trackEvent. trackEvent copies the map into a JSONObject
 * next to platform=app and sends it. homeAreaTypeName and destinationAreaTypeName turn protobuf
 * item types into the Chinese area_type labels. trackJourneyLink reduces a link to its journey
 * number before reporting it as a discover item, and no state is kept between calls.
 */
package com.android.pig.travel.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.obririx.api.business.protobuf.DestinationItemType;
import com.obririx.api.business.protobuf.HomeItemType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 统计埋点
 *
 */
public final class AnalyticsTracker {

    /**
     * Events differ only by their properties. platform=app is put first, so a caller key named
     * "platform" overwrites it. A null value makes JSONObject.put remove that key instead of
     * storing it, so missing fields simply do not appear in the event. Any exception, from
     * building the JSON or from the SDK, is caught and printed, so tracking never throws into UI
     * code. A null properties map also ends in the catch, and no event is sent.
     */
    public static void trackEvent(Context ctx, Map<String, String> properties) {
        try {
            JSONObject propertiesJson = new JSONObject();
            propertiesJson.put("platform", "app");
            for (Map.Entry<String, String> entry: properties.entrySet()) {
                propertiesJson.put(entry.getKey(), entry.getValue());
            }
            SensorsDataAPI.sharedInstance(ctx).track("custom", propertiesJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Home page click in the gameplay-type area. area_name is fixed and no area_type is sent; the
     * index and name arrive from the caller already as strings.
     */
    public static void trackHomeGameplayClick(Context ctx, String itemIndex, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "首页");
        properties.put("area_name", "玩法类型");
        properties.put("item_index", itemIndex);
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Home page click on an item of a typed area. area_type comes from homeAreaTypeName, so a type
     * that method does not map is reported as an empty string.
     */
    public static void trackHomeAreaItem(Context ctx, HomeItemType itemType, String areaName,
            String itemIndex, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        String areaTypeValue = homeAreaTypeName(itemType);
        properties.put("page_name", "首页");
        properties.put("area_type", areaTypeValue);
        properties.put("area_name", areaName);
        properties.put("item_index", itemIndex);
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Sends the same fields as trackHomeAreaItem plus sub_item, for a click on a part inside a
     * home item.
     */
    public static void trackHomeAreaSubItem(Context ctx, HomeItemType itemType, String areaName,
            String itemIndex, String itemName, String subItem) {
        Map<String, String> properties = new HashMap<String, String>();
        String areaTypeValue = homeAreaTypeName(itemType);
        properties.put("page_name", "首页");
        properties.put("area_type", areaTypeValue);
        properties.put("area_name", areaName);
        properties.put("item_index", itemIndex);
        properties.put("item_name", itemName);
        properties.put("sub_item", subItem);
        trackEvent(ctx, properties);
    }

    /**
     * Maps eight HomeItemType values to labels by identity comparison. Any other value, null
     * included, falls through to the empty string.
     */
    private static String homeAreaTypeName(HomeItemType itemType) {
        String areaTypeValue = "";
        if (itemType == HomeItemType.ITEM_TYPE_DESTINATION) {
            areaTypeValue = "目的地";
        } else if (itemType == HomeItemType.ITEM_TYPE_JOURNEY) {
            areaTypeValue = "玩法";
        } else if (itemType == HomeItemType.ITEM_TYPE_OPERATION) {
            areaTypeValue = "运营活动";
        } else if (itemType == HomeItemType.ITEM_TYPE_GUIDE) {
            areaTypeValue = "达人";
        } else if (itemType == HomeItemType.ITEM_TYPE_JOURNAL) {
            areaTypeValue = "旅行故事";
        } else if (itemType == HomeItemType.ITEM_TYPE_SPECIAL_TOPIC) {
            areaTypeValue = "专题";
        } else if (itemType == HomeItemType.ITEM_TYPE_CHANNEL) {
            areaTypeValue = "频道";
        } else if (itemType == HomeItemType.ITEM_TYPE_ORDER_SHARE) {
            areaTypeValue = "拼团";
        }
        return areaTypeValue;
    }

    /**
     * Discover page click; tab goes to page_tab1. trackJourneyLink also reports through this
     * method.
     */
    public static void trackDiscoverItem(Context ctx, String tab, String itemIndex, String itemName, String subItem) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "发现");
        properties.put("page_tab1", tab);
        properties.put("item_index", itemIndex);
        properties.put("item_name", itemName);
        properties.put("sub_item", subItem);
        trackEvent(ctx, properties);
    }

    /**
     * Reports a discover click whose sub_item is either the journey number or the whole link.
     */
    public static void trackJourneyLink(Context ctx, String tab, String itemIndex, String itemName, String link) {
        Uri uri = Uri.parse(link);
        String journeyNo = null;
        // The number is used only when the host is exactly "journey" and journey_no is non-empty.
        // For example, a link with host journey and query journey_no=123 gives sub_item "123",
        // while any web link is sent unchanged.
        if ("journey".equals(uri.getHost())) {
            journeyNo = uri.getQueryParameter("journey_no");
        }
        trackDiscoverItem(ctx, tab, itemIndex, itemName, TextUtils.isEmpty(journeyNo) ? link : journeyNo);
    }

    /**
     * Label for the current mode, used as page_tab1 on the 我 page. It is 达人模式 when
     * CommonUtils.isGuideMode() is true and 游客模式 otherwise. It is read on every call, so a mode
     * switch shows up in the next event.
     */
    public static String currentUserMode() {
        return CommonUtils.isGuideMode() ? "达人模式" : "游客模式";
    }

    /**
     * Click on a 通栏 item of the 我 page, tagged with the current mode.
     */
    public static void trackMineItem(Context ctx, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "我");
        properties.put("page_tab1", currentUserMode());
        properties.put("area_name", "通栏");
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Same as trackMineItem but without area_name.
     */
    public static void trackMinePageItem(Context ctx, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "我");
        properties.put("page_tab1", currentUserMode());
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Reports the order list tab by its position: 0 待出行, 1 沟通中, 2 出行中, 3 已完成. Any other index
     * still sends an event, with an empty page_tab1.
     */
    public static void trackOrderListTab(Context ctx, int tab) {
        Map<String, String> properties = new HashMap<String, String>();
        String tabName = "";
        switch (tab) {
        case 0:
            tabName = "待出行";
            break;
        case 1:
            tabName = "沟通中";
            break;
        case 2:
            tabName = "出行中";
            break;
        case 3:
            tabName = "已完成";
            break;
        default:
            break;
        }
        properties.put("page_name", "订单列表页");
        properties.put("page_tab1", tabName);
        trackEvent(ctx, properties);
    }

    /**
     * Search page click in the fixed search-word area. Here area_type is a constant and is not
     * derived from an item type.
     */
    public static void trackSearchItem(Context ctx, String areaName, String itemName, String itemIndex) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "搜索页");
        properties.put("area_type", "固定搜索词栏目");
        properties.put("area_name", areaName);
        properties.put("item_name", itemName);
        properties.put("item_index", itemIndex);
        trackEvent(ctx, properties);
    }

    /**
     * Country landing page click in the gameplay-type area. The area argument goes to page_tab1,
     * not to area_name.
     */
    public static void trackCountryItem(Context ctx, String area, String itemIndex, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "国家落地页");
        properties.put("area_name", "玩法类型");
        properties.put("page_tab1", area);
        properties.put("item_index", itemIndex);
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Country landing page click on a typed area. area_type comes from destinationAreaTypeName,
     * which yields an empty string for unmapped types.
     */
    public static void trackCountryTypedItem(Context ctx, String pageTab, DestinationItemType itemType,
            String areaName, String itemIndex, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        String areaTypeValue = destinationAreaTypeName(itemType);
        properties.put("page_name", "国家落地页");
        properties.put("page_tab1", pageTab);
        properties.put("area_type", areaTypeValue);
        properties.put("area_name", areaName);
        properties.put("item_index", itemIndex);
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Sends the fields of trackCountryTypedItem plus sub_item.
     */
    public static void trackCountrySubItem(Context ctx, String pageTab, DestinationItemType itemType,
            String areaName, String itemIndex, String itemName, String subItem) {
        Map<String, String> properties = new HashMap<String, String>();
        String areaTypeValue = destinationAreaTypeName(itemType);
        properties.put("page_name", "国家落地页");
        properties.put("page_tab1", pageTab);
        properties.put("area_type", areaTypeValue);
        properties.put("area_name", areaName);
        properties.put("item_index", itemIndex);
        properties.put("item_name", itemName);
        properties.put("sub_item", subItem);
        trackEvent(ctx, properties);
    }

    /**
     * Uses the same scheme as homeAreaTypeName for seven DestinationItemType values. Labels shared
     * with the home mapping (玩法, 运营活动, 达人, 旅行故事, 专题) are spelled the same, so one kind of area
     * reads alike on both pages.
     */
    private static String destinationAreaTypeName(DestinationItemType itemType) {
        String areaTypeValue = "";
        if (itemType == DestinationItemType.COUNTRY_ITEM_TYPE_JOURNEY) {
            areaTypeValue = "玩法";
        } else if (itemType == DestinationItemType.COUNTRY_ITEM_TYPE_OPERATION) {
            areaTypeValue = "运营活动";
        } else if (itemType == DestinationItemType.COUNTRY_ITEM_TYPE_GUIDE) {
            areaTypeValue = "达人";
        } else if (itemType == DestinationItemType.COUNTRY_ITEM_TYPE_TRAVEL_STORY) {
            areaTypeValue = "旅行故事";
        } else if (itemType == DestinationItemType.COUNTRY_ITEM_TYPE_TOPIC) {
            areaTypeValue = "专题";
        } else if (itemType == DestinationItemType.COUNTRY_ITEM_TYPE_GUIDE_CIRCLE) {
            areaTypeValue = "达人圈";
        } else if (itemType == DestinationItemType.COUNTRY_ITEM_TYPE_COMMENT) {
            areaTypeValue = "评论";
        }
        return areaTypeValue;
    }

    /**
     * Share click on the guide home page. area_name is fixed to 分享 and the share target goes in
     * item_name.
     */
    public static void trackGuideShare(Context ctx, String pageTab, String shareItem) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "达人主页");
        properties.put("page_tab1", pageTab);
        properties.put("area_name", "分享");
        properties.put("item_name", shareItem);
        trackEvent(ctx, properties);
    }

    /**
     * Image click on the guide home page. The fixed 图片 goes to area_type here, not to area_name.
     */
    public static void trackGuideImageClick(Context ctx, String pageTab, String itemIndex, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "达人主页");
        properties.put("page_tab1", pageTab);
        properties.put("area_type", "图片");
        properties.put("item_index", itemIndex);
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Share click on the gameplay detail page, built the same way as trackGuideShare.
     */
    public static void trackPlayShare(Context ctx, String pageTab, String shareItem) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "玩法详情");
        properties.put("page_tab1", pageTab);
        properties.put("area_name", "分享");
        properties.put("item_name", shareItem);
        trackEvent(ctx, properties);
    }

    /**
     * Gameplay detail page event that names only an area, with no item.
     */
    public static void trackPlayArea(Context ctx, String pageTab, String areaName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "玩法详情");
        properties.put("page_tab1", pageTab);
        properties.put("area_name", areaName);
        trackEvent(ctx, properties);
    }

    /**
     * Gameplay detail page click on a named item inside a caller-given area.
     */
    public static void trackPlayItem(Context ctx, String pageTab, String areaName, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "玩法详情");
        properties.put("page_tab1", pageTab);
        properties.put("area_name", areaName);
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Gameplay detail page click in the fixed 咨询预定 area.
     */
    public static void trackPlayConsult(Context ctx, String pageTab, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "玩法详情");
        properties.put("page_tab1", pageTab);
        properties.put("area_name", "咨询预定");
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Chat page click in the 更多 area.
     */
    public static void trackChatMore(Context ctx, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "聊天页");
        properties.put("area_name", "更多");
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Chat page click in the 聊天工具 area.
     */
    public static void trackChatTool(Context ctx, String itemName) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "聊天页");
        properties.put("area_name", "聊天工具");
        properties.put("item_name", itemName);
        trackEvent(ctx, properties);
    }

    /**
     * Journey list page click. It has the same field set as trackDiscoverItem and differs only in
     * page_name.
     */
    public static void trackJourneyListItem(Context ctx, String tab, String itemIndex, String itemName, String subItem) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("page_name", "玩法列表页");
        properties.put("page_tab1", tab);
        properties.put("item_index", itemIndex);
        properties.put("item_name", itemName);
        properties.put("sub_item", subItem);
        trackEvent(ctx, properties);
    }
}
