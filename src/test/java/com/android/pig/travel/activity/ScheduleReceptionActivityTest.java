/*
 * Covers a schedule's last steps and the copying of a schedule. The first test adds a receiver and
 * makes and saves a schedule through the request classes, then drives the form's next step into
 * the reception screen. There it chooses that receiver in other-person mode, adds a remark and
 * saves, and reopens the screen to read both back. The second test copies a saved schedule through
 * the list's dialog and the choose screen and opens the copy's form. Each request helper adds its
 * listener, waits for the answer and removes it. Every screen launch is only recorded by
 * Robolectric, so the test builds each next screen from the recorded intent and returns results by
 * hand.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.CreateSchedulingCallback;
import com.android.pig.travel.auth.callback.ReceiverCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.request.AddScheduleReceiverRequester;
import com.android.pig.travel.request.CreateSchedulingPresenter;
import com.android.pig.travel.request.SchedulingSaver;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateSchedulingResponse;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ScheduleReceiver;
import com.squareup.wire.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** The schedule's last steps: who receives the guests (a saved receiver) and a remark; and a copy of a schedule. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleReceptionActivityTest {

    /** A schedule made as the schedule list's buttons make it: new (0) or a copy of another. */
    private static int createSchedule(int from) {
        // The wait treats 0 as no answer yet, so the id the server returns must be non-zero.
        AtomicInteger id = new AtomicInteger();
        CreateSchedulingPresenter presenter = new CreateSchedulingPresenter();
        CreateSchedulingCallback created = new CreateSchedulingCallback() {
            @Override
            public void onSchedulingCreated(CreateSchedulingResponse response) {
                id.set(response.schedulingId);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        };
        // Requests hold their listeners weakly: each stays referenced until its answer.
        presenter.addListener(created);
        // Passing 0 asks for a new schedule; any other value is the id of the schedule to copy.
        presenter.createScheduling(from);
        Await.until("the new schedule", () -> id.get() != 0);
        presenter.removeListener(created);
        return id.get();
    }

    /** The form's values, as its next button sends them. */
    private static void saveForm(int scheduleId, String name) {
        // saveForm stays blocked until the server confirms, so the form values are stored before
        // any screen reads them.
        AtomicBoolean saved = new AtomicBoolean();
        SchedulingSaver saver = new SchedulingSaver();
        RequestCallback done = new RequestCallback() {
            @Override
            public void onSuccess() {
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
        saver.addListener(done);
        // Template 3 is the same template id that the first test passes to the form. The three
        // items hold the name, one date and "3", each with its display and value text the same.
        saver.saveScheduling(scheduleId, 3, Arrays.asList(new ItineraryDataItem(1, name, name, false),
                new ItineraryDataItem(2, "2027-01-10", "2027-01-10", false), new ItineraryDataItem(3, "3", "3", false)));
        Await.until("the saved form", saved::get);
        saver.removeListener(done);
    }

    private static ScheduleReceptionActivity openReception(int scheduleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleReceptionActivity.class);
        // Only the schedule id is passed, so the screen must load its receiver and remark from the
        // server.
        return Robolectric.buildActivity(ScheduleReceptionActivity.class, intent.putExtra("journey_schedule_id", scheduleId)).setup().get();
    }

    /** Lays the list out and taps the row that shows text. */
    private static void tapRow(View list, String text) {
        // Measuring and laying out at 1080 by 4000 attaches the list's rows as children; before
        // that the loop would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            // The first row whose texts contain the text is clicked, and the method returns at
            // once.
            if (Screens.texts(group.getChildAt(i)).contains(text)) {
                Screens.click(group.getChildAt(i));
                return;
            }
        }
        // A missing row fails the test here rather than on a later, less clear check.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void theFormsNextStepSavesAChosenReceiverAndARemark() {
        ScreenTests.login("13900000002");
        AtomicBoolean added = new AtomicBoolean();
        AddScheduleReceiverRequester requester = new AddScheduleReceiverRequester();
        ReceiverCallback receiverAdded = new ReceiverCallback() {
            @Override
            public void onReceiverAdded(ScheduleReceiver receiver) {
                added.set(true);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        };
        requester.addListener(receiverAdded);
        // The receiver is sent with id 0, so the server assigns the id.
        requester.addScheduleReceiver(new ScheduleReceiver(0L, "老王", "13700000000", null));
        Await.until("the added receiver", added::get);
        requester.removeListener(receiverAdded);
        int scheduleId = createSchedule(0);
        saveForm(scheduleId, "京都三日");

        // The schedule form, as the schedule list opens it; its next step opens the reception.
        CreateScheduleActivity form = Robolectric.buildActivity(CreateScheduleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateScheduleActivity.class)
                        .putExtra("templateId", 3).putExtra("journey_schedule_id", scheduleId)).setup().get();
        // The form's next step needs its template, so the test waits until it has loaded.
        Await.until("the form", () -> form.getTemplate() != null);
        Screens.click(form.findViewById(R.id.btn_next_step));
        Await.until("the next step", () -> shadowOf(form).peekNextStartedActivity() != null);
        // Screens.started builds the reception screen from the launch that the wait above found.
        ScheduleReceptionActivity reception = Screens.started(form, ScheduleReceptionActivity.class);
        // its own load (no receiver yet: self mode) answers before the test changes the mode
        Await.until("the reception", () -> reception.findViewById(R.id.view_choose_receiver).getVisibility() == View.GONE);
        // its toolbar's 预览 shows the schedule's page
        BecomeGuideScreensTest.tap(reception.findViewById(R.id.tool_bar), "预览");
        // getNextStartedActivity removes this launch, so the check after the agreement tap sees
        // only that tap's launch.
        assertEquals(BrowserActivity.class.getName(), shadowOf(reception).getNextStartedActivity().getComponent().getClassName());

        // Someone else receives them: with no receiver chosen nothing is saved.
        SwitchCompat self = reception.findViewById(R.id.switch_receiver);
        // Unchecking the switch changes to other-person mode, which shows the receiver chooser.
        self.setChecked(false);
        assertEquals(View.VISIBLE, reception.findViewById(R.id.view_choose_receiver).getVisibility());
        // its power of attorney shows in the browser
        Screens.tap(reception.findViewById(R.id.tv_agreement));
        assertEquals(BrowserActivity.class.getName(), shadowOf(reception).getNextStartedActivity().getComponent().getClassName());
        Screens.click(reception.findViewById(R.id.btn_save));
        // Saving with no receiver chosen is stopped by a toast; the screen does not finish.
        assertEquals("请选择接待人", ShadowToast.getTextOfLatestToast());

        Screens.click(reception.findViewById(R.id.view_choose_receiver));
        ShadowActivity.IntentForResult toList = shadowOf(reception).getNextStartedActivityForResult();
        ScheduleReceiverListActivity list = Robolectric.buildActivity(ScheduleReceiverListActivity.class, toList.intent).setup().get();
        View rows = list.findViewById(R.id.recycler_view);
        // The list loads from the server, so the wait holds until the receiver added above shows
        // with its phone.
        Await.until("the receivers", () -> Screens.texts(rows).contains("老王 13700000000"));
        tapRow(rows, "老王");
        assertTrue(list.isFinishing());
        // The list's result intent carries the chosen receiver back to the reception screen.
        shadowOf(reception).receiveResult(toList.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        ((EditText) reception.findViewById(R.id.et_warm_prompt)).setText("机场接机");
        Screens.click(reception.findViewById(R.id.btn_save));
        Await.until("the save", reception::isFinishing);
        // RESULT_OK is what the form sees when the reception was saved.
        assertEquals(Activity.RESULT_OK, shadowOf(reception).getResultCode());

        // A new screen instance loads from the server, so both checks read stored values, not the
        // first screen's fields.
        ScheduleReceptionActivity again = openReception(scheduleId);
        Await.until("the saved reception", () -> "机场接机".equals(((EditText) again.findViewById(R.id.et_warm_prompt)).getText().toString())
                && Screens.texts(again.findViewById(R.id.view_choose_receiver)).contains("老王"));
    }

    @Test
    public void aChosenScheduleIsCopiedWithItsForm() {
        ScreenTests.login("13900000002");
        int original = createSchedule(0);
        saveForm(original, "大阪一日");

        // The schedule list's button offers "编辑已有行程单" with the schedules it has loaded.
        ScheduleListActivity schedules = Robolectric.buildActivity(ScheduleListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScheduleListActivity.class)).setup().get();
        // The button's dialog offers copying only from schedules the list has already loaded, so
        // it must not be tapped before they arrive.
        Await.until("the schedules", () -> !schedules.scheduleAdapter.getItems().isEmpty());
        Screens.click(schedules.findViewById(R.id.btn_summit));
        BecomeGuideScreensTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "编辑已有行程单");
        ShadowActivity.IntentForResult toChoose = shadowOf(schedules).getNextStartedActivityForResult();
        ScheduleChooseActivity choose = Robolectric.buildActivity(ScheduleChooseActivity.class, toChoose.intent).setup().get();
        tapRow(choose.findViewById(R.id.recycler_view), "大阪一日");
        Await.until("the copy", choose::isFinishing);
        // The choose screen returns the copy's id in the "journey_schedule_id" extra; 0 means no
        // id came back.
        int copy = shadowOf(choose).getResultIntent().getIntExtra("journey_schedule_id", 0);
        // A copy must get its own new id, distinct from the original's.
        assertTrue(copy != 0 && copy != original);

        // The list opens the copy's form, which holds the original's values.
        shadowOf(schedules).receiveResult(toChoose.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        // After the result the list starts the form for the copy; that recorded launch is used to
        // build it.
        CreateScheduleActivity form = Robolectric.buildActivity(CreateScheduleActivity.class,
                shadowOf(schedules).getNextStartedActivityForResult().intent).setup().get();
        // The copied form showing the original's name proves the form values were copied with it.
        Await.until("the copied form", () -> Screens.texts(form.findViewById(R.id.itinerary_list)).contains("大阪一日"));
    }
}
