/*
 * Four tests of becoming a guide, each logging in a number first through ScreenTests.login. The
 * first picks a type, is refused by the server, fills two items and submits. The second opens
 * GuideRegisterActivity and sees its sections. The third uploads a certificate and sees the server
 * keep it, and the fourth sees an identity-verified guide's profile open the form with stored
 * data. The helper fill runs one input page's round trip. The helper tap climbs to the clickable
 * row and is also used by other tests.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.IdVerificationRequester;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * A traveller becomes a guide: the guide types (opened by the web page's becomeGuide call), the
 * guide info form of the picked type, each item saved on its own input page, then the submit.
 */
@RunWith(RobolectricTestRunner.class)
public class BecomeGuideScreensTest {

    @Test
    public void aTravellerPicksATypeFillsTheFormAndSubmitsIt() {
        ScreenTests.login("13800000001");
        GuideTypeActivity types = Robolectric.buildActivity(GuideTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideTypeActivity.class)).setup().get();
        Await.until("the guide types", () -> Screens.texts(types.getRecyclerView()).contains("当地向导"));
        tap(types.getRecyclerView(), "当地向导");
        // A single pick both starts the form and gives the session the guide role, so both are
        // awaited before the form's intent is read.
        Await.until("the form", () -> shadowOf(types).peekNextStartedActivity() != null);
        Await.until("the session's guide role", () -> UserSession.getInstance().isGuide());
        Intent formIntent = shadowOf(types).getNextStartedActivity();
        // Building the form from the started intent keeps the type's extras.
        GuideInfoRecordActivity form = Robolectric.buildActivity(GuideInfoRecordActivity.class, formIntent).setup().get();
        View list = form.findViewById(R.id.itinerary_list);
        Await.until("the guide form", () -> Screens.texts(list).contains("真实姓名"));

        // the server checks the required items on submit
        Screens.click(form.findViewById(R.id.btn_next_step));
        // The refusal arrives later as a toast, so its text is compared on each poll.
        Await.until("the refusal", () -> "请填写真实姓名".equals(ShadowToast.getTextOfLatestToast()));

        fill(form, "真实姓名", "游小明");
        fill(form, "所在地", "日本 大阪");
        Screens.click(form.findViewById(R.id.btn_next_step));
        // a collection while the request is out must not lose its answer (requesters hold listeners weakly)
        System.gc();
        // A successful submit shows an AlertDialog, and its negative button closes the form with
        // result code 233.
        Await.until("the submit", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(form.isFinishing());
        assertEquals(233, shadowOf(form).getResultCode());
        // Passes the form's 233 result, without data, to the types screen, which then finishes
        // too.
        shadowOf(types).receiveResult(formIntent, 233, null);
        assertTrue(types.isFinishing());
    }

    @Test
    public void aTravellerOnTheGuideProfileBecomesAGuideAndSeesItsSections() {
        ScreenTests.login("13800000001");
        // Built with no intent extras, the screen loads its sections itself, and the wait on them
        // also covers the session turning into a guide.
        GuideRegisterActivity screen = Robolectric.buildActivity(GuideRegisterActivity.class).setup().get();
        Await.until("the sections", () -> Screens.texts(screen.findViewById(R.id.recycler_view)).contains("昵称"));
        assertTrue(UserSession.getInstance().isGuide());
    }

