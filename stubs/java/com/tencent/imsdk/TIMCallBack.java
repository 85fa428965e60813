// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

/** Result of an operation without a value. */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
