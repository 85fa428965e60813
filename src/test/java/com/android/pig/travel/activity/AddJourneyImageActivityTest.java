/*
 * Logs a guide in before each test, then drives the intro list of journey 3001. Tapping add opens
 * the add screen, an empty save is refused with a toast, and a cropped picture result starts an
 * upload. The saved result is then handed back to the list. A second, freshly built list confirms
 * that the server kept the entry.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.pig.travel.R;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** A picture with its text added to a journey's intro list, as the journey content editor opens the list. */
@RunWith(RobolectricTestRunner.class)
public class AddJourneyImageActivityTest {
    @Before
    public void guideLoggedIn() {
        // The server must be running before the login, which goes to it.
        ApiServer.ensureStarted();
        Screens.login("86-13900000001", "123456");
    }

    @Test
    public void anAddedPictureWithTextIsListed() throws IOException {
        JourneyImageTextListActivity list = openList();
        Screens.click(list.findViewById(R.id.btn_add));
        AddJourneyImageActivity add = Screens.started(list, AddJourneyImageActivity.class);

        // no picture yet: nothing is saved
        Screens.click(add.findViewById(R.id.tool_bar_right_container));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // the cropper hands back the picture, which is uploaded
        add.onActivityResult(181, Activity.RESULT_OK, new Intent().putExtra("image_crop_url", Photos.cropped("intro")));
        Await.until("the picture upload", () -> add.journeyImageIntro.image != null);
        ((EditText) add.findViewById(R.id.et_text)).setText("浅草寺的雷门");
        Screens.click(add.findViewById(R.id.tool_bar_right_container));
        // the requester holds its callback weakly: a collection meanwhile must not lose the answer
        System.gc();
        Await.until("the save", add::isFinishing);
        // Robolectric only records the started activity, so the test delivers the add screen's
        // result to the list under the request that the list made.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // The one item comes from that handed-back result, before any reload from the server.
        assertEquals(1, list.adapter.getItems().size());

        JourneyImageTextListActivity again = openList();
        // The new list loads from the server asynchronously, so the test polls its texts instead
        // of checking once.
        Await.until("the listed picture", () -> Screens.texts(again.findViewById(R.id.recycler_view)).contains("浅草寺的雷门"));
    }

    /**
     * Each call goes through create, start and resume on a new activity, so its contents always
     * come from a fresh load.
     */
    private static JourneyImageTextListActivity openList() {
        return Robolectric.buildActivity(JourneyImageTextListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JourneyImageTextListActivity.class).putExtra("key_journey_id", 3001L))
                .setup().get();
    }
}
