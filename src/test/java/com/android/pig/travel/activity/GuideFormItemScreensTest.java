/*
 * Covers three rows of the guide info form that open their own editor screens: the service area,
 * the business licence and the self-introduction. Before each test a user logs in and the form is
 * opened through the guideInfoInput route with template 2; the setup waits until the list shows
 * the service area row. Each test taps a row, drives the editor, checks that an empty value does
 * not save, then saves a value. It then opens a new form and waits for the saved value to come
 * back. The city picker's and photo picker's results are fed straight into onActivityResult with
 * request codes 235 and 181.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Destination;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import android.util.Pair;

/** The guide form's items that have their own editor: the service area and the business licence. */
@RunWith(RobolectricTestRunner.class)
public class GuideFormItemScreensTest {

    /**
     * The form opened in the setup. The edit helper taps this form's rows, and each test opens a
     * separate form to read saved values.
     */
    private GuideInfoRecordActivity form;

    @Before
    public void theGuidesForm() {
        ScreenTests.login("13900000002");
        form = openForm();
    }

    /** The form, as the guide type screen opens it (Navigator.openGuideInfoInput). */
    private static GuideInfoRecordActivity openForm() {
        GuideInfoRecordActivity form = Screens.open(GuideInfoRecordActivity.class,
                RouterUtils.build("guideInfoInput", Pair.create("templateId", 2)));
        // The wait ends only once the list holds the service area row, so every row text the tests
        // tap has been loaded.
        Await.until("the guide form", () -> Screens.texts(form.findViewById(R.id.itinerary_list)).contains("服务区域"));
        return form;
    }

    /** The editor that the form's row opens. */
    private <T extends Activity> T edit(String row, Class<T> editor) {
        BecomeGuideScreensTest.tap(form.findViewById(R.id.itinerary_list), row);
        return Screens.started(form, editor);
    }

