// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

/** Kinds of message element; the app passes their ordinals between screens. */
public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, GroupTips, GroupSystem
}
