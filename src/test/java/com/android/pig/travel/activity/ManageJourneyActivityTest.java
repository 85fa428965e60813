/*
 * Exercises a logged-in guide's journey management: the tabs of ManageJourneyActivity and its
 * all-journeys list, a journey's content edited and put on sale, and the paging of that list. The
 * tests read the activity's fields tabLayout, viewPager and journeyViews directly, with index 4 as
 * the "全部" tab. The paging test first creates 100 journeys through CreateJourneyPresenter, so that
 * the list holds more than one page.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;

import com.android.pig.travel.auth.callback.CreateJourneyCallback;
import com.android.pig.travel.request.CreateJourneyPresenter;
import com.android.pig.travel.view.custom.JourneyManageListView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateJourneyResponse;
import com.obririx.api.business.protobuf.JourneyType;
import com.squareup.wire.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManageJourneyActivityTest {

    @Test
    public void theTabsResolveAndTheAllTabListsTheGuidesJourneys() {
        // Logs in as the guide whose journeys the list shows.
        ScreenTests.login("13900000001");
        // As Navigator opens it from the guide's journey entry.
        ManageJourneyActivity manage = Robolectric.buildActivity(ManageJourneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageJourneyActivity.class)).setup().get();
        // The tab layout, the pager adapter and journeyViews must all agree on five pages.
        assertEquals(5, manage.tabLayout.getTabCount());
        assertTrue(ScreenTests.shows(manage.findViewById(R.id.tool_bar), "玩法管理"));
        assertEquals(5, manage.viewPager.getAdapter().getCount());
        assertEquals("全部", manage.viewPager.getAdapter().getPageTitle(4));
        assertTrue(manage.journeyViews.get(4) instanceof JourneyManageListView);
        // Selecting the tab loads its list, and a journey's title appearing marks the load as
        // done.
        manage.tabLayout.getTabAt(4).select();
        Await.until("all journeys", () -> Screens.texts(manage.journeyViews.get(4)).contains("京都赏枫两日"));
        assertTrue(Screens.texts(manage.journeyViews.get(4)).contains("东京一日游"));

        // a published journey's 下线, confirmed, takes it offline
        BecomeGuideScreensTest.tap(manage.journeyViews.get(4), "下线");
        // The second "下线" is the confirm button, found in the latest dialog's window.
        BecomeGuideScreensTest.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下线");
        Await.until("the journey offline", () -> Screens.texts(manage.journeyViews.get(4)).contains("已下线"));
    }

    @Test
    public void aJourneysContentIsSavedFromItsPageAndTheJourneyPutOnSale() {
        ScreenTests.login("13900000001");
        // Opens the journey's page by its title, then its content row as a
        // CreateJourneyContentActivity started from that page.
        CreateJourneyContentActivity page = ScreenTests.journeyPage("京都赏枫两日");
        CreateJourneyContentActivity content = ScreenTests.row(page, "玩法内容", CreateJourneyContentActivity.class);
        Await.until("the content", () -> Screens.texts(content.findViewById(R.id.itinerary_list)).contains("清水寺与岚山"));
        ((EditText) Screens.find(ScreenTests.laidOut(content.findViewById(R.id.itinerary_list)), EditText.class, "京都赏枫两日"))
                .setText("京都赏枫三日");
        // Saving finishes the content screen once the server has answered.
        Screens.click(Screens.find(content.getWindow().getDecorView(), TextView.class, "保存"));
        Await.until("the save", content::isFinishing);
        // The page receives RESULT_OK together with the content screen's own intent, after which
        // it reads the journey again so the new title shows.
        shadowOf(page).receiveResult(content.getIntent(), Activity.RESULT_OK, null);
        Await.until("the page read again", () -> Screens.texts(page.findViewById(R.id.itinerary_list)).contains("京都赏枫三日"));

        Screens.click(Screens.find(page.getWindow().getDecorView(), TextView.class, "提交审核"));
        // the page closes once the journey has passed the review (the stand-in's: a name and a price)
        Await.until("the journey on sale", page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void theAllTabsSecondPageIsAddedBelowItsFirst() {
        ScreenTests.login("13900000001");
        // 100 new journeys beside the guide's 3, so that 全部 (100 a page) has a second page
        final int[] made = {0};
        CreateJourneyCallback counted = new CreateJourneyCallback() {
            @Override public void onJourneyCreated(CreateJourneyResponse response) { made[0]++; }
            @Override public void onRequestStart(Cmd cmd, Message body) { }
            @Override public void onError(int code, String msg) { }
        };
        CreateJourneyPresenter create = new CreateJourneyPresenter();
        create.addListener(counted);
        // Each call sends one create request, so the count reaches 100 only after every request
        // has answered.
        for (int i = 0; i < 100; i++) {
            create.createJourney(JourneyType.JOURNEY_ONE_DAY_TOUR);
        }
        Await.until("the new journeys", () -> made[0] == 100);
        // Removing the listener stops any later presenter responses from reaching this test's
        // counter.
        create.removeListener(counted);
        ManageJourneyActivity manage = Robolectric.buildActivity(ManageJourneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageJourneyActivity.class)).setup().get();
        manage.tabLayout.getTabAt(4).select();
        RecyclerView list = manage.journeyViews.get(4).findViewById(R.id.base_list_recycler_view);
        // 101 items are the first page of 100 journeys plus the footer.
        Await.until("the first page", () -> list.getAdapter().getItemCount() == 101);
        // scrolled to its end, the list asks for the next page (rows, then the footer)
        list.scrollToPosition(100);
        ScreenTests.laidOut(manage.journeyViews.get(4));
        Await.until("the second page", () -> list.getAdapter().getItemCount() != 101);
        // 104 items are 103 journeys (the guide's 3 plus the 100 new ones) plus the footer, so the
        // second page added the remaining 3.
        assertEquals(104, list.getAdapter().getItemCount());
    }
}
