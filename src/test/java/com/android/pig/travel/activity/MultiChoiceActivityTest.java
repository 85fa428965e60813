package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A checkbox item of the guide form, chosen on its own page and saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class MultiChoiceActivityTest {

    /** The form, as the guide type screen opens it, and the editor that its "擅长" row opens. */
    private static MultiChoiceActivity openSpecialities() {
        GuideInfoRecordActivity form = Screens.open(GuideInfoRecordActivity.class,
                RouterUtils.build("guideInfoInput", Pair.create("templateId", 2)));
        Await.until("the guide form", () -> Screens.texts(form.findViewById(R.id.itinerary_list)).contains("擅长"));
        BecomeGuideScreensTest.tap(form.findViewById(R.id.itinerary_list), "擅长");
        ShadowActivity.IntentForResult started = shadowOf(form).peekNextStartedActivityForResult();
        assertEquals(213, started.requestCode);
        return Screens.started(form, MultiChoiceActivity.class);
    }

    @Test
    public void upToTwoSpecialitiesAreChosenAndSaved() {
        ScreenTests.login("13900000002");
        MultiChoiceActivity choice = openSpecialities();
        ViewGroup tags = choice.findViewById(R.id.tag_container);
        assertEquals(3, tags.getChildCount());
        // Nothing chosen: save does nothing.
        BecomeGuideScreensTest.tap(choice.findViewById(R.id.tool_bar), "保存");
        assertFalse(choice.isFinishing());

        Screens.click(tags.getChildAt(0));
        Screens.click(tags.getChildAt(2));
        Screens.click(tags.getChildAt(1));
        assertEquals(choice.getString(R.string.tag_over_size_tips, 2), ShadowToast.getTextOfLatestToast());
        assertFalse(tags.getChildAt(1).isSelected());
        BecomeGuideScreensTest.tap(choice.findViewById(R.id.tool_bar), "保存");
        Await.until("the save", choice::isFinishing);
        assertEquals("美食、摄影", shadowOf(choice).getResultIntent().getStringExtra("text"));

        // Opened again, the form reads the saved choice and the editor marks it.
        MultiChoiceActivity again = openSpecialities();
        ViewGroup saved = again.findViewById(R.id.tag_container);
        assertTrue(saved.getChildAt(0).isSelected() && saved.getChildAt(2).isSelected());
        assertFalse(saved.getChildAt(1).isSelected());
    }
}
