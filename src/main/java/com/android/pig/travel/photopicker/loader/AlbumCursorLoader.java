/*
 * Queries the device's external media store for image rows, either across every folder or within
 * one folder bucket, with the newest photo first. The static create factory picks the selection
 * string and its arguments from the album. It hands them, with the fixed projection and sort
 * order, to the support CursorLoader, which runs the query off the main thread. The loader reloads
 * only when a caller restarts it, because content-change notifications are swallowed.
 */
package com.android.pig.travel.photopicker.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import com.android.pig.travel.photopicker.Album;

public final class AlbumCursorLoader extends CursorLoader {

    private static final Uri CONTENT_URI = MediaStore.Files.getContentUri("external");

    /**
     * Column order fixes the cursor indexes that readers see: 0 id, 1 display name, 2 MIME type, 3
     * size, 4 file path, 5 duration.
     */
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DATA,
            MediaStore.Video.VideoColumns.DURATION
    };

    /**
     * DESC puts the most recently taken media first.
     */
    private static final String ORDER_BY = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";

    // === Params for album other than 'All'
    private static final String SELECTION = "media_type=?"
            + " AND "
            + " bucket_id=?"
            + " AND "
            + "_size>0";

    // === Params for 'All' album
    private static final String SELECTION_ALL = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND " + MediaStore.MediaColumns.SIZE + ">0";
    /**
     * Only image rows match, and this array never changes, so every loader for the "all" album
     * shares it.
     */
    private static final String[] SELECTION_ALL_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
    };

    public static AlbumCursorLoader create(Context context, Album album) {
        String[] selectionArgs;
        String selection;

        if (album.isAll()) {
            selectionArgs = SELECTION_ALL_ARGS;
            selection = SELECTION_ALL;
        } else {
            // A folder album adds a bucket_id placeholder, so the arguments follow the order of
            // the "?" marks: media type first, then the album's bucket id.
            selectionArgs = new String[] {
                    String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                    album.getBucketId()
            };
            selection = SELECTION;
        }

        return new AlbumCursorLoader(context, selection, selectionArgs);
    }

    private AlbumCursorLoader(Context context, String selection, String[] selectionArgs) {
        super(context, CONTENT_URI, PROJECTION, selection, selectionArgs, ORDER_BY);
    }

    // Content changes are ignored; the loader is not reloaded automatically
    @Override
    public void onContentChanged() {
    }

}
