// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

/** Sending state of a message. */
public enum TIMMessageStatus {
    Sending, SendSucc, SendFail
}
