package com.android.pig.travel.activity;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.GuideListener;
import com.android.pig.travel.request.GuideSaver;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Guide;
import com.squareup.wire.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TeamMemberActivityTest {

    private static TeamMemberActivity openTeam() {
        // As the guide's "my team" entry of the user tab opens it.
        return Robolectric.buildActivity(TeamMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamMemberActivity.class)).setup().get();
    }

    @Test
    public void showsTheMemberThatTheGuideAdded() {
        ScreenTests.login("13900000001");
        final AtomicReference<Guide> saved = new AtomicReference<>();
        GuideListener listener = new GuideListener() {
            @Override
            public void onSuccess(Guide guide) {
                saved.set(guide);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message body) {
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }
        };
        GuideSaver saver = new GuideSaver();
        saver.addListener(listener);
        saver.saveGuide(new Guide.Builder().id(0L).name("阿健的搭档").job("司机").build());
        ScreenTests.await(() -> saved.get() != null);

        TeamMemberActivity activity = openTeam();
        ScreenTests.await(() -> ScreenTests.shows(activity.findViewById(R.id.member_list), "阿健的搭档"));
    }

    @Test
    public void aGuideWithoutATeamSeesTheEmptyState() {
        ScreenTests.login("13900000002");
        TeamMemberActivity activity = openTeam();
        ScreenTests.await(() -> activity.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
        assertFalse(ScreenTests.shows(activity.findViewById(R.id.member_list), "阿健的搭档"));
    }
}
