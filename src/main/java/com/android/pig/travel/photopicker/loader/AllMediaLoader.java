package com.android.pig.travel.photopicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import com.android.pig.travel.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Loads the picture folders of the device for the folder list: one row per bucket (id, name,
 * newest picture, count), after a first row for all pictures. Album.listFromCursor reads it.
 */
public final class AllMediaLoader extends CursorLoader {

    public static final String ALL_BUCKET_ID = "-1";

    private static final String[] COLUMNS = {"bucket_id", "bucket_display_name",
            MediaStore.MediaColumns.DATA, "count"};

    public AllMediaLoader(Context context) {
        super(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"bucket_id", "bucket_display_name", MediaStore.MediaColumns.DATA},
                MediaStore.MediaColumns.SIZE + ">0", null,
                MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
    }

    @Override
    public Cursor loadInBackground() {
        Cursor images = super.loadInBackground();
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        String allCover = null;
        int all = 0;
        if (images != null) {
            while (images.moveToNext()) {
                String id = images.getString(0);
                Object[] row = buckets.get(id);
                if (row == null) {
                    // Newest first, so the first picture of a bucket is its cover.
                    row = new Object[]{id, images.getString(1), images.getString(2), 0};
                    buckets.put(id, row);
                }
                row[3] = (Integer) row[3] + 1;
                if (allCover == null) {
                    allCover = images.getString(2);
                }
                all++;
            }
            images.close();
        }
        MatrixCursor result = new MatrixCursor(COLUMNS);
        result.addRow(new Object[]{ALL_BUCKET_ID,
                getContext().getString(R.string.photo_picker_all_album), allCover, all});
        for (Object[] row : buckets.values()) {
            result.addRow(row);
        }
        return result;
    }
}
