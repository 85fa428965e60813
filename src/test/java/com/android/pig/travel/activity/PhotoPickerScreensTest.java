/*
 * Runs the post form's photo picking end to end under Robolectric. A content provider registered
 * under MediaStore.AUTHORITY serves two small PNG files written to the cache directory.
 * devicePictures fills the provider's static cursors and then registers it, so each test calls it
 * before opening any screen. Each test then logs in, opens the post form, taps the add cell and
 * the album entry, and builds the picker from the intent the form started for a result. Results
 * travel back only through receiveResult calls made by the test. The preview is built from a
 * parcelled copy of its intent.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.MatrixCursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.GridView;

import com.android.pig.travel.R;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.photopicker.PhotoPreviewActivity;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

/** The device's pictures picked for a post, then one taken out again in the preview. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerScreensTest {

    /** Two pictures on the device, as the media store lists them. */
    private static String[] devicePictures() throws IOException {
        // The real paths are returned so the first test can compare the post's remaining selection
        // against them.
        String[] paths = new String[2];
        // Each bucket row points at one file. Both rows carry bucket id 7 and the name Camera, so
        // the rows describe a single folder holding both files.
        MatrixCursor buckets = new MatrixCursor(new String[]{"bucket_id", "bucket_display_name", MediaStore.MediaColumns.DATA});
        // The file cursor's columns follow the order of the values added at 125. Duration is 0 for
        // these still images.
        MatrixCursor files = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION});
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8x8 bitmap compressed to PNG gives a real, decodable file with a non-zero
                // length, and that length is what the SIZE column reports.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths[i] = file.getAbsolutePath();
            buckets.addRow(new Object[]{"7", "Camera", paths[i]});
            // Ids start at 1 (i + 1), so the two rows carry ids 1 and 2.
            files.addRow(new Object[]{i + 1, file.getName(), "image/png", file.length(), paths[i], 0});
        }
        // The cursors are set before the provider is created because the provider reads them only
        // from these statics.
        Pictures.buckets = buckets;
        Pictures.files = files;
        // Registering under the media store's authority routes content-resolver queries for media
        // URIs to Pictures.
        Robolectric.buildContentProvider(Pictures.class).create(MediaStore.AUTHORITY);
        return paths;
    }

    /** The device's media store, holding the pictures above. */
    public static final class Pictures extends ContentProvider {
        /**
         * These are static because Robolectric instantiates the provider itself, so the test has
         * no instance to hand the cursors to.
         */
        static Cursor buckets;
        static Cursor files;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the external images URI gets the bucket cursor; every other URI gets the file
            // cursor. Projection, selection and sort order are ignored, so each query gets the
            // full rows.
            return uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? buckets : files;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The intent as another activity receives it: a copy, not the sender's lists. */
    private static Intent parceled(Intent intent) {
        // The position is reset to 0 after writing; otherwise createFromParcel would start reading
        // at the end of the data. The parcel is recycled only once the copy exists.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void twoPicturesArePickedAndOneIsDeletedInThePreview() throws IOException {
        String[] pictures = devicePictures();
        ScreenTests.login("13900000001");
        PostCircleActivity post = Screens.open(PostCircleActivity.class, RouterUtils.buildUrl("post_circle"));
        GridView images = post.findViewById(R.id.post_circle_grid_view);

        // The add cell's sheet, "choose from album" (the pictures may be read).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Position 0 is the add cell while nothing has been chosen yet.
        images.performItemClick(null, 0, 0);
        BecomeGuideScreensTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), post.getString(R.string.choose_from_album));
        ShadowActivity.IntentForResult toPicker = shadowOf(post).getNextStartedActivityForResult();
        // Starts queued without a component are skipped until the picker's start is reached.
        while (toPicker.intent.getComponent() == null) {
            // the location permission that the post asks for
            toPicker = shadowOf(post).getNextStartedActivityForResult();
        }
        assertEquals(PhotoPickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, toPicker.intent).setup().get();
        GridView grid = picker.findViewById(R.id.photo_gridview);
        // The picker loads the media store asynchronously; a count of 2 means both rows arrived.
        Await.until("the device's pictures", () -> grid.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Each row's cell is built fresh from the adapter (null convertView), and its select
            // view is clicked once.
            Screens.click(grid.getAdapter().getView(i, null, grid).findViewById(R.id.photo_picker_select_view));
        }
        // After two selections the toolbar text is expected to contain 2/9.
        assertTrue(Screens.texts(picker.findViewById(R.id.tool_bar)).contains("2/9"));
        Screens.click(picker.findViewById(R.id.tool_bar_right_container));
        assertTrue(picker.isFinishing());
        // Robolectric does not route results between activities, so the picker's result code and
        // intent are handed to the post by the test.
        shadowOf(post).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Three cells: the two pictures plus the add cell.
        assertEquals(3, images.getAdapter().getCount());

        // A picture's preview deletes it; back hands the shorter list to the post.
        images.performItemClick(null, 1, 1);
        // Position 1 is the second picture, which is why the preview's toolbar reads 2/2. Deleting
        // that picture leaves only pictures[0], as checked at 218.
        ShadowActivity.IntentForResult toPreview = shadowOf(post).getNextStartedActivityForResult();
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, parceled(toPreview.intent)).setup().get();
        assertEquals("2/2", Screens.texts(preview.findViewById(R.id.tool_bar)).split("\n")[0].trim());
        Screens.click(preview.findViewById(R.id.tool_bar_right_container));
        // Confirming the dialog performs the deletion.
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        shadowOf(post).receiveResult(toPreview.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(Collections.singletonList(pictures[0]), post.selectedImagePaths);
        // Two cells remain: the one picture and the add cell.
        assertEquals(2, images.getAdapter().getCount());
    }

    @Test
    public void theFolderNameTappedBeforeThePicturesLoadLeavesThePickerOpen() throws Exception {
        // The provider must exist, with its bucket cursor, before that cursor is wrapped below.
        devicePictures();
        // The media store answers slowly: the pictures come only after the tap.
        CountDownLatch answer = new CountDownLatch(1);
        // Every moveToNext on the bucket cursor blocks until the latch is released at 251. Since
        // setup at 247 returns, this read happens off the test's thread.
        Pictures.buckets = new CursorWrapper(Pictures.buckets) {
            @Override
            public boolean moveToNext() {
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    // moveToNext cannot throw a checked exception, so an interrupt is rethrown
                    // unchecked.
                    throw new IllegalStateException(e);
                }
                return super.moveToNext();
            }
        };
        ScreenTests.login("13900000001");
        PostCircleActivity post = Screens.open(PostCircleActivity.class, RouterUtils.buildUrl("post_circle"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ((GridView) post.findViewById(R.id.post_circle_grid_view)).performItemClick(null, 0, 0);
        BecomeGuideScreensTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), post.getString(R.string.choose_from_album));
        ShadowActivity.IntentForResult toPicker = shadowOf(post).getNextStartedActivityForResult();
        while (toPicker.intent.getComponent() == null) {
            toPicker = shadowOf(post).getNextStartedActivityForResult();
        }
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, toPicker.intent).setup().get();

        // The folder name is tapped while the bucket read is still blocked. The picker must stay
        // open with no folders loaded yet.
        Screens.tap(picker.findViewById(R.id.floder_name));
        assertFalse(picker.isFinishing());
        // Releasing the latch lets the blocked read go on, and the grid must still fill with both
        // pictures afterwards.
        answer.countDown();
        GridView grid = picker.findViewById(R.id.photo_gridview);
        Await.until("the device's pictures", () -> grid.getAdapter().getCount() == 2);
    }
}
