/*
 * Tests the team member form's two upload screens, the ID photo and the album, for a logged-in
 * guide. A fresh EditMemberActivity is built before each test. openFromForm taps a row, checks the
 * request code and builds the screen that was started, and that screen's result is handed back to
 * the form through onActivityResult by hand. The photos are small PNG files that photo writes into
 * the cache directory, so the uploads have real files to send.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.photopicker.PhotoPickerActivity;

import org.junit.Before;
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
import java.util.ArrayList;
import java.util.Arrays;

/** A guide adding a team member uploads the member's ID photo and album from the member form. */
@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {

    private EditMemberActivity member;

    @Before
    public void openTheMemberForm() {
        // The form and its uploads need a logged-in user.
        ScreenTests.login("13900000002");
        // As the team screen's add button opens it.
        member = Robolectric.buildActivity(EditMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditMemberActivity.class)).setup().get();
    }

    /** The row's tap, and the screen it started for the result. */
    private <T extends Activity> T openFromForm(int row, Class<T> screen, int requestCode) {
        // Started activities are only recorded, so the screen is built here from the recorded
        // intent after its request code has been checked.
        Screens.tap(member.findViewById(row));
        ShadowActivity.IntentForResult started = shadowOf(member).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** The photo sheet's album choice, which opens the picker (request 181). */
    private static void chooseFromAlbum(Activity screen) {
        // The album choice is a text in the latest dialog, which is the photo sheet.
        Screens.click(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "从相册选择"));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(181, picker.requestCode);
    }

    @Test
    public void theMembersIdPhotoIsUploaded() throws IOException {
        MemberIdAuthActivity auth = openFromForm(R.id.identity_view, MemberIdAuthActivity.class, 212);
        // Save stays disabled until a photo has been chosen.
        assertFalse(auth.findViewById(R.id.save_btn).isEnabled());
        // Without the storage permission the album choice asks for it; the grant opens the picker.
        Screens.click(auth.findViewById(R.id.select_pic));
        Screens.click(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "从相册选择"));
        // The permission request carries code 194 and also shows up as a started activity with the
        // REQUEST_PERMISSIONS action.
        ShadowActivity.PermissionsRequest asked = shadowOf(auth).getLastRequestedPermission();
        assertEquals(194, asked.requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(auth).getNextStartedActivity().getAction());
        // The grant is recorded in the application's shadow and then delivered to the activity's
        // callback, as the system would do both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        auth.onRequestPermissionsResult(194, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(181, shadowOf(auth).getNextStartedActivityForResult().requestCode);
        // The picker's result gives the cropped file's path under "image_crop_url", which enables
        // save.
        auth.onActivityResult(181, Activity.RESULT_OK, new Intent().putExtra("image_crop_url", photo("id.png")));
        assertTrue(auth.findViewById(R.id.save_btn).isEnabled());
        Screens.click(auth.findViewById(R.id.save_btn));
        Await.until("the ID photo's upload", auth::isFinishing);
        Intent result = shadowOf(auth).getResultIntent();
        // The result holds the uploaded photo's URL, not the local path.
        assertTrue(result.getStringExtra("member_identity_photo").startsWith("http"));

        // Handing the result to the form under request code 212 marks the identity row as
        // uploaded.
        member.onActivityResult(212, shadowOf(auth).getResultCode(), result);
        assertTrue(Screens.texts(member.findViewById(R.id.identity_view)).contains("已上传"));
    }

    @Test
    public void theMembersAlbumPhotosAreUploadedAndHandedBack() throws IOException {
        // Granted beforehand so that the album choice opens the picker without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        MemberAlbumActivity album = openFromForm(R.id.album_view, MemberAlbumActivity.class, 210);
        RecyclerView grid = album.findViewById(R.id.photo_list);
        // Measured and laid out at 1080 by 2000 so the grid binds its items and has children to
        // count.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        // The grid holds only the add item.
        assertEquals(1, grid.getChildCount());
        // A touch on the add item opens the photo sheet.
        Screens.touch(grid, grid.getChildAt(0));
        chooseFromAlbum(album);
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(photo("a.png"), photo("b.png")));
        // Both paths are handed over at once under "image_pick_url_array", and the wait ends once
        // album.photos holds two entries.
        album.onActivityResult(181, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image_pick_url_array", picked));
        Await.until("the album's uploads", () -> album.photos.size() == 2);

        // Back finishes the screen and hands the uploaded URLs to its caller.
        album.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(album.isFinishing());
        ArrayList<String> urls = shadowOf(album).getResultIntent().getStringArrayListExtra("image_list");
        assertEquals(2, urls.size());
        assertTrue(urls.get(0).startsWith("http"));
        // The form shows the number of returned URLs, "2张" for two.
        member.onActivityResult(210, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertTrue(Screens.texts(member.findViewById(R.id.album_view)).contains("2张"));
    }

    private static String photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An 8 by 8 ARGB bitmap compressed to PNG gives a small valid image file, and
        // try-with-resources closes the stream before the path is returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
