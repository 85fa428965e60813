// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

/** Sizes kept for a sent image. */
public enum TIMImageType {
    Original, Thumb, Large
}
