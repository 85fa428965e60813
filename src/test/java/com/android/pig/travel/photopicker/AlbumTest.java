/*
 * Registers a content provider under the authority media that answers any query with three fixed
 * rows, two in bucket 1 and one in bucket 2. AllMediaLoader's loadInBackground queries it, and
 * Album.listFromCursor turns the cursor into folders: an all-pictures album counting every row,
 * then one album per bucket in first-seen order. The expected covers are each group's first row,
 * which is the newest because the provider lists newest first.
 */
package com.android.pig.travel.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.android.pig.travel.photopicker.loader.AllMediaLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The picker's folder list: all pictures first, then one folder per bucket with its newest picture as cover. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumTest {

    /** The device's pictures, newest first, as the media store answers the loader. */
    public static class Pictures extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the loader's own projection as its columns, so the test relies on
            // that projection having three columns in the order these row values are written.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"1", "Camera", "/dcim/c2.jpg"});
            c.addRow(new Object[]{"2", "Screenshots", "/pictures/s1.png"});
            c.addRow(new Object[]{"1", "Camera", "/dcim/c1.jpg"});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void foldersGroupThePicturesByBucket() {
        // media is the authority the platform media store URIs use, so the loader's query reaches
        // this provider.
        Robolectric.buildContentProvider(Pictures.class).create("media");
        Application app = RuntimeEnvironment.getApplication();
        List<Album> albums = Album.listFromCursor(new AllMediaLoader(app).loadInBackground());

        // Three albums: all pictures, then Camera with c2 and c1, then Screenshots with one
        // picture.
        assertEquals(3, albums.size());
        assertTrue(albums.get(0).isAll());
        assertEquals(3, albums.get(0).getCount());
        assertEquals("/dcim/c2.jpg", albums.get(0).getCoverPath());
        assertFalse(albums.get(1).isAll());
        assertEquals("Camera", albums.get(1).getName());
        assertEquals(2, albums.get(1).getCount());
        assertEquals("/dcim/c2.jpg", albums.get(1).getCoverPath());
        // The third album is recognised by bucket id "2", the Screenshots bucket.
        assertEquals("2", albums.get(2).getBucketId());
        assertEquals(1, albums.get(2).getCount());
    }
}
