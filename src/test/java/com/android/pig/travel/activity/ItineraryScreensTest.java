/*
 * Each test runs under Robolectric against the local ApiServer. Before each test, an order is
 * booked, the guide logs in, and a two-item itinerary is saved for that order through
 * ItinerarySaver, with setup waiting on its callback. The tests then build the detail or
 * template-list screen with the order number in its extras, as open does, and drive it by clicks.
 * Because replies arrive asynchronously, they poll views with Await.until. Started screens are
 * read from the shadow activity's queue rather than launched, and results are fed back with
 * receiveResult to check what each screen does with them.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.request.ItinerarySaver;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.Order;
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

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** An order's itinerary, as the order detail opens it, and the guide's templates, as the order detail lists them. */
@RunWith(RobolectricTestRunner.class)
public class ItineraryScreensTest {
    /**
     * Set in setup and read by open and by the intent checks, which compare its orderNo with the
     * "order_no" extra.
     */
    private Order order;

    @Before
    public void aBookedOrderWithItsItinerary() {
        // The booking, the login and the save all go to this server, so it must be up first.
        ApiServer.ensureStarted();
        order = ScreenTests.bookTokyoDayTrip();
        // The guide logs in after the booking, so the itinerary save and the screens that follow
        // run under the guide's session.
        Screens.login("86-13900000001", "123456");
        // What the itinerary editor (CreateItineraryActivity) saves for the order.
        ItinerarySaver saver = new ItinerarySaver();
        // Written from the request callback and polled by Await.until, hence an atomic flag rather
        // than a plain boolean.
        AtomicBoolean saved = new AtomicBoolean();
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess() {
                saved.set(true);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
                // A failed save throws with the server's message instead of setting the flag.
                throw new AssertionError(message);
            }
        };
        saver.addListener(callback);
        // Two items go in, whose texts the tests look for on the detail screen and in the template
        // list.
        saver.saveItinerary(order.orderNo, 0, Arrays.asList(new ItineraryDataItem(2, "浅草寺雷门", "浅草寺雷门", false),
                new ItineraryDataItem(3, "上午浅草寺，下午上野公园", "上午浅草寺，下午上野公园", false)));
        // Blocks until onSuccess, so every test starts from a stored itinerary.
        Await.until("the saved itinerary", saved::get);
        saver.removeListener(callback);
    }

    /**
     * The guide marks the itinerary as a template and the label turns from "设为模板" to "取消模板". The
     * edit button then starts CreateItineraryActivity for request code 208 with the itinerary, and
     * tapping the template in the list starts the same editor with the order number and that
     * template.
     */
    @Test
    public void theGuideSetsTheItineraryAsATemplateAndStartsTheNextOneFromIt() {
        ItineraryDetailActivity detail = open(ItineraryDetailActivity.class);
        // Once the first item shows, the second is expected to be there too, so it is asserted
        // without another wait.
        Await.until("the itinerary", () -> Screens.texts(detail.findViewById(R.id.recycler_view)).contains("浅草寺雷门"));
        assertTrue(Screens.texts(detail.findViewById(R.id.recycler_view)).contains("上午浅草寺，下午上野公园"));
        TextView templateButton = detail.findViewById(R.id.tv_1);
        assertEquals("设为模板", templateButton.getText().toString());
        Screens.click(templateButton);
        // The label change marks that the template request has come back; the edit click waits on
        // it.
        Await.until("the template", () -> "取消模板".contentEquals(templateButton.getText()));
        // Its edit button opens the editor on the saved itinerary.
        Screens.click(detail.findViewById(R.id.tv_2));
        // The click may start screens later, so startedForResult polls the queue until an entry
        // with code 208 turns up.
        ShadowActivity.IntentForResult edit = startedForResult(detail, 208);
        assertEquals(CreateItineraryActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The template's toString is searched for the second item's text, showing that the editor
        // receives the saved itinerary.
        assertTrue(edit.intent.getSerializableExtra("itinerary_template").toString().contains("上午浅草寺，下午上野公园"));

        ItineraryListActivity templates = open(ItineraryListActivity.class);
        View list = templates.getRecyclerView();
        Await.until("the templates", () -> Screens.texts(list).contains("浅草寺雷门"));
        // The list is measured and laid out at 1080 by 4000, so its rows have bounds that tap can
        // hit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        BecomeGuideScreensTest.tap(list, "浅草寺雷门");
        // peekNextStartedActivity does not consume the entry, so the next line can still take it.
        Await.until("the editor", () -> shadowOf(templates).peekNextStartedActivity() != null);
        Intent editor = shadowOf(templates).getNextStartedActivity();
        assertEquals(CreateItineraryActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(order.orderNo, editor.getStringExtra("order_no"));
        // The cast fails with ClassCastException if the extra is of another type.
        ItineraryTemplate template = (ItineraryTemplate) editor.getSerializableExtra("itinerary_template");
        assertTrue(template.toString().contains("浅草寺雷门"));
    }

    /**
     * Setting and then cancelling the template returns the label to "设为模板" and leaves the template
     * list without it; a traveller then sees the same itinerary with the bottom bar gone.
     */
    @Test
    public void onlyTheGuideManagesItAndACancelledTemplateLeavesTheList() {
        ItineraryDetailActivity detail = open(ItineraryDetailActivity.class);
        TextView templateButton = detail.findViewById(R.id.tv_1);
        // The initial label shows that the detail has loaded before the first click.
        Await.until("the itinerary", () -> "设为模板".contentEquals(templateButton.getText()));
        Screens.click(templateButton);
        Await.until("the template", () -> "取消模板".contentEquals(templateButton.getText()));
        Screens.click(templateButton);
        Await.until("the cancel", () -> "设为模板".contentEquals(templateButton.getText()));
        ItineraryListActivity templates = open(ItineraryListActivity.class);
        // The end marker "没有更多了" shows that loading has finished, so the absence check is not made
        // on a list that is still loading.
        Await.until("the list", () -> Screens.texts(templates.getRecyclerView()).contains("没有更多了"));
        assertFalse(Screens.texts(templates.getRecyclerView()).contains("浅草寺雷门"));

        // A second account logs in; open still passes the same order number.
        Screens.login("86-13800000001", "123456");
        ItineraryDetailActivity seen = open(ItineraryDetailActivity.class);
        Await.until("the traveller's view", () -> Screens.texts(seen.findViewById(R.id.recycler_view)).contains("浅草寺雷门"));
        // The bar must be GONE, not just INVISIBLE, for this account.
        assertEquals(View.GONE, seen.findViewById(R.id.bottom_bar).getVisibility());
    }

    /**
     * The create button of the template list shows a chooser dialog; its "订单行程" button starts the
     * editor for code 208 with the order number, and an OK result finishes the list.
     */
    @Test
    public void theCreateButtonOffersTheServersFormsAndOpensTheEditorOnOne() {
        ItineraryListActivity templates = open(ItineraryListActivity.class);
        View list = templates.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        Screens.click(list.findViewById(R.id.btn_create_itinerary));
        // Both checks are needed: getLatestDialog is null until a dialog exists, and a dialog can
        // exist before it is shown.
        Await.until("the chooser", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.click(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "订单行程"));
        // Read without waiting, so the dialog button must start the editor during the click
        // itself.
        ShadowActivity.IntentForResult editor = shadowOf(templates).getNextStartedActivityForResult();
        assertEquals(208, editor.requestCode);
        assertEquals(CreateItineraryActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(order.orderNo, editor.intent.getStringExtra("order_no"));
        // The editor's save closes the list for the order detail.
        shadowOf(templates).receiveResult(editor.intent, android.app.Activity.RESULT_OK, null);
        assertTrue(templates.isFinishing());
    }

    /**
     * Polls the shadow's for-result queue until an entry carries requestCode, then returns it;
     * each poll consumes one entry, and entries with other codes are dropped rather than put back.
     */
    private static ShadowActivity.IntentForResult startedForResult(android.app.Activity from, int requestCode) {
        // The lambda can only capture effectively final locals, so the match is handed back
        // through an AtomicReference.
        AtomicReference<ShadowActivity.IntentForResult> found = new AtomicReference<>();
        Await.until("the screen for " + requestCode, () -> {
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.requestCode == requestCode) {
                found.set(next);
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** As Navigator.openItineraryDetail / openItineraryList open them from the order detail. */
    private <T extends android.app.Activity> T open(Class<T> screen) {
        // Every screen gets the order number under "order_no"; the application context serves
        // because the activity is built directly, not started from another one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("order_no", order.orderNo);
        // setup takes the activity through create, start and resume, so its first requests are
        // sent before the helper returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
