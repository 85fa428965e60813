// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

import java.util.Collections;
import java.util.List;

/** Group tips element: who joined, quit or was kicked. */
public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final List<String> userList;

    TIMGroupTipsElem(TIMGroupTipsType tipsType, String user) {
        this.tipsType = tipsType;
        this.userList = Collections.singletonList(user);
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public List<String> getUserList() {
        return userList;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.GroupTips;
    }
}
