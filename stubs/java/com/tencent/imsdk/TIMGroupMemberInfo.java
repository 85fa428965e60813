// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

/** A member of a group. */
public class TIMGroupMemberInfo {
    private final String user;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
