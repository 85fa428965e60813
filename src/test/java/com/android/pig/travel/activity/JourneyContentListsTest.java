/*
 * These tests cover the guide's journey-editing screens against the local ApiServer, with the
 * guide logged in before each test. A screen is built from the intent that the previous screen
 * queued, its form fields are filled or its rows tapped, and results are fed back with
 * receiveResult, while Await.until polls for the server's replies to appear in the views. The
 * helpers find views by their visible text (row, input) and drain Robolectric's queues
 * (startedForResult, chooseInLatestDialog). save writes data through the saver the editor uses, so
 * a list has something to show. System.gc runs between a tap and its reply so that a screen must
 * hold its request callbacks strongly.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.JourneyImageTextIntroCallback;
import com.android.pig.travel.request.JourneyImageTextSaver;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyImage;
import com.obririx.api.business.protobuf.JourneyImageTextIntro;
import com.squareup.wire.Message;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The guide's journey pages: the type list that starts a journey, and the lists that its form opens. */
@RunWith(RobolectricTestRunner.class)
public class JourneyContentListsTest {
    /** The Tokyo day trip (东京一日游) of the guide 13900000001: one day, three places. */
    private static final long JOURNEY = 3001L;

    @Before
    public void guideLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13900000001", "123456");
    }

    /**
     * A type chosen in the type list creates a journey and opens its form. The price typed on the
     * content page then shows on the page and, with the type, in the journey manager's list.
     */
    @Test
    public void aChosenTypeCreatesAJourneyWhoseTypedPriceTheListShows() {
        ManageJourneyActivity manage = Robolectric.buildActivity(ManageJourneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageJourneyActivity.class)).setup().get();
        BecomeGuideScreensTest.tap(manage.findViewById(R.id.tool_bar), "新建玩法");
        // The toolbar tap starts the type list at once for request code 224, so the queue is read
        // without waiting.
        ShadowActivity.IntentForResult toTypes = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(224, toTypes.requestCode);
        // The type list is built from the queued intent itself, so it sees whatever extras the
        // manager put there.
        JourneyTypeListActivity types = Robolectric.buildActivity(JourneyTypeListActivity.class, toTypes.intent).setup().get();
        RecyclerView list = types.findViewById(R.id.recycler_view);
        Await.until("the types", () -> Screens.texts(list).contains("长线游"));

        // row hands back the row's btn_add where the row has one, otherwise the row itself.
        Screens.click(row(list, "长线游"));
        // A device may collect garbage while the requests run; the screen keeps their callbacks.
        System.gc();
        ShadowActivity.IntentForResult toForm = startedForResult(types, 221);
        assertEquals(CreateJourneyContentActivity.class.getName(), toForm.intent.getComponent().getClassName());
        // A positive id shows the journey was created on the server before the form opened; the
        // default 0 would fail.
        assertTrue(toForm.intent.getLongExtra("key_journey_id", 0) > 0);
        assertNotNull(toForm.intent.getSerializableExtra("itinerary_template"));

        // 玩法内容 takes the price typed in digits. The screens started so far are read first (they are
        // queued for all activities), so that the row's tap waits for the form that it opens.
        while (shadowOf(types).getNextStartedActivity() != null) {
        }
        CreateJourneyContentActivity page = Robolectric.buildActivity(CreateJourneyContentActivity.class, toForm.intent).setup().get();
        Await.until("the journey's page", () -> Screens.texts(page.findViewById(R.id.itinerary_list)).contains("玩法内容"));
        // The content form is opened from the page's "玩法内容" row and waits for its own list to load
        // below.
        CreateJourneyContentActivity content = ScreenTests.row(page, "玩法内容", CreateJourneyContentActivity.class);
        Await.until("the content", () -> Screens.texts(content.findViewById(R.id.itinerary_list)).contains("价格单位"));
        // The form's rows must be laid out before input can find the fields by their titles.
        View items = ScreenTests.laidOut(content.findViewById(R.id.itinerary_list));
        input(items, "名称").setText("奈良小鹿半日");
        input(items, "简介").setText("奈良公园喂小鹿");
        EditText price = input(items, "价格");
        // Equality with TYPE_CLASS_NUMBER means digits with no variation flags, so "950" goes in
        // as a plain number.
        assertEquals(InputType.TYPE_CLASS_NUMBER, price.getInputType());
        price.setText("950");
        Screens.tap(content.findViewById(R.id.btn_next_step));
        // The form finishes once its save has come back, which is what the wait relies on.
        Await.until("the save", content::isFinishing);
        // Handing the form's intent back with RESULT_OK makes the page read the journey again,
        // after which it shows "¥950".
        shadowOf(page).receiveResult(content.getIntent(), Activity.RESULT_OK, null);
        Await.until("the page read again", () -> Screens.texts(page.findViewById(R.id.itinerary_list)).contains("¥950"));

        // The form's return closes the type list for the journey manager, whose list shows the price.
        shadowOf(types).receiveResult(toForm.intent, Activity.RESULT_CANCELED, null);
        assertTrue(types.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
        shadowOf(manage).receiveResult(toTypes.intent, Activity.RESULT_OK, null);
        // The same index picks the tab and its list in journeyViews; the new journey is expected
        // in that tab.
        manage.tabLayout.getTabAt(4).select();
        Await.until("the new journey", () -> Screens.texts(manage.journeyViews.get(4)).contains("奈良小鹿半日"));
        assertTrue(Screens.texts(manage.journeyViews.get(4)).contains("长线游 · ¥950"));
    }

    /** The input of the form's row that has this title. */
    private static EditText input(View form, String title) {
        // Climbs from the title's TextView through its parents until the subtree holds an
        // EditText, so the title and its field may sit at different depths of the row.
        View row = Screens.find(form, TextView.class, title);
        while (Screens.find(row, EditText.class, "") == null) {
            // Reaching the form itself without an EditText means the title has no field; the
            // message names the title.
            assertTrue(title + " takes typed text", row != form);
            row = (View) row.getParent();
        }
        return (EditText) Screens.find(row, EditText.class, "");
    }

    /**
     * A saved intro shows in the image-text list. Add starts AddJourneyImageActivity with position
     * -1 and an intro of this journey. A long press with the first dialog option deletes the
     * intro, and a reopened list confirms it is gone.
     */
    @Test
    public void theImageTextListShowsTheSavedIntrosAndDeletesOne() {
        // Saved beforehand through the editor's saver, so the list opens with one intro of this
        // journey.
        save(new JourneyImageTextIntro(JOURNEY, 0, "雷门的大灯笼", new JourneyImage("http://localhost:18080/upload/a.png", 8, 8)));
        JourneyImageTextListActivity intros = open("图文介绍", JourneyImageTextListActivity.class);
        RecyclerView list = intros.findViewById(R.id.recycler_view);
        Await.until("the intros", () -> Screens.texts(list).contains("雷门的大灯笼"));

        // The add button opens the editor for a new intro of this journey.
        Screens.click(intros.findViewById(R.id.btn_add));
        Intent toEditor = shadowOf(intros).getNextStartedActivity();
        assertEquals(AddJourneyImageActivity.class.getName(), toEditor.getComponent().getClassName());
        // The default 0 differs from the expected -1, so a missing extra fails the check.
        assertEquals(-1, toEditor.getIntExtra("item_position", 0));
        assertEquals(JOURNEY, ((JourneyImageTextIntro) toEditor.getSerializableExtra("value")).journeyId.longValue());

        row(list, "雷门的大灯笼").performLongClick();
        // The test takes option 0 of the long-press dialog as the delete.
        chooseInLatestDialog(0);
        Await.until("the deletion", () -> !Screens.texts(list).contains("雷门的大灯笼"));
        JourneyImageTextListActivity again = open("图文介绍", JourneyImageTextListActivity.class);
        // A new screen reads the list from the server again, so an empty adapter shows the
        // deletion was stored, not just removed from the view.
        Await.until("the list again", () -> ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 0);
    }

    /**
     * The day list adds a "第2天" through its add row and deletes it again. The first day opens its
     * schedules, where a place is deleted and the deletion survives a reload, and a new place is
     * added through the day's form.
     */
    @Test
    public void theDayListAddsADayAndADayOpensItsSchedules() {
        JourneyScheduleDayListActivity days = open("行程安排", JourneyScheduleDayListActivity.class);
        RecyclerView list = days.findViewById(R.id.recycler_view);
        Await.until("the days", () -> Screens.texts(list).contains("浅草寺、上野公园、秋叶原"));
        // The add row gets the click through its btn_add, which row returns.
        Screens.click(row(list, "添加"));
        Await.until("the new day", () -> Screens.texts(list).contains("第2天"));
        row(list, "第2天").performLongClick();
        chooseInLatestDialog(0);
        Await.until("the deleted day", () -> !Screens.texts(list).contains("第2天"));

        Screens.click(row(list, "浅草寺、上野公园、秋叶原"));
        // Screens.started builds the schedule list that the day row started.
        JourneyScheduleListActivity schedules = Screens.started(days, JourneyScheduleListActivity.class);
        RecyclerView places = schedules.findViewById(R.id.recycler_view);
        Await.until("the day's schedules", () -> Screens.texts(places).contains("秋叶原"));
        assertTrue(Screens.texts(places).contains("浅草寺"));
        row(places, "上野公园").performLongClick();
        chooseInLatestDialog(0);
        Await.until("the deleted schedule", () -> !Screens.texts(places).contains("上野公园"));
        // The day row's request is taken from the for-result queue and a second schedule list is
        // built from it, which loads the day again from the server.
        JourneyScheduleListActivity again = Robolectric.buildActivity(JourneyScheduleListActivity.class,
                shadowOf(days).getNextStartedActivityForResult().intent).setup().get();
        Await.until("the day read again", () -> Screens.texts(again.findViewById(R.id.recycler_view)).contains("秋叶原"));
        assertFalse(Screens.texts(again.findViewById(R.id.recycler_view)).contains("上野公园"));

        // A new schedule opens the form of a day's place, which adds it.
        Intent toForm = addPlace(schedules, "雷门");
        assertEquals(CreateJourneyContentActivity.class.getName(), toForm.getComponent().getClassName());
        // The form is tied to the day through journey_day_id; the default 0 would fail the check.
        assertEquals(1, toForm.getIntExtra("journey_day_id", 0));
    }

    /** A one-day journey's (当地玩法) 行程安排 lists its places at once, and a new place is added to them. */
    @Test
    public void aOneDayJourneysPlacesAreListedAndAddedFromItsPage() {
        // Another guide logs in, whose one-day journey page is then opened by name.
        Screens.login("86-13900000002", "123456");
        JourneyScheduleListActivity schedules = ScreenTests.row(ScreenTests.journeyPage("曼谷美食之夜"), "行程安排", JourneyScheduleListActivity.class);
        RecyclerView places = schedules.findViewById(R.id.recycler_view);
        Await.until("the places", () -> Screens.texts(places).contains("考山路"));
        addPlace(schedules, "暹罗广场");
        // The place listed before the add is still there, so the new place joins the list rather
        // than replacing it.
        assertTrue(Screens.texts(places).contains("唐人街"));
    }

    /** The list's 添加 opens the form of a day's place, whose save adds the place to the list; the form's intent. */
    private static Intent addPlace(JourneyScheduleListActivity schedules, String place) {
        RecyclerView places = schedules.findViewById(R.id.recycler_view);
        Screens.click(row(places, "添加"));
        // A collection runs between the tap and the reply, so the list must keep its callback
        // alive while the request runs.
        System.gc();
        // The same request code 221 is used as when the type list opens its form.
        ShadowActivity.IntentForResult toForm = startedForResult(schedules, 221);
        CreateJourneyContentActivity form = Robolectric.buildActivity(CreateJourneyContentActivity.class, toForm.intent).setup().get();
        ((EditText) Screens.find(ScreenTests.laidOut(form.findViewById(R.id.itinerary_list)), EditText.class, "")).setText(place);
        // The first EditText of the laid-out form takes the place name before the save.
        Screens.click(form.findViewById(R.id.btn_next_step));
        Await.until("the saved place", form::isFinishing);
        // RESULT_OK makes the schedule list read its places again, which the next wait checks.
        shadowOf(schedules).receiveResult(toForm.intent, Activity.RESULT_OK, null);
        Await.until("the new place", () -> Screens.texts(places).contains(place));
        return toForm.intent;
    }

    /** The screen started for the request code (the started screens are queued for all activities). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, int requestCode) {
        AtomicReference<ShadowActivity.IntentForResult> found = new AtomicReference<>();
        Await.until("the screen for " + requestCode, () -> {
            // Each poll consumes one entry; one with another code is dropped, not put back.
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.requestCode == requestCode) {
                found.set(next);
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** The list that the row of the journey's page opens. */
    private static <T extends Activity> T open(String row, Class<T> screen) {
        // Every list here belongs to the Tokyo day trip's page, which is reached afresh on each
        // call.
        return ScreenTests.row(ScreenTests.journeyPage("东京一日游"), row, screen);
    }

    /** The shown row of the list that holds text (the list laid out first). */
    private static View row(RecyclerView list, String text) {
        // Only rows that exist as children after layout are searched, so a row beyond the laid-out
        // height is not found.
        ScreenTests.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (Screens.texts(child).contains(text)) {
                // Where a row has an add button, that view is returned, so the caller's click or
                // long press goes to the button.
                View button = child.findViewById(R.id.btn_add);
                return button != null ? button : child;
            }
        }
        // The failure lists all shown texts, so the rows that were there can be seen.
        throw new AssertionError("no row shows " + text + " in " + Screens.texts(list));
    }

    private static void chooseInLatestDialog(int position) {
        // The options of the latest dialog sit in a ListView somewhere under its decor view.
        ListView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // performItemClick with a null view and the position as id calls the list's item listener
        // directly.
        options.performItemClick(null, position, position);
        // A collection runs right after the choice, while the request it starts may still be
        // running.
        System.gc();
    }

    /**
     * Depth-first search that returns the first ListView met, or null when the tree holds none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the intro editor (AddJourneyImageActivity) saves. */
    private static void save(JourneyImageTextIntro intro) {
        AtomicBoolean saved = new AtomicBoolean();
        JourneyImageTextSaver saver = new JourneyImageTextSaver();
        // onSaved ends the wait; a server error throws with its message instead.
        JourneyImageTextIntroCallback callback = new JourneyImageTextIntroCallback() {
            @Override
            public void onSaved(JourneyImageTextIntro journeyImageTextIntro) {
                saved.set(true);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        };
        saver.addListener(callback);
        saver.saveJourneyImageText(intro);
        Await.until("the saved intro", saved::get);
        // The callback is detached once the save is confirmed.
        saver.removeListener(callback);
    }
}
