package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.android.pig.travel.R;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.view.CommentStartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The comment form, opened as the order screen opens it, refuses a comment without both scores. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    @Test
    public void bothScoresAreNeededBeforeTheCommentGoesOut() {
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openComment(order, "ORDER-1", "", "东京一日游", "日本 东京", false);
        CommentActivity comment = Screens.started(order, CommentActivity.class);

        Screens.click(comment.findViewById(R.id.submit_btn));
        assertEquals(comment.getString(R.string.jonery_satisfaction_level_unset), ShadowToast.getTextOfLatestToast());

        ((CommentStartView) comment.findViewById(R.id.journey_comment)).setScore(5);
        Screens.click(comment.findViewById(R.id.submit_btn));
        assertEquals(comment.getString(R.string.guide_service_level_unset), ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
    }
}
