/*
 * Walks a signed-in user through the post screen and checks that a post reaches the server and
 * then shows in that user's own circle. The test grants the location permission first, so the
 * place line holds what locating found and can be tapped by its text. Each tap is checked against
 * the next screen Robolectric recorded, and each check consumes that record, so the taps must stay
 * in this order. Publishing is only known to be done once the screen finishes; the circle screen
 * is then opened for the signed-in user's id and polled until the post's text shows.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostCircleActivityTest {

    @Test
    public void aPostReachesTheServerAndShowsInTheGuidesCircle() {
        ScreenTests.login("13900000001");
        // the user has allowed locating, so the place line shows what the locating found
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        PostCircleActivity post = Screens.open(PostCircleActivity.class, RouterUtils.buildUrl("post_circle"));
        // the place line opens the places, the rules line the circle's rules, 关联玩法 the guide's journeys
        String place = ((TextView) post.findViewById(R.id.post_circle_location_text)).getText().toString();
        BecomeGuideScreensTest.tap(post.findViewById(android.R.id.content), place);
        // getNextStartedActivityForResult removes the recorded launch, so the next assertion sees
        // the launch of the next tap and not this one.
        assertEquals(PoiListActivity.class.getName(), shadowOf(post).getNextStartedActivityForResult().intent.getComponent().getClassName());
        BecomeGuideScreensTest.tap(post.findViewById(android.R.id.content), "达人圈发布规则");
        assertEquals(BrowserActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        BecomeGuideScreensTest.tap(post.findViewById(android.R.id.content), "关联玩法");
        assertEquals(SelectTripActivity.class.getName(), shadowOf(post).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ((EditText) post.findViewById(R.id.post_circle_input)).setText("富士山下的清晨");
        // The publish button is looked up only inside the toolbar, so a view elsewhere with the
        // same text cannot be tapped by mistake.
        BecomeGuideScreensTest.tap(post.findViewById(R.id.tool_bar), "发布");
        Await.until("the publish", post::isFinishing);

        // The circle is opened for the current session's user id, so the post must have been
        // stored under the account that is logged in above.
        long guideNo = UserSession.getInstance().getUserId();
        GuideDetailCircleActivity circle = Screens.open(GuideDetailCircleActivity.class,
                RouterUtils.buildUrl("guide_detail_circle", new Pair<>("guide_no", guideNo)));
        // Polling covers the circle's load from the server, which can finish after the screen
        // opens.
        Await.until("the guide's circle", () -> Screens.texts(circle.getWindow().getDecorView()).contains("富士山下的清晨"));
    }
}
