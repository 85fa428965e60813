/*
 * Opens a guide's circle page through the router, waits for a post with a video to be laid out,
 * and clicks it. The player activity is then built from the start the application recorded. The
 * test checks that the VideoView was given the local server's video URL and is playing, and that a
 * tap on the root pauses it and shows the start button.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.VideoView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** A video in a guide's circle opens the player, which plays the server's video and pauses on a tap. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void aCircleVideoPlaysAndATapPausesIt() {
        ScreenTests.login("13800000001");
        // The route carries guide number 2001, whose circle the server is expected to answer with
        // a video post.
        String url = RouterUtils.buildUrl("guide_detail_circle", new Pair<>("guide_no", 2001));
        GuideDetailCircleActivity circle = Screens.open(GuideDetailCircleActivity.class, url);
        RecyclerView list = circle.getRecyclerView();
        Await.until("the guide's video", () -> video(list) != null);
        Screens.click(video(list));

        Application app = RuntimeEnvironment.getApplication();
        // The click's start is read from the application's shadow.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowVideoView shadow = shadowOf((VideoView) player.findViewById(R.id.vv));
        assertEquals("http://localhost:18080/upload/asakusa.mp4", shadow.getVideoURIString());
        // The video is expected to be started as soon as the player is set up.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        Screens.click(player.findViewById(R.id.root_view));
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        assertEquals(View.VISIBLE, player.findViewById(R.id.start_btn).getVisibility());
    }

    /**
     * Measures and lays out the list so its rows exist as children. Returns the first video view
     * found, or null while none has loaded.
     */
    private static View video(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewById(R.id.video_view);
    }
}
