/*
 * The first test has guide 13900000001 publish a text post and then launches the main screen. It
 * selects the discover tab, finds the GuideCircleView in the discover fragment's views and waits
 * for the post's text. A tap on the author's name must start the guide's detail screen among the
 * queued activities. The second test binds one row holder first to a text post and then to a post
 * with no contents, and checks that the earlier text does not stay in the reused row.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.GuideCircleAdapter;
import com.android.pig.travel.fragment.DiscoverFragment;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.view.GuideCircleView;
import com.obririx.api.business.protobuf.CircleContent;
import com.obririx.api.business.protobuf.CircleContentType;
import com.obririx.api.business.protobuf.CircleInfoItem;
import com.obririx.api.business.protobuf.Text;
import com.obririx.api.business.protobuf.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import okio.ByteString;

/** The discover tab's guide circle, the first of its pages, loads the posts when it is shown. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverGuideCircleTest {

    @Test
    public void theGuideCirclePageListsAPost() {
        ScreenTests.login("13900000001");
        PostCircleActivity post = Screens.open(PostCircleActivity.class, RouterUtils.buildUrl("post_circle"));
        ((EditText) post.findViewById(R.id.post_circle_input)).setText("浅草寺的灯笼");
        // The post is published from the toolbar's 发布 item, and the screen finishes once the
        // server has it.
        BecomeGuideScreensTest.tap(post.findViewById(R.id.tool_bar), "发布");
        Await.until("the publish", post::isFinishing);

        MainActivity main = Screens.launch();
        Screens.select(main, R.id.tab_discover);
        // The fragment list can hold other fragments, so the wait looks for a visible
        // DiscoverFragment.
        Await.until("the discover tab", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DiscoverFragment && f.isVisible()));
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscoverFragment).findFirst().get();
        // The circle view is found once and then polled until the post loads.
        GuideCircleView circle = findCircle(discover.getView());
        Await.until("the guide circle", () -> Screens.texts(circle).contains("浅草寺的灯笼"));
        assertTrue(Screens.texts(circle).contains("浅草寺的灯笼"));
        // a tap on the post's author opens the guide
        BecomeGuideScreensTest.tap(ScreenTests.laidOut(circle), "东京阿健");
        StringBuilder started = new StringBuilder();
        // Every queued start is drained and listed, so the assertion holds whatever else the tap
        // starts and its message shows what was started.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.append(next.getComponent()).append('\n');
        }
        assertTrue(started.toString(), started.toString().contains(GuideDetailActivity.class.getName()));
    }

    @Test
    public void aRecycledRowBoundToAPostWithoutContentDropsTheOldText() {
        GuideCircleAdapter adapter = new GuideCircleAdapter(RuntimeEnvironment.getApplication());
        // One builder serves both posts. The second build keeps the author, time and counts and
        // only replaces circleContents.
        User author = new User.Builder().id(2001L).nickname("东京阿健").sex(1).build();
        CircleInfoItem.Builder post = new CircleInfoItem.Builder().user(author).createTime(1767312000000L)
                .commentCount(0).likeCount(0).isLike(false);
        // A text item is a Text message encoded to bytes and tagged CONTENT_TYPE_TEXT.
        adapter.addAll(Arrays.asList(post.circleContents(Collections.singletonList(new CircleContent(
                CircleContentType.CONTENT_TYPE_TEXT, ByteString.of(new Text("浅草寺的灯笼").encode())))).build(),
                post.circleContents(Collections.<CircleContent>emptyList()).build()));
        // The FrameLayout is only the parent for inflation, and view type 0 is used.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertTrue(Screens.texts(row.itemView).contains("浅草寺的灯笼"));
        // Binding the same holder to position 1 stands in for recycling a row onto a post without
        // content.
        adapter.onBindViewHolder(row, 1);
        assertFalse(Screens.texts(row.itemView).contains("浅草寺的灯笼"));
    }

    /**
     * Searches depth first and returns the first GuideCircleView, or null if the tree has none.
     */
    private static GuideCircleView findCircle(android.view.View view) {
        if (view instanceof GuideCircleView) {
            return (GuideCircleView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GuideCircleView found = findCircle(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
