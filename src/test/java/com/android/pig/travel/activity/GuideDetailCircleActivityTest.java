/*
 * One user publishes a circle post, then a second user opens the first user's circle and likes
 * that post. The first login's user id serves as the guide number in the circle route. After the
 * like shows as selected with a count of 1, a second circle screen is opened on the same route.
 * That way the like state comes from the server rather than from the first screen's local change.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A traveller likes a post in a guide's circle; the like is kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class GuideDetailCircleActivityTest {

    @Test
    public void aLikedPostCountsTheLikeOnTheServer() {
        ScreenTests.login("13900000002");
        // The id is read before the second login replaces the session's user.
        long guideNo = UserSession.getInstance().getUserId();
        PostCircleActivity post = Screens.open(PostCircleActivity.class, RouterUtils.buildUrl("post_circle"));
        ((EditText) post.findViewById(R.id.post_circle_input)).setText("考山路的芒果饭");
        BecomeGuideScreensTest.tap(post.findViewById(R.id.tool_bar), "发布");
        Await.until("the publish", post::isFinishing);

        ScreenTests.login("13800000001");
        String url = RouterUtils.buildUrl("guide_detail_circle", new Pair<>("guide_no", guideNo));
        GuideDetailCircleActivity circle = Screens.open(GuideDetailCircleActivity.class, url);
        Await.until("the guide's circle", () -> Screens.texts(circle.getRecyclerView()).contains("考山路的芒果饭"));
        Screens.click(agree(circle));
        // Both the selected state and the count are awaited, since either may update after the
        // click.
        Await.until("the like", () -> agree(circle).isSelected() && "1".equals(agree(circle).getText().toString()));

        GuideDetailCircleActivity again = Screens.open(GuideDetailCircleActivity.class, url);
        // agree returns null until the new screen's posts are bound, so the null check must come
        // before isSelected.
        Await.until("the server's like", () -> agree(again) != null && agree(again).isSelected());
        assertTrue("1".equals(agree(again).getText().toString()));
    }

    /** The like button of the first post shown. */
    private static TextView agree(GuideDetailCircleActivity circle) {
        // Only the RecyclerView's current child views are searched, so the result is null until a
        // post has been bound.
        RecyclerView list = circle.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.guide_circle_agree_view);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
