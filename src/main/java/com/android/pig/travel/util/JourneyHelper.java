/*
 * Helpers for journey and order screens: building H5 page URLs, sharing an order as a chat
 * message, opening chats after a delay, building a right-side menu from named counts, pricing a
 * booking from its unit text, and pulling price items out of a journey detail. The price items
 * that extractPriceItems returns are what Navigator.openConsultation stores in a JourneyInfo, and
 * hasDayUnit reads the first of them. The chat helpers all end in Navigator.openChat, two of them
 * after posting to the main thread with a fixed delay.
 */
package com.android.pig.travel.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.AdapterView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.adapter.listview.TextListAdapter;
import com.android.pig.travel.manager.GroupManager;
import com.android.pig.travel.manager.ShareManager;
import com.android.pig.travel.module.JourneyInfo;
import com.android.pig.travel.module.NamedCount;
import com.android.pig.travel.view.RightMenuPopup;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.JourneyContentItem;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.obririx.api.business.protobuf.JourneyDetailItemType;
import com.obririx.api.business.protobuf.JourneyPriceItem;
import com.obririx.api.business.protobuf.JourneyTab;
import com.obririx.api.business.protobuf.Order;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

public final class JourneyHelper {
    /**
     * The configured H5 host acts as the format pattern, and pageUrl is its only argument.
     */
    public static String buildPageUrl(String pageUrl) {
        String shareHost = AstApp.getInstance().getConfig().getH5Host();
        String url = StringUtils.formatArgs(shareHost, pageUrl);
        return url;
    }

    /**
     * Sends a router "order" link carrying order_no as a custom message to the chosen
     * conversation, then finishes the activity BaseActivity reports as current.
     */
    public static void shareOrder(final String orderNo, String uin, TIMConversationType conversationType, String imageUrl, String orderDesc) {
        String url = RouterUtils.build("order", Pair.create("order_no", orderNo));
        ShareManager.getInstance().sendCustomMessage(uin, conversationType, AstApp.getInstance().getString(R.string.order_share_title), orderDesc, imageUrl, url);
        BaseActivity.getCurrent().finish();
    }

    public static void openOrderGroupChat(final Context context, final Order order) {
        // A group already known to GroupManager opens at once with its name as the title.
        GroupInfo groupInfo = GroupManager.getInstance().getGroup(order.groupId);
        if (groupInfo != null) {
            Navigator.openChat(context, order.groupId, groupInfo.name, TIMConversationType.Group);
        } else {
            // Otherwise there is one retry 600 ms later on the main thread; if the group is still
            // unknown, the chat opens with an empty title rather than not opening at all.
            SystemUtils.postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    GroupInfo groupInfo = GroupManager.getInstance().getGroup(order.groupId);
                    if (groupInfo != null) {
                        Navigator.openChat(context, order.groupId, groupInfo.name, TIMConversationType.Group);
                    } else {
                        Navigator.openChat(context, order.groupId, "", TIMConversationType.Group);
                    }
                }
            }, 600L);
        }
    }

    /**
     * Opens a one-to-one chat 300 ms later on the main thread; the runnable captures context, uin
     * and name, so they must still be usable when it runs.
     */
    public static void openDelayedChat(final Context context, final String uin, final String name) {
        SystemUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.openChat(context, uin, name, TIMConversationType.C2C);
            }
        }, 300L);
    }

    /**
     * Menu rows are the names in tabList order, so the position passed to the listener is the
     * index into tabList.
     */
    public static RightMenuPopup createPopupMenu(Context context, List<NamedCount> tabList, AdapterView.OnItemClickListener listener) {
        RightMenuPopup popupView = new RightMenuPopup(context);
        List<String> tabs = new ArrayList<>();
        for (NamedCount tmp : tabList) {
            tabs.add(tmp.name);
        }
        popupView.setMenuAdapter(new TextListAdapter(context, tabs));
        popupView.setOnMenuItemClickListener(listener);
        popupView.setClippingEnabled(true);
        return popupView;
    }

    /**
     * Bits are set by substrings of the unit: 0x02 for 天, 0x04 for 人, 0x08 for 次. Example: price
     * 100, 3 persons, unit "元/人/天", end 48 h after start gives 100 × 3 × 3 = 900; unit "元/次" gives
     * 100; an empty unit gives 100.
     */
    public static float calculateTotalPrice(float perPrice, int personCount, long startTime, long endTime, String priceUnit) {
        float totalPrice = perPrice;
        int flag = 0;
        if (!TextUtils.isEmpty(priceUnit)) {
            if (priceUnit.contains("天")) {
                flag |= 0x02;
            }
            if (priceUnit.contains("人")) {
                flag |= 0x04;
            }
            if (priceUnit.contains("次")) {
                flag |= 0x08;
            }
        }
        // a per-time price ignores both the person count and the number of days
        if ((flag & 0x08) == 0) {
            if ((flag & 0x04) != 0) {
                totalPrice *= personCount;
            }
            if ((flag & 0x02) != 0) {
                // Days are counted inclusively with truncating division: a gap of 0 to 23 h gives
                // 1, 48 h gives 3; an end more than a day before the start gives zero or less,
                // which is then treated as 1.
                int dayCount = (int) ((endTime - startTime) / 86400000L) + 1;
                totalPrice *= dayCount <= 0 ? 1 : dayCount;
            }
        }
        return totalPrice;
    }

    /**
     * Only the first price item's unit is checked; a null journey, an empty list or an empty unit
     * gives false.
     */
    public static boolean hasDayUnit(JourneyInfo journeyInfo) {
        if (journeyInfo != null && !ListUtils.isListEmpty(journeyInfo.priceItems)) {
            String priceUnit = journeyInfo.priceItems.get(0).unit;
            return !TextUtils.isEmpty(priceUnit) && priceUnit.contains("天");
        }
        return false;
    }

    /**
     * Walks every tab's items and decodes the payload of each price-type item. An item that fails
     * to decode is logged and skipped, so the list can be shorter than the number of price items.
     * A null detail or one without tabs gives an empty list.
     */
    public static List<JourneyPriceItem> extractPriceItems(JourneyDetail result) {
        List<JourneyPriceItem> priceItems = new ArrayList<>();
        if (result != null && !ListUtils.isListEmpty(result.tabs)) {
            for (JourneyTab tab : result.tabs) {
                List<JourneyContentItem> items = tab.items;
                for (JourneyContentItem item : items) {
                    if (item.itemType == JourneyDetailItemType.ITEM_TYPE_JOURNEY_PRICE) {
                        try {
                            JourneyPriceItem priceItem = JourneyPriceItem.ADAPTER.decode(item.itemData);
                            priceItems.add(priceItem);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return priceItems;
    }
}
