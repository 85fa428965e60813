package com.android.pig.travel.photopicker;

import android.database.Cursor;

import com.android.pig.travel.photopicker.loader.AllMediaLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A folder (bucket) of pictures on the device, or the "all pictures" folder, as one row of
 * AllMediaLoader's cursor gives it.
 */
public final class Album implements Serializable {

    private final String bucketId;
    private final String name;
    private final String coverPath;
    private final int count;

    private Album(String bucketId, String name, String coverPath, int count) {
        this.bucketId = bucketId;
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public int getCount() {
        return count;
    }

    public boolean isAll() {
        return AllMediaLoader.ALL_BUCKET_ID.equals(bucketId);
    }

    /**
     * One album per row of an AllMediaLoader cursor, read from its current position on.
     */
    public static List<Album> listFromCursor(Cursor cursor) {
        List<Album> albums = new ArrayList<>();
        while (cursor.moveToNext()) {
            albums.add(new Album(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getInt(3)));
        }
        return albums;
    }
}
