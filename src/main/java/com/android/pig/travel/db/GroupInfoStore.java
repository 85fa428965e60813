/*
 * Caches GroupInfo messages in AppSettingStore as Base64 text of their protobuf encoding, one
 * entry per group and current UserSession user id.
 */
package com.android.pig.travel.db;

import android.text.TextUtils;
import android.util.Base64;

import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.AppSettingStore;
import com.obririx.api.business.protobuf.GroupInfo;

public final class GroupInfoStore {
    public static void save(GroupInfo group) {
        if (group != null) {
            byte[] data = GroupInfo.ADAPTER.encode(group);
            AppSettingStore.saveString(buildKey(group.groupId), Base64.encodeToString(data, Base64.DEFAULT));
        }
    }

    /**
     * Keys join the group id and the current user id, so group g1 and user 42 give g1_42, and load
     * finds a group only while the same user id is current as when it was saved.
     */
    private static String buildKey(String groupId) {
        StringBuilder builder = new StringBuilder();
        builder.append(groupId);
        builder.append("_");
        builder.append(UserSession.getInstance().getUserId());

        return builder.toString();
    }

    public static GroupInfo load(String groupId) {
        String withFlag = AppSettingStore.getString(buildKey(groupId), "");
        // A missing entry, or one that fails to decode, yields null.
        if (!TextUtils.isEmpty(withFlag)) {
            try {
                byte[] bytes = Base64.decode(withFlag, Base64.DEFAULT);
                return GroupInfo.ADAPTER.decode(bytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
