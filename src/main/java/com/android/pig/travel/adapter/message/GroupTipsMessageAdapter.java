/*
 * Renders a group membership tip as a single line of system text, without the base time, status or
 * avatar binding. It joins the affected users' names with commas, using the nickname from the
 * local user table or the raw id when none is found. For an unknown id it also asks UserManager to
 * refresh that user. It then wraps the names in a Chinese message for kick, join or quit, and
 * otherwise shows a generic group-system-message text.
 */
package com.android.pig.travel.adapter.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.db.UserTable;
import com.android.pig.travel.manager.UserManager;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.LogUtil;
import com.obririx.api.business.protobuf.User;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMMessage;

public final class GroupTipsMessageAdapter extends BaseMessageAdapter {
    TIMGroupTipsElem tipsElem;

    public GroupTipsMessageAdapter(TIMMessage message, TIMElem element) {
        super(message, element);
        tipsElem = (TIMGroupTipsElem) element;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.system_group_view, null);
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray<>();
        views.put(R.id.system_msg_view, view.findViewById(R.id.system_msg_view));
        return views;
    }

    @Override
    public final void bindView(Context context, View view, SparseArray<View> cachedViews) {
        // super.bindView is not called, so collectViews only needs the text view.
        TextView textView = (TextView) cachedViews.get(R.id.system_msg_view);

        message.toString();
        LogUtil.trace();
        String desc = "";
        int size = ListUtils.safeSize(tipsElem.getUserList());
        // A comma goes before every name except the first. For example, ids with nickname N1 and
        // unknown id u2 give "N1,u2", and a Join tip shows "N1,u2加入群聊".
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(desc)) {
                desc += ",";
            }
            UserManager.getInstance();
            User user = UserTable.findUserById(tipsElem.getUserList().get(i));
            if (user != null) {
                desc += user.nickname;
            } else {
                desc += tipsElem.getUserList().get(i);
                // This bind shows the raw id; the refresh lets a later bind find the nickname.
                UserManager.getInstance().refreshUser(tipsElem.getUserList().get(i));
            }
        }
        String systemMsg = "群系统消息";
        if (tipsElem.getTipsType() == TIMGroupTipsType.Kick) {
            systemMsg = desc + "被踢出群聊";
        } else if (tipsElem.getTipsType() == TIMGroupTipsType.Join) {
            systemMsg = desc + "加入群聊";
        } else if (tipsElem.getTipsType() == TIMGroupTipsType.Quit) {
            systemMsg = desc + "退出群聊";
        }
        textView.setText(systemMsg);
    }

    @Override
    public final String getTitle() {
        // Group tips have no title.
        return null;
    }
}
