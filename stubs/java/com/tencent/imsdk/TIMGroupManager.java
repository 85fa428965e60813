// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Groups: created with their members by the service, or joined when a user opens or writes to one. */
public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public void getGroupMembers(String groupId, final TIMValueCallBack<? super List<TIMGroupMemberInfo>> cb) {
        final List<String> users = TIMManager.getInstance().groupMembers(groupId);
        TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (users == null) {
                    cb.onError(10010, "group not found");
                    return;
                }
                List<TIMGroupMemberInfo> members = new ArrayList<>();
                for (String user : users) {
                    members.add(new TIMGroupMemberInfo(user));
                }
                cb.onSuccess(members);
            }
        });
    }
}
