// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

/** A push for a message that came while the app was away (no push service here). */
public class TIMOfflinePushNotification {
}
