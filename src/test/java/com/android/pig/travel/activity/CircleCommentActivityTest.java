/*
 * Posts a comment on a guide's circle post as the logged-in traveller, against the local
 * ApiServer. The screen is opened through the circle_comment route with the post id, position and
 * origin. The send button must follow whether the input is empty. A sent comment must clear the
 * input, toast success and appear in the list, and a second opening must fetch it from the server.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The comments of a guide's circle post, as the guide's circle page opens them through the circle_comment route. */
@RunWith(RobolectricTestRunner.class)
public class CircleCommentActivityTest {
    @Before
    public void travellerLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13800000001", "123456");
    }

    @Test
    public void aPostedCommentIsShownAndListed() {
        CircleCommentActivity comments = open();
        // The input becomes visible once the comments have loaded, which is what the wait keys on.
        Await.until("the comments", () -> comments.mInputView.getVisibility() == android.view.View.VISIBLE);
        comments.mInputView.setText("");
        assertFalse(comments.mSendBtn.isEnabled());
        comments.mInputView.setText("照片拍得真好");
        assertTrue(comments.mSendBtn.isEnabled());
        Screens.click(comments.mSendBtn);
        // The input is cleared after the server answers, so an empty input marks the post as done.
        Await.until("the post", () -> comments.mInputView.getText().length() == 0);
        assertEquals(comments.getString(R.string.post_circle_comment_success), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(comments.getRecyclerView()).contains("照片拍得真好"));

        // A fresh screen reloads from the server, so the comment must have been stored there, not
        // only added to the first screen's list.
        CircleCommentActivity again = open();
        Await.until("the listed comment", () -> Screens.texts(again.getRecyclerView()).contains("照片拍得真好"));
    }

    /** As Navigator.openCircleComment builds the route for a post on the guide's circle page. */
    private static CircleCommentActivity open() {
        return Screens.open(CircleCommentActivity.class, RouterUtils.build("circle_comment", Pair.create("circle_id", 6001),
                Pair.create("circle_position", 0), Pair.create("from", "guide_detail")));
    }
}
