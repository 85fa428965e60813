// Stand-in for the chat service SDK (com.tencent.imsdk), which no registry serves: a small local
// replacement written from the app's calls; conversations and messages are kept on this machine.
package com.tencent.imsdk;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Image element: the local path, and once sent its images (original and thumb). */
public class TIMImageElem extends TIMElem {
    private String path = "";
    private final List<TIMImage> imageList = new ArrayList<>();

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<TIMImage> getImageList() {
        return imageList;
    }

    /** "Uploads" the file: fails when it is no file, else lists the sizes kept. */
    boolean upload() {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        if (imageList.isEmpty()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            imageList.add(new TIMImage(TIMImageType.Original, path, options.outWidth, options.outHeight));
            imageList.add(new TIMImage(TIMImageType.Thumb, path, options.outWidth, options.outHeight));
        }
        return true;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
