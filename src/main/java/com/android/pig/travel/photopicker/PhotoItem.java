/*
 * Wraps a single image file path and builds a list of them from a media-store query cursor.
 */
package com.android.pig.travel.photopicker;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:  图片资源实体类
 */
public final class PhotoItem implements Serializable {

    private String path;

    private PhotoItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public static List<PhotoItem> fromCursor(Cursor cursor) {
        ArrayList<PhotoItem> photoItems = new ArrayList<>();
        // Reads from the cursor's current position onward, producing one item per remaining row,
        // and leaves the cursor past its last row without closing it. The DATA column must be in
        // the query projection, or getColumnIndex returns -1.
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            PhotoItem photoItem = new PhotoItem(path);
            photoItems.add(photoItem);
        }
        return photoItems;
    }
}
