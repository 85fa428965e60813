/*
 * Drives the comment form as Navigator.openComment starts it from a bare host activity. Submission
 * is validated in order, the journey score first and then the guide score, with each missing one
 * shown as a toast and the form kept open. Typed text must survive recreation. A complete comment
 * on a real booked order, sent to the local ApiServer, must finish the form and appear in the
 * journey's comment list beside an existing comment.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.CommentType;
import com.obririx.api.business.protobuf.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

/** The comment form, opened as the order screen opens it: it refuses a comment without both scores, and a full one reaches the journey's comment list. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    @Test
    public void bothScoresAreNeededBeforeTheCommentGoesOut() {
        // A plain Activity serves as the caller the form is started from.
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openComment(order, "ORDER-1", "", "东京一日游", "日本 东京", false);
        CommentActivity comment = Screens.started(order, CommentActivity.class);

        Screens.click(comment.findViewById(R.id.submit_btn));
        assertEquals(comment.getString(R.string.jonery_satisfaction_level_unset), ShadowToast.getTextOfLatestToast());

        // With the journey rated, the guide score is the next thing missing.
        tapStar(comment, R.id.journey_comment, R.id.start_4);
        Screens.click(comment.findViewById(R.id.submit_btn));
        assertEquals(comment.getString(R.string.guide_service_level_unset), ShadowToast.getTextOfLatestToast());
        assertFalse(comment.isFinishing());
    }

    @Test
    public void theTypedCommentOutlivesARotation() {
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openComment(order, "ORDER-1", "", "东京一日游", "日本 东京", false);
        ActivityController<CommentActivity> comment = Robolectric.buildActivity(CommentActivity.class,
                shadowOf(order).getNextStartedActivity()).setup();
        ((EditText) comment.get().findViewById(R.id.comment_content)).setText("秋叶原逛得很尽兴");
        // recreate destroys and rebuilds the activity as a rotation does, so the text must come
        // back from the saved state.
        comment.recreate();
        assertEquals("秋叶原逛得很尽兴", ((EditText) comment.get().findViewById(R.id.comment_content)).getText().toString());
    }

    @Test
    public void theCommentReachesTheJourneysCommentList() {
        ApiServer.ensureStarted();
        // A real booked order, so the server has an order for the comment to attach to.
        Order booked = ScreenTests.bookTokyoDayTrip();
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openComment(order, booked.orderNo, "", "东京一日游", "日本 东京", false);
        CommentActivity comment = Screens.started(order, CommentActivity.class);
        tapStar(comment, R.id.journey_comment, R.id.start_4);
        tapStar(comment, R.id.guide_comment, R.id.start_3);
        ((EditText) comment.findViewById(R.id.comment_content)).setText("秋叶原逛得很尽兴");
        Screens.click(comment.findViewById(R.id.submit_btn));
        // Submitting is asynchronous; the form finishes once the comment has gone out.
        Await.until("the comment", comment::isFinishing);

        // As the journey page's comment title opens all of the journey's comments.
        CommentListActivity list = Screens.open(CommentListActivity.class, RouterUtils.buildUrl("comment_list",
                new Pair<>("comment_type", CommentType.C_ORDER_JOURNEY.getValue()), new Pair<>("comment_target", 3001)));
        RecyclerView rows = list.findViewById(R.id.base_list_recycler_view);
        Await.until("the comment list", () -> Screens.texts(rows).contains("秋叶原逛得很尽兴"));
        // An earlier comment on the same journey must still be listed alongside the new one.
        assertTrue(Screens.texts(rows).contains("阿健很熟悉东京"));
    }

    /** A tap on a star of the row, as the user sees it. */
    private static void tapStar(CommentActivity comment, int row, int star) {
        // The star is looked up inside the given row, since each row has its own set of star ids.
        View view = comment.findViewById(row).findViewById(star);
        // A device measures a new window twice in its first traversal; the row sizes its stars from the pass before.
        comment.findViewById(row).requestLayout();
        // The tap lands on the star only after the row has been laid out again at its final size.
        Screens.tap(view);
    }
}
