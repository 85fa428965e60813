/*
 * Opens a booked order as the guide and edits its remark and first itinerary row through
 * EditForResultActivity screens. edit taps the row's 编辑 and checks the class and request code of
 * the started-for-result intent. It then builds that screen. save types the text and taps done.
 * The result is then handed back to the detail screen with receiveResult, as the framework would.
 * The tests check the detail shows the new text, and that without a guide login the remark's head
 * has no click handler.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The guide edits a booked order's remark and itinerary from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditScreensTest {

    private static OrderDetailActivity openOrder(String orderNo) {
        OrderDetailActivity activity = ScreenTests.open(OrderDetailActivity.class,
                RouterUtils.buildUrl("order", Pair.create("order_no", orderNo)));
        // Text in the state label means the order's answer has arrived.
        ScreenTests.await(() -> ((TextView) activity.findViewById(R.id.journey_state_v)).length() > 0);
        return activity;
    }

    /** Taps the row's 编辑 as the guide does, and starts the edit screen it asked for. */
    private static <T extends EditForResultActivity> T edit(OrderDetailActivity detail, View row, Class<T> screen,
                                                           int requestCode) {
        BecomeGuideScreensTest.tap(row, "编辑");
        // Taking the started intent removes it from the shadow's queue, so each edit reads its
        // own.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // The request code ties the result to the row: 190 for the remark and 6666 for the
        // itinerary in the tests below.
        assertEquals(requestCode, started.requestCode);
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Types the text and taps done; returns once the server has confirmed and the screen closed. */
    private static void save(EditForResultActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.activity_edit_input_view)).setText(text);
        Screens.click(screen.findViewById(R.id.activity_edit_done_btn));
        ScreenTests.await(screen::isFinishing);
    }

    @Test
    public void theGuidesRemarkIsSavedAndShown() {
        Order order = ScreenTests.bookTokyoDayTrip();
        ScreenTests.login("13900000001");
        OrderDetailActivity detail = openOrder(order.orderNo);
        ModifyRemarkActivity remark = edit(detail, detail.remarkView, ModifyRemarkActivity.class, 190);
        save(remark, "接机牌写小游");

        // The result intent is passed back, so the remark shown comes from the edit result.
        shadowOf(detail).receiveResult(remark.getIntent(), shadowOf(remark).getResultCode(),
                shadowOf(remark).getResultIntent());
        assertTrue(ScreenTests.shows(detail.remarkView, "接机牌写小游"));
        // A new detail screen reads the remark from the server, which shows it was saved and not
        // only drawn.
        OrderDetailActivity again = openOrder(order.orderNo);
        ScreenTests.await(() -> ScreenTests.shows(again.remarkView, "接机牌写小游"));
    }

    @Test
    public void theGuidesScheduleIsSavedAndTheItineraryReloads() {
        Order order = ScreenTests.bookTokyoDayTrip();
        ScreenTests.login("13900000001");
        OrderDetailActivity detail = openOrder(order.orderNo);
        ScreenTests.await(() -> detail.mTripListLayout.getChildCount() > 0);
        ModifyItineraryActivity itinerary = edit(detail, detail.mTripListLayout.getChildAt(0),
                ModifyItineraryActivity.class, 6666);
        // Before saving, the spot is not shown, so the later wait proves the change came through.
        assertFalse(ScreenTests.shows(detail.mTripListLayout, "晴空塔"));
        // The two spots are typed on separate lines; only the first is checked.
        save(itinerary, "晴空塔\n隅田川");

        // The result intent is null here, so the new spot can only reach the detail through the
        // itinerary reloading from the server.
        shadowOf(detail).receiveResult(itinerary.getIntent(), shadowOf(itinerary).getResultCode(), null);
        ScreenTests.await(() -> ScreenTests.shows(detail.mTripListLayout, "晴空塔"));
    }

    @Test
    public void aRemarkIsOnlyEditableByTheGuide() {
        Order order = ScreenTests.bookTokyoDayTrip();
        // No guide login happens in this test.
        OrderDetailActivity detail = openOrder(order.orderNo);
        assertFalse(detail.remarkView.findViewById(R.id.trip_list_item_head_zone).hasOnClickListeners());
    }
}
