package com.android.pig.travel.activity;

import static org.junit.Assert.assertTrue;

import android.util.Pair;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostCircleActivityTest {

    @Test
    public void aPostReachesTheServerAndShowsInTheGuidesCircle() {
        ScreenTests.login("13900000001");
        PostCircleActivity post = Screens.open(PostCircleActivity.class, RouterUtils.buildUrl("post_circle"));
        ((EditText) post.findViewById(R.id.post_circle_input)).setText("富士山下的清晨");
        BecomeGuideScreensTest.tap(post.findViewById(R.id.tool_bar), "发布");
        Await.until("the publish", post::isFinishing);

        long guideNo = UserSession.getInstance().getUserId();
        GuideDetailCircleActivity circle = Screens.open(GuideDetailCircleActivity.class,
                RouterUtils.buildUrl("guide_detail_circle", new Pair<>("guide_no", guideNo)));
        Await.until("the guide's circle", () -> Screens.texts(circle.getWindow().getDecorView()).contains("富士山下的清晨"));
    }
}
