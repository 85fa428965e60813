// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

import java.io.File;

/** One size of a sent image; its "url" is the file kept on this machine. */
public class TIMImage {
    private final TIMImageType type;
    private final String url;
    private final int width;
    private final int height;

    TIMImage(TIMImageType type, String url, int width, int height) {
        this.type = type;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Copies the image to path. */
    public void getImage(String path, TIMCallBack cb) {
        getImage(path, null, cb);
    }

    public void getImage(String path, TIMValueCallBack<Long> progress, TIMCallBack cb) {
        TIMManager.copyFile(new File(url), path, cb);
    }
}
