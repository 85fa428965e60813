/*
 * Drives ID verification opened through the idVerify route. Each of the two photo slots, front and
 * held, is filled by the pick helper, and the toolbar's right container submits them. Before each
 * test the local API server is started, a user logs in, and storage read permission is granted for
 * the album choice. The tests check three cases: a full submit finishes with result code 164 and a
 * later login reports the user as verified; the same file in both slots is also sent; and a submit
 * missing a photo is blocked by toasts.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Button;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The ID verification that the user info screen opens through the idVerify route. */
@RunWith(RobolectricTestRunner.class)
public class IdAuthActivityTest {
    @Before
    public void loggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
    }

    @Test
    public void bothPhotosAreUploadedAndTheUserIsVerified() throws IOException {
        // The flag starts false, so the true read after the submit shows a change.
        assertFalse(UserSession.getInstance().isIdVerified());
        IdAuthActivity auth = Screens.open(IdAuthActivity.class, RouterUtils.buildUrl("inner://", "idVerify", null));
        pick(auth, R.id.front_id_view, photo("front.png"));
        pick(auth, R.id.hold_id_view, photo("hold.png"));
        Screens.click(auth.findViewById(R.id.tool_bar_right_container));
        Await.until("the verification", auth::isFinishing);
        assertEquals(164, shadowOf(auth).getResultCode());

        // The session is refreshed by a new login before the flag is read, since the earlier check
        // read the session from before the submit.
        Screens.login("86-13800000001", "123456");
        assertTrue(UserSession.getInstance().isIdVerified());
    }

    @Test
    public void oneFileInBothSlotsIsSentToo() throws IOException {
        // the camera writes every shot to one file, so both slots can hold the same path
        IdAuthActivity auth = Screens.open(IdAuthActivity.class, RouterUtils.buildUrl("inner://", "idVerify", null));
        File shot = photo("shot.png");
        pick(auth, R.id.front_id_view, shot);
        pick(auth, R.id.hold_id_view, shot);
        Screens.click(auth.findViewById(R.id.tool_bar_right_container));
        Await.until("the verification", auth::isFinishing);
        // The same result code as with two separate files shows that the shared path was accepted.
        assertEquals(164, shadowOf(auth).getResultCode());
    }

    @Test
    public void nothingIsSentWithoutBothPhotos() throws IOException {
        IdAuthActivity auth = Screens.open(IdAuthActivity.class, RouterUtils.buildUrl("inner://", "idVerify", null));
        Screens.click(auth.findViewById(R.id.tool_bar_right_container));
        // The missing front photo is reported first. Once the front is given, the toast moves on
        // to the held photo.
        assertEquals("请上传证件正面照片", ShadowToast.getTextOfLatestToast());
        pick(auth, R.id.front_id_view, photo("front.png"));
        Screens.click(auth.findViewById(R.id.tool_bar_right_container));
        assertEquals("请上传手持证件照片", ShadowToast.getTextOfLatestToast());
        // Neither blocked submit finishes the screen.
        assertFalse(auth.isFinishing());
    }

    /**
     * The slot's upload button, the sample dialog's upload, the sheet's album choice that opens the
     * picker, then the cropped photo that the picker hands back (request 181).
     */
    private static void pick(IdAuthActivity auth, int slot, File photo) {
        Screens.click(auth.findViewById(slot).findViewById(R.id.btn_upload));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_upload_photo));
        Screens.click(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "从相册选择"));
        // Only the picker's start is checked; the picker itself never runs.
        ShadowActivity.IntentForResult picker = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(181, picker.requestCode);
        // The cropped result is simulated by calling onActivityResult directly with the photo's
        // path as the crop extra.
        auth.onActivityResult(181, Activity.RESULT_OK, new Intent().putExtra("image_crop_url", photo.getAbsolutePath()));
    }

    /**
     * Writes a blank 8 by 8 PNG under the app's cache directory and returns the file. A file with
     * the same name is overwritten, so repeated calls with one name reuse one path.
     */
    private static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
