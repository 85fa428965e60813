/*
 * Opens the guide's comment manager, taps reply on a traveller's comment, sends a reply from the
 * reply screen and checks that the reply shows on the manager's page. Robolectric only records the
 * reply screen's launch, so the test builds that screen from the recorded intent and then hands
 * its result back to the manager by hand. Without that handover the manager would never learn that
 * the reply was sent, and the reply text would not show on its page.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ReplyCommentActivityTest {

    @Test
    public void theGuideRepliesToATravellersComment() {
        ScreenTests.login("13900000001");
        // As the user tab's comment entry opens the guide's comments.
        CommentManagerActivity manager = ScreenTests.open(CommentManagerActivity.class,
                RouterUtils.buildUrl("comment_manager"));
        // tabViews.get(0) is the first tab's page; the reply button and the comment are looked for
        // there.
        View page = manager.tabViews.get(0);
        // Both the reply button and the comment's text must be present, since the tap below finds
        // the button by its text on this page.
        ScreenTests.await(() -> page.findViewById(R.id.reply_comment_btn) != null
                && ScreenTests.shows(page, "阿健很熟悉东京"));

        BecomeGuideScreensTest.tap(page, "回复");
        ShadowActivity.IntentForResult started = shadowOf(manager).getNextStartedActivityForResult();
        // The manager must start the reply screen with request code 188 to match its result with
        // the reply.
        assertEquals(188, started.requestCode);
        // The reply screen is built from the exact intent the manager sent, so it gets the same
        // extras as on a device.
        ReplyCommentActivity reply = Robolectric.buildActivity(ReplyCommentActivity.class, started.intent).setup().get();
        // With an empty reply the send button starts disabled.
        assertFalse(reply.findViewById(R.id.comment_reply_btn).isEnabled());
        ((EditText) reply.findViewById(R.id.comment_reply)).setText("谢谢，欢迎再来东京");
        Screens.click(reply.findViewById(R.id.comment_reply_btn));
        ScreenTests.await(reply::isFinishing);

        // The result is passed back with no data intent; the manager acts on the result code alone
        // to show the reply.
        shadowOf(manager).receiveResult(started.intent, shadowOf(reply).getResultCode(), null);
        ScreenTests.await(() -> ScreenTests.shows(page, "谢谢，欢迎再来东京"));
    }
}