    @Test
    public void aGuideUploadsTheCertificateOnTheForm() throws Exception {
        ScreenTests.login("13900000001");
        // Opened by route with templateId 2, whose form lists the certificate row.
        GuideInfoRecordActivity form = Screens.open(GuideInfoRecordActivity.class,
                RouterUtils.buildUrl("guideInfoInput", new Pair<>("templateId", 2)));
        View list = form.findViewById(R.id.itinerary_list);
        Await.until("the guide form", () -> Screens.texts(list).contains("导游证"));
        tap(list, "导游证");
        Intent toCertificate = shadowOf(form).getNextStartedActivity();
        GuideCertificateActivity certificate = Robolectric.buildActivity(GuideCertificateActivity.class, toCertificate).setup().get();
        // nothing is saved before a photo is uploaded
        tap(certificate.findViewById(R.id.tool_bar), "保存");
        assertFalse(certificate.isFinishing());

        // Writes a small 8×8 PNG into the app's cache dir and passes its path as the crop result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "certificate.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        certificate.onActivityResult(181, Activity.RESULT_OK, new Intent().putExtra("image_crop_url", photo.getAbsolutePath()));
        // value is filled in once the upload has answered, which enables the save.
        Await.until("the upload", () -> certificate.value != null);
        tap(certificate.findViewById(R.id.tool_bar), "保存");
        Await.until("the save", certificate::isFinishing);
        // Returns the certificate screen's result to the form the way the system would.
        shadowOf(form).receiveResult(toCertificate, shadowOf(certificate).getResultCode(), shadowOf(certificate).getResultIntent());
        Await.until("the uploaded row", () -> Screens.texts(list).contains("已上传"));

        // A second form loads from the server, proving the certificate was stored there.
        GuideInfoRecordActivity again = Screens.open(GuideInfoRecordActivity.class,
                RouterUtils.buildUrl("guideInfoInput", new Pair<>("templateId", 2)));
        Await.until("the server's certificate", () -> Screens.texts(again.findViewById(R.id.itinerary_list)).contains("已上传"));
    }

    @Test
    public void anIdVerifiedGuidesProfileOpensTheForm() {
        ScreenTests.login("13900000002");
        // A one-element array lets the anonymous listener report success back to the wait.
        boolean[] verified = new boolean[1];
        RequestCallback listener = new RequestCallback() {
            @Override
            public void onSuccess() {
                verified[0] = true;
            }

            @Override
            public void onRequestStart(Cmd cmd, Message body) {
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }
        };
        // the identity screen's request, with its uploaded photo
        IdVerificationRequester id = new IdVerificationRequester();
        id.addListener(listener);
        // Sends a photo URL under the server's BASE_URL and waits for onSuccess.
        id.requestIdVerification(Collections.singletonList(ApiServer.BASE_URL + "/upload/id.png"));
        Await.until("the identity", () -> verified[0]);
        // Logs in again after the verification, before the main screen opens.
        ScreenTests.login("13900000002");

        MainActivity main = Screens.launch();
        // On the me tab, the header's profile layout is what opens the form.
        Screens.select(main, R.id.tab_me);
        Await.until("the user tab", () -> main.findViewById(R.id.login_header_view) != null);
        Screens.click(main.findViewById(R.id.login_header_view).findViewById(R.id.profile_layout));
        GuideInfoRecordActivity form = Screens.started(main, GuideInfoRecordActivity.class);
        // The form shows the guide's stored location from the server.
        Await.until("the guide's data", () -> Screens.texts(form.findViewById(R.id.itinerary_list)).contains("泰国 曼谷"));
    }

    /** Taps the form's row, types the value on the input page it opens, saves, and hands the result back. */
    private static void fill(GuideInfoRecordActivity form, String title, String value) {
        // The value is awaited in the form's list before returning, so each call leaves the form
        // showing the saved item.
        tap(form.findViewById(R.id.itinerary_list), title);
        Intent input = shadowOf(form).getNextStartedActivity();
        TextInputActivity page = Robolectric.buildActivity(TextInputActivity.class, input).setup().get();
        ((EditText) page.findViewById(R.id.et_content)).setText(value);
        tap(page.findViewById(R.id.tool_bar), "保存");
        Await.until("the item's save", page::isFinishing);
        shadowOf(form).receiveResult(input, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        Await.until("the item shown", () -> Screens.texts(form.findViewById(R.id.itinerary_list)).contains(value));
    }

    /** Clicks the clickable row that shows the text. */
    static void tap(View root, String text) {
        // Walks up from the matching text view to the first ancestor with a click listener; if
        // there is none, row ends as null.
        View row = Screens.find(root, TextView.class, text);
        while (row != null && !row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Screens.click(row);
    }
}
