// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

/** Hears of the login being lost. */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