    /**
     * A list's child rows are attached only when it is laid out. The editor's list is therefore
     * measured and laid out at a fixed 1080 by 4000 before its buttons are looked up. The call is
     * repeated after each change, because added or removed rows need a new pass.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void aServiceAreaPickedFromTheCitiesIsSaved() {
        ServiceAreaActivity areas = edit("服务区域", ServiceAreaActivity.class);
        View list = areas.findViewById(R.id.recycler_view);
        layOut(list);
        Screens.click(list.findViewById(R.id.btn_add));
        assertEquals(SelectCityActivity.class.getName(), shadowOf(areas).getNextStartedActivity().getComponent().getClassName());
        // Two cities are picked under the same country object, Kyoto first and then Tokyo, each
        // one delivered as its own result.
        Destination japan = new Destination(1L, "日本", "Japan", null, "", new ArrayList<>(), false, "", 0L);
        areas.onActivityResult(235, Activity.RESULT_OK, new Intent().putExtra("country", japan)
                .putExtra("value", new Destination(102L, "京都", "Kyoto", null, "", new ArrayList<>(), false, "", 1L)));
        areas.onActivityResult(235, Activity.RESULT_OK, new Intent().putExtra("country", japan)
                .putExtra("value", new Destination(101L, "东京", "Tokyo", null, "", new ArrayList<>(), false, "", 1L)));
        assertTrue(Screens.texts(list).contains("京都"));

        // A row's delete takes it out; with none left, save does nothing.
        layOut(list);
        // findViewById returns the first delete button in view order. The next assertion shows
        // that this removes Kyoto, and the second delete removes the remaining city.
        Screens.click(list.findViewById(R.id.btn_delete));
        assertFalse(Screens.texts(list).contains("京都"));
        layOut(list);
        Screens.click(list.findViewById(R.id.btn_delete));
        // With no city left, the toolbar's save leaves the editor open.
        Screens.click(areas.findViewById(R.id.tool_bar_right_container));
        assertFalse(areas.isFinishing());

        areas.onActivityResult(235, Activity.RESULT_OK, new Intent().putExtra("country", japan)
                .putExtra("value", new Destination(101L, "东京", "Tokyo", null, "", new ArrayList<>(), false, "", 1L)));
        Screens.click(areas.findViewById(R.id.tool_bar_right_container));
        Await.until("the save", areas::isFinishing);
        // The saved value is a JSON array of the picked city ids written as strings. Here it holds
        // only Tokyo's 101, because the earlier picks were deleted.
        assertEquals("[\"101\"]", shadowOf(areas).getResultIntent().getStringExtra("value"));

        // A new form loads its rows again, so the area it shows must have been saved and not only
        // returned to the old form.
        GuideInfoRecordActivity again = openForm();
        Await.until("the saved area", () -> Screens.texts(again.findViewById(R.id.itinerary_list)).contains("东京"));
    }

    @Test
    public void anUploadedLicenceIsSaved() throws IOException {
        UploadBusinessLicenseActivity licence = edit("营业执照", UploadBusinessLicenseActivity.class);
        // Nothing uploaded: save does nothing.
        BecomeGuideScreensTest.tap(licence.findViewById(R.id.tool_bar), "保存");
        assertFalse(licence.isFinishing());

        // The upload row's button offers the album, whose cropped photo is uploaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        Screens.tap(licence.findViewById(R.id.btn_upload));
        Screens.click(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "从相册选择"));
        // The album choice starts its screen with request 181, the same code the cropped photo is
        // delivered under below.
        assertEquals(181, shadowOf(licence).getNextStartedActivityForResult().requestCode);
        // A real 8 by 8 PNG is written to the app's cache, so the upload has a readable image
        // file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent cropped = new Intent().putExtra("image_crop_url", photo.getAbsolutePath());
        licence.onActivityResult(181, Activity.RESULT_OK, cropped);
        // The path count is polled until it reaches one, because the upload finishes after the
        // result call returns.
        Await.until("the upload", () -> licence.imagePaths.size() == 1);
        // The photo's delete takes it out; it is uploaded again.
        Screens.tap(licence.findViewById(R.id.btn_delete));
        assertTrue(licence.imagePaths.isEmpty());
        // The same cropped intent is delivered again, so the same file is uploaded a second time
        // after the delete.
        licence.onActivityResult(181, Activity.RESULT_OK, cropped);
        Await.until("the upload", () -> licence.imagePaths.size() == 1);
        BecomeGuideScreensTest.tap(licence.findViewById(R.id.tool_bar), "保存");
        Await.until("the save", licence::isFinishing);
        // The text extra that the form row receives is the same text the reopened form shows for
        // the saved licence.
        assertEquals("已上传", shadowOf(licence).getResultIntent().getStringExtra("text"));

        GuideInfoRecordActivity again = openForm();
        Await.until("the saved licence", () -> Screens.texts(again.findViewById(R.id.itinerary_list)).contains("已上传"));
    }

    @Test
    public void theIntroductionIsWrittenOnTheTextAreaPage() {
        TextAreaActivity page = edit("自我介绍", TextAreaActivity.class);
        EditText text = page.findViewById(R.id.et_content);
        // An empty text is not saved.
        text.setText("");
        Screens.click(page.findViewById(R.id.tool_bar_right_container));
        // An empty introduction keeps the page open, just as the other editors refuse an empty
        // value.
        assertFalse(page.isFinishing());
        text.setText("在东京住了十年，熟悉浅草和上野。");
        Screens.click(page.findViewById(R.id.tool_bar_right_container));
        Await.until("the save", page::isFinishing);

        // The introduction is looked for by a fragment, because the row may show only part of a
        // longer text.
        GuideInfoRecordActivity again = openForm();
        Await.until("the saved introduction", () -> Screens.texts(again.findViewById(R.id.itinerary_list)).contains("熟悉浅草和上野"));
    }
}
