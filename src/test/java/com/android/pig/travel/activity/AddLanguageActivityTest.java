/*
 * Opens the guide's language list and taps its add button. The add screen must stay open until
 * both a language name and a level are chosen, and it then returns level "3". Feeding that result
 * back puts the new language's name in the list.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.android.pig.travel.R;
import com.android.pig.travel.view.TitleEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A language with its level, added from the guide's language list (whose saving LanguageActivityTest shows). */
@RunWith(RobolectricTestRunner.class)
public class AddLanguageActivityTest {

    @Test
    public void aNamedLanguageWithALevelGoesBackToTheList() {
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class)).setup().get();
        View list = languages.findViewById(R.id.recycler_view);
        // Under Robolectric the recycler has no size until it is measured and laid out, and its
        // add button is not a child before that. The fixed 1080 by 4000 gives every row room.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        Screens.click(list.findViewById(R.id.btn_add));
        AddLanguageActivity add = Screens.started(languages, AddLanguageActivity.class);

        // a name and a level are both needed
        View save = add.findViewById(R.id.tool_bar_right_container);
        ((TitleEditText) add.findViewById(R.id.language_input_view)).setText("日语");
        // With only a name set, the save leaves the screen open.
        Screens.click(save);
        assertFalse(add.isFinishing());
        Screens.click(add.findViewById(R.id.skill_level_view));
        ListView levels = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        // This taps the third row of the level dialog, which the next assertion and the returned
        // extra show as "掌握" and level "3".
        levels.performItemClick(null, 2, 2);
        assertTrue(Screens.texts(add.findViewById(R.id.skill_level_view)).contains("掌握"));
        Screens.click(save);
        assertTrue(add.isFinishing());
        assertEquals("3", shadowOf(add).getResultIntent().getStringExtra("language_level"));

        // The result is delivered by hand, under the request the list recorded, because
        // Robolectric does not pass results between activities.
        shadowOf(languages).receiveResult(shadowOf(languages).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(Screens.texts(languages.findViewById(R.id.recycler_view)).contains("日语"));
    }
}
