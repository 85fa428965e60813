/*
 * Checks the circle rules screen. Before any confirm, the first_post_circle setting reads true.
 * Tapping confirm must finish the rules, set that flag to false so the rules are not shown again,
 * and start PostCircleActivity carrying the guide number.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AppSettingStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The circle rules that a guide's first post shows (as the guide circle's post button opens them); confirming opens the post screen. */
@RunWith(RobolectricTestRunner.class)
public class CircleRuleConfirmActivityTest {

    @Test
    public void confirmingTheRulesOpensThePostScreenOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // With the default true, the flag reads true whether it is unset or still true.
        assertTrue(AppSettingStore.getBoolean("first_post_circle", true));
        Intent intent = new Intent(app, CircleRuleConfirmActivity.class)
                .putExtra("http_url", "http://h5.tripguide.example/moments/rule.html").putExtra("guide_no", 2001L);
        CircleRuleConfirmActivity rules = Robolectric.buildActivity(CircleRuleConfirmActivity.class, intent).setup().get();

        Screens.click(rules.findViewById(R.id.btn_confirm));
        assertTrue(rules.isFinishing());
        // Read with the same true default, so false here can only mean confirm wrote it.
        assertFalse(AppSettingStore.getBoolean("first_post_circle", true));
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(PostCircleActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("2001", post.getStringExtra("post_circle_id"));
    }
}
