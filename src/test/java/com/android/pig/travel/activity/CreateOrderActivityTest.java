package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;

/** The guide books a journey for a tourist from the chat's journey list; the order waits for the tourist. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderActivityTest {
    @BeforeClass
    public static void startServer() {
        ApiServer.ensureStarted();
    }

    @Test
    public void theGuideBooksAJourneyForTheTourist() {
        Screens.login("86-13900000001", "123456");
        // As the guide's chat with tourist 1001 opens the journey list in create-order mode.
        SelectTripActivity list = Screens.open(SelectTripActivity.class, RouterUtils.buildUrl("select_journey",
                new Pair<>("guide_no", 2001L), new Pair<>("is_create_order", true), new Pair<>("user_id", 1001L)));
        ListView journeys = list.findViewById(R.id.list_view);
        Await.until("the journey list", () -> journeys.getAdapter() != null && journeys.getAdapter().getCount() > 1);
        journeys.performItemClick(journeys.getAdapter().getView(1, null, journeys), 1, 0);
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        Await.until("the order form", () -> (next[0] = shadowOf(list).getNextStartedActivityForResult()) != null);
        CreateOrderActivity form = Robolectric.buildActivity(CreateOrderActivity.class, next[0].intent).setup().get();
        assertEquals("东京一日游", ((TextView) form.findViewById(R.id.journey_name_view)).getText().toString());

        // The date comes back from the calendar, the guide receives the tourist himself.
        Screens.click(form.findViewById(R.id.time_choose_layout));
        Intent calendar = shadowOf(form).getNextStartedActivityForResult().intent;
        long start = System.currentTimeMillis() + 7 * 24 * 3600 * 1000L;
        shadowOf(form).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("key_start_time", start));
        Screens.click(form.findViewById(R.id.confirm_btn));
        ShadowActivity.IntentForResult reception = shadowOf(form).getNextStartedActivityForResult();
        GuideReceptionActivity receive = Robolectric.buildActivity(GuideReceptionActivity.class, reception.intent).setup().get();
        Screens.click(receive.findViewById(R.id.btn_ok));
        shadowOf(form).receiveResult(reception.intent, shadowOf(receive).getResultCode(), shadowOf(receive).getResultIntent());

        // The server made the order; the form opens it and closes.
        Await.until("the order", form::isFinishing);
        OrderDetailActivity order = Screens.started(form, OrderDetailActivity.class);
        TextView state = order.findViewById(R.id.journey_state_v);
        Await.until("the order detail", () -> state.getText().length() > 0);
        assertTrue(Screens.texts(order.getWindow().getDecorView()).contains("东京一日游"));
    }
}
