/*
 * Drives the guide info form and its language list through Robolectric against the local API
 * server, with a guide logged in before each test. openForm waits until the form's itinerary_list
 * shows the "语言能力" row, and openLanguages taps that row and returns the recorded intent. Each test
 * then builds the LanguageActivity from that intent itself, because Robolectric records started
 * activities instead of running them. Results are passed back by hand with receiveResult: the add
 * screen's extras go to the list, and the list's result code and intent go to the form, in the
 * order the real screens would hand them on.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The guide's languages, as the guide info form's language item opens them. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    /**
     * Runs before each test so that the form opens for a logged-in guide; the server is started
     * first because the login talks to it.
     */
    @Before
    public void guideLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13900000001", "123456");
    }

    @Test
    public void anAddedLanguageIsSavedWithTheGuideInfo() {
        GuideInfoRecordActivity form = openForm();
        ShadowActivity.IntentForResult toLanguages = openLanguages(form);
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class, toLanguages.intent).setup().get();
        // The add button sits in the list's footer, which exists only after footer has laid the
        // list out.
        Screens.click(footer(languages));
        ShadowActivity.IntentForResult toAdd = shadowOf(languages).getNextStartedActivityForResult();
        assertEquals(AddLanguageActivity.class.getName(), toAdd.intent.getComponent().getClassName());
        // Plays the add screen's OK result with a name and a level; the list then shows the name
        // as a row.
        shadowOf(languages).receiveResult(toAdd.intent, Activity.RESULT_OK,
                new Intent().putExtra("language_name", "日语").putExtra("language_level", "3"));
        assertTrue(Screens.texts(languages.findViewById(R.id.recycler_view)).contains("日语"));
        // The toolbar's right container saves; the screen finishes only after the save has
        // answered, hence the wait.
        Screens.click(languages.findViewById(R.id.tool_bar_right_container));
        Await.until("the save", languages::isFinishing);
        // The form receives the list's own result code and intent, so its item reflects what the
        // list really returned.
        shadowOf(form).receiveResult(toLanguages.intent, shadowOf(languages).getResultCode(), shadowOf(languages).getResultIntent());
        Await.until("the form's item", () -> Screens.texts(form.findViewById(R.id.itinerary_list)).contains("日语"));

        // Read back from the server: the form again, and the list it opens.
        GuideInfoRecordActivity again = openForm();
        // This form is freshly opened, so the languages it shows come from the server rather than
        // from the earlier screen.
        Await.until("the saved languages", () -> Screens.texts(again.findViewById(R.id.itinerary_list)).contains("日语"));
        LanguageActivity reopened = Robolectric.buildActivity(LanguageActivity.class, openLanguages(again).intent).setup().get();
        assertTrue(Screens.texts(reopened.findViewById(R.id.recycler_view)).contains("日语"));
    }

    @Test
    public void anEmptyListIsNotSaved() {
        // Nothing is added here, so the list is empty when the save is pressed.
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class, openLanguages(openForm()).intent).setup().get();
        Screens.click(languages.findViewById(R.id.tool_bar_right_container));
        // The empty save only shows this toast and leaves the screen open.
        assertEquals("请添加语言", ShadowToast.getTextOfLatestToast());
        assertFalse(languages.isFinishing());
    }

    /**
     * Waits for the "语言能力" row because the form fills its list after opening; tapping before then
     * would find nothing.
     */
    private static GuideInfoRecordActivity openForm() {
        GuideInfoRecordActivity form = Screens.open(GuideInfoRecordActivity.class, RouterUtils.buildUrl("guideInfoInput"));
        Await.until("the guide form", () -> Screens.texts(form.findViewById(R.id.itinerary_list)).contains("语言能力"));
        return form;
    }

    /**
     * Checks the started component so that a wrong target fails here rather than later in
     * buildActivity.
     */
    private static ShadowActivity.IntentForResult openLanguages(GuideInfoRecordActivity form) {
        BecomeGuideScreensTest.tap(form.findViewById(R.id.itinerary_list), "语言能力");
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(LanguageActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private static View footer(LanguageActivity languages) {
        RecyclerView list = languages.findViewById(R.id.recycler_view);
        // Views have no size until measured; measuring and laying out the RecyclerView at 1080 by
        // 4000 makes it bind its rows and footer, so that findViewById can reach btn_add.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewById(R.id.btn_add);
    }
}
