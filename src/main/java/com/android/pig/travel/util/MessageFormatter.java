/*
 * Produces the summary text shown for instant-messaging messages, builds the XML payload used to
 * share content, and looks up role, country and city for users or groups. getMessageText
 * summarises a message through getElemText on its last element. buildJourneyShareXml assembles a
 * description and a router URL from a Journey and passes them to buildShareXml, which escapes
 * every value. The lookups read users from UserTable and groups from GroupManager's cache, catch
 * any exception and fall back to null or "".
 */
package com.android.pig.travel.util;

import android.text.TextUtils;
import android.util.Pair;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.db.UserTable;
import com.android.pig.travel.manager.GroupManager;
import com.android.pig.travel.manager.UserManager;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.User;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * 消息格式化工具类
 * 处理消息摘要、分享 URL 构建等
 */
public final class MessageFormatter {

    /**
     * 根据消息取摘要
     */
    public static String getElemText(TIMElem elem) {
        try {
            // Image, sound and group-system elements map to localised placeholder strings, text
            // returns its content and custom returns its description; any other type, or an
            // exception such as a failed cast, gives "".
            if (elem.getType() == TIMElemType.Image) {
                return AstApp.getInstance().getString(R.string.msg_img);
            } else if (elem.getType() == TIMElemType.Text) {
                return ((TIMTextElem) elem).getText();
            } else if (elem.getType() == TIMElemType.Custom) {
                return ((TIMCustomElem) elem).getDesc();
            } else if (elem.getType() == TIMElemType.Sound) {
                return AstApp.getInstance().getString(R.string.msg_voice);
            } else if (elem.getType() == TIMElemType.GroupSystem) {
                return AstApp.getInstance().getString(R.string.msg_group);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 取最后一个元素
     */
    public static String getMessageText(TIMMessage message) {
        // Only the last element is summarised, so a message whose last element is an image shows
        // the image placeholder even if text precedes it.
        return getElemText(message.getElement((int) message.getElementCount() - 1));
    }

    /**
     * 构建富文本消息 XML（用于分享）
     */
    public static String buildShareXml(String title, String summary, String imgUrl, String schemeUrl) {
        // Every value is XML-escaped so quotes or angle brackets cannot break the markup; the
        // layout is a title at size 28, a spacer of height 10, then a row holding the image and
        // the summary at size 24.
        StringBuffer buffer = new StringBuffer(100);
        buffer.append("<msg scheme=\"").append(StringUtils.escapeXml(schemeUrl))
                .append("\" showAvatar=\"1\" forward=\"1\" >");
        buffer.append("<text fontSize=\"28\">").append(StringUtils.escapeXml(title))
                .append("</text><item height=\"10\"/><item layout=\"1\">");
        buffer.append("<image url=\"").append(StringUtils.escapeXml(imgUrl)).append("\"/>");
        buffer.append("<text fontSize=\"24\">").append(StringUtils.escapeXml(summary))
                .append("</text></item></msg>");
        return buffer.toString();
    }

    /**
     * 获取用户角色
     */
    public static Role getUserRole(String userId) {
        try {
            UserManager.getInstance();
            // Returns null when the user is not in the table or the lookup throws.
            User user = UserTable.findUserById(userId);
            if (user != null) {
                return user.role;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取用户或群组所在国家
     */
    public static String getUserCountry(String id, TIMConversationType type) {
        try {
            // Only C2C and Group conversations are looked up; other types return "". Each address
            // level is null-checked, so a partial address also gives "".
            if (type == TIMConversationType.C2C) {
                UserManager.getInstance();
                User user = UserTable.findUserById(id);
                if (user != null && user.address != null && user.address.country != null) {
                    return user.address.country;
                }
            } else if (type == TIMConversationType.Group) {
                GroupManager.getInstance();
                GroupInfo group = GroupManager.getCachedGroup(id);
                if (group != null && group.address != null && group.address.country != null) {
                    return group.address.country;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取用户或群组所在城市
     */
    public static String getUserCity(String id, TIMConversationType type) {
        try {
            // Same lookup path as getUserCountry, reading the city field instead.
            if (type == TIMConversationType.C2C) {
                UserManager.getInstance();
                User user = UserTable.findUserById(id);
                if (user != null && user.address != null && user.address.city != null) {
                    return user.address.city;
                }
            } else if (type == TIMConversationType.Group) {
                GroupManager.getInstance();
                GroupInfo group = GroupManager.getCachedGroup(id);
                if (group != null && group.address != null && group.address.city != null) {
                    return group.address.city;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 构建旅程分享 XML
     */
    public static String buildJourneyShareXml(Journey journey) {
        if (journey == null)
            return "";
        StringBuffer desc = new StringBuffer();
        // The address, when present, takes its own line ahead of the type name, so address "A" and
        // type "B" give "A\nB".
        if (!TextUtils.isEmpty(journey.address)) {
            desc.append(journey.address).append("\n");
        }
        desc.append(journey.typeName);
        // The journey id is passed as the journey_no parameter, and the resulting URL becomes the
        // scheme attribute of the share message.
        String url = RouterUtils.buildUrl("journey",
                new Pair[]{new Pair("journey_no", journey.id)});
        return buildShareXml(journey.name, desc.toString(), journey.imgUrl, url);
    }
}
