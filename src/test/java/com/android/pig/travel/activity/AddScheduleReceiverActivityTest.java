/*
 * Logs in a guide, opens the receiver list and taps its add button once the list has loaded. The
 * add form must then refuse to save until a name, a phone number and an uploaded photo are given,
 * in that order. The saved receiver goes back through the list, which finishes with it as its
 * "value" result. A newly opened list must then show the receiver's phone number from the server.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.view.TitleEditText;
import com.obririx.api.business.protobuf.ScheduleReceiver;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The guide's receiver list (as the schedule's reception screen opens it) and the add form it opens. */
@RunWith(RobolectricTestRunner.class)
public class AddScheduleReceiverActivityTest {
    @Before
    public void guideLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13900000001", "123456");
    }

    @Test
    public void anAddedReceiverIsPickedAndListed() throws IOException {
        ScheduleReceiverListActivity list = openList();
        // openList has already tapped add, so only the started form needs picking up.
        AddScheduleReceiverActivity add = Screens.started(list, AddScheduleReceiverActivity.class);

        // name, phone, then the photo are needed, in this order
        Screens.click(add.findViewById(R.id.btn_save));
        assertEquals("请填写接待人姓名", ShadowToast.getTextOfLatestToast());
        ((TitleEditText) add.findViewById(R.id.name_view)).setText("山田");
        Screens.click(add.findViewById(R.id.btn_save));
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        ((TitleEditText) add.findViewById(R.id.phone_view)).setText("09012345678");
        Screens.click(add.findViewById(R.id.btn_save));
        assertEquals("请上传接待人照片", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // the cropper hands back the photo, which is uploaded
        add.onActivityResult(181, Activity.RESULT_OK, new Intent().putExtra("image_crop_url", Photos.cropped("receiver")));
        // The upload answers on another thread, and the image field is set only when the answer
        // arrives.
        Await.until("the photo upload", () -> add.image != null);
        Screens.click(add.findViewById(R.id.btn_save));
        // the requester holds its callback weakly: a collection meanwhile must not lose the answer
        System.gc();
        Await.until("the save", add::isFinishing);
        // Handing the form's result to the list makes the list finish with the picked receiver as
        // its own result.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertTrue(list.isFinishing());
        ScheduleReceiver receiver = (ScheduleReceiver) shadowOf(list).getResultIntent().getSerializableExtra("value");
        assertEquals("山田", receiver.receiverName);

        ScheduleReceiverListActivity again = openList();
        // The fresh list reloads from the server asynchronously, so the test polls until the saved
        // phone number appears.
        Await.until("the listed receiver", () -> Screens.texts(again.findViewById(R.id.recycler_view)).contains("09012345678"));
    }

    /** The list, with its footer's add button tapped once it has loaded. */
    private static ScheduleReceiverListActivity openList() {
        // setup runs create, start and resume, which begins the list's load from the server.
        ScheduleReceiverListActivity list = Robolectric.buildActivity(ScheduleReceiverListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleReceiverListActivity.class)).setup().get();
        View recycler = list.findViewById(R.id.recycler_view);
        // The add button sits among the recycler's rows, so it exists only after the load has
        // filled the list and a layout pass has run. For that reason each poll measures and lays
        // out before looking.
        Await.until("the receivers", () -> {
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            recycler.layout(0, 0, 1080, 4000);
            return recycler.findViewById(R.id.btn_add) != null;
        });
        // This tap starts the add form, which callers then pick up with Screens.started.
        Screens.click(recycler.findViewById(R.id.btn_add));
        return list;
    }
}
