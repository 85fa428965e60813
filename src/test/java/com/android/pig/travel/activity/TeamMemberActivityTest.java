/*
 * Checks that a guide leader's team list, reached from the 我 tab's member entry, shows a member
 * once the server has saved one. The first visit must show the error view for the empty team. A
 * GuideSaver then posts a new guide, and its listener fills an AtomicReference that the test
 * polls. Only after that is the team opened a second time and searched for the new name.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.GuideListener;
import com.android.pig.travel.request.GuideSaver;
import com.android.pig.travel.util.CommonUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Guide;
import com.squareup.wire.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TeamMemberActivityTest {

    /** The 我 tab of the app started from its launcher, in guide mode (the mode that the guide chose last). */
    private static MainActivity userTab() {
        // Guide mode is set before launching, because the tab is built at launch and the member
        // entry is looked up in it afterwards.
        CommonUtils.setGuideMode(true);
        MainActivity main = Screens.launch();
        Screens.select(main, R.id.tab_me);
        // The tab's content can appear after the selection, so the lookup is polled rather than
        // done once.
        Await.until("the user tab", () -> main.findViewById(R.id.user_fragment_member) != null);
        return main;
    }

    /** The team, as the leader's 团队成员 entry of the 我 tab opens it. */
    private static TeamMemberActivity openTeam() {
        MainActivity main = userTab();
        View entry = main.findViewById(R.id.user_fragment_member);
        assertEquals(View.VISIBLE, entry.getVisibility());
        Screens.click(entry);
        return Screens.started(main, TeamMemberActivity.class);
    }

    @Test
    public void theLeadersTeamEntryOpensHisTeamWithTheMemberHeAdded() {
        ScreenTests.login("13900000001");
        // the leader's team is empty at first
        TeamMemberActivity empty = openTeam();
        ScreenTests.await(() -> empty.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
        // Stays null until onSuccess runs, so the wait below can poll it to know that the save has
        // finished.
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
                // Turns a server error into a test failure rather than a wait that never ends.
                throw new AssertionError(msg);
            }
        };
        GuideSaver saver = new GuideSaver();
        saver.addListener(listener);
        // A guide with id 0, a name and a job; the name is the text that the team list is searched
        // for later.
        saver.saveGuide(new Guide.Builder().id(0L).name("阿健的搭档").job("司机").build());
        ScreenTests.await(() -> saved.get() != null);

        // A fresh team screen is opened, because the empty one loaded its list before the save.
        TeamMemberActivity activity = openTeam();
        ScreenTests.await(() -> ScreenTests.shows(activity.findViewById(R.id.member_list), "阿健的搭档"));
    }
}
