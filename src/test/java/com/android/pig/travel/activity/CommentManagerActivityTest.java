/*
 * Logs in as the guide against the local ApiServer and opens the comment manager through its
 * route. It then checks the three tabs by their loaded texts. The all tab and the not-replied tab
 * list the unreplied comment, while the replied tab shows its empty message without it. The 回复
 * button in the not-replied tab must start ReplyCommentActivity for a result.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guide's comment tabs (the reply itself: ReplyCommentActivityTest): each tab asks the server for its own comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentManagerActivityTest {

    @Test
    public void anUnrepliedCommentIsInTheNotRepliedTabOnly() {
        ApiServer.ensureStarted();
        ScreenTests.login("13900000001");
        CommentManagerActivity manager = ScreenTests.open(CommentManagerActivity.class, RouterUtils.buildUrl("comment_manager"));
        Await.until("all comments", () -> Screens.texts(manager.tabViews.get(0)).contains("阿健很熟悉东京"));

        // Each tab is awaited after switching to it, since its list arrives from the server.
        manager.mViewPager.setCurrentItem(2);
        View replied = manager.tabViews.get(2);
        // The empty-tab text marks the replied tab as loaded, so the absence check below is never
        // made on a list that is still loading.
        Await.until("the replied tab", () -> Screens.texts(replied).contains("您还没有已回复的评价"));
        assertTrue(!Screens.texts(replied).contains("阿健很熟悉东京"));

        manager.mViewPager.setCurrentItem(1);
        Await.until("the not replied tab", () -> Screens.texts(manager.tabViews.get(1)).contains("阿健很熟悉东京"));
        // The reply button is found by its text inside the not-replied tab.
        BecomeGuideScreensTest.tap(manager.tabViews.get(1), "回复");
        assertEquals(ReplyCommentActivity.class.getName(),
                shadowOf(manager).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
