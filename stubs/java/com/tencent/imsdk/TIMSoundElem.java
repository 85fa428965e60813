// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

import java.io.File;
import java.util.UUID;

/** Sound element: the recorded file, its length in seconds, and once sent its uuid. */
public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;
    private String uuid = "";

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public long getDataSize() {
        return path == null ? 0 : new File(path).length();
    }

    public String getUuid() {
        return uuid;
    }

    /** Copies the sound to path. */
    public void getSoundToFile(String path, TIMValueCallBack<Long> progress, TIMCallBack cb) {
        TIMManager.copyFile(new File(this.path), path, cb);
    }

    /** "Uploads" the file: fails when it is no file, else gives it a uuid. */
    boolean upload() {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
        }
        return true;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
