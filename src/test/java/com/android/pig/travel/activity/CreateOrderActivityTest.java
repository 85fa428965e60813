package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.RouterUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;

/** The guide books a journey for a tourist from the chat's journey list, or as a quick order for no one yet; the order waits for the tourist. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderActivityTest {
    @BeforeClass
    public static void startServer() {
        ApiServer.ensureStarted();
    }

    private static final long START = System.currentTimeMillis() + 7 * 24 * 3600 * 1000L;

    @Test
    public void theGuideBooksAJourneyForTheTourist() {
        // As the guide's chat with tourist 1001 opens the journey list in create-order mode.
        OrderDetailActivity order = guideBooks(RouterUtils.buildUrl("select_journey", new Pair<>("guide_no", 2001L),
                new Pair<>("is_create_order", true), new Pair<>("user_id", 1001L)), null);
        assertTrue(Screens.texts(order.getWindow().getDecorView()).contains("东京一日游"));
    }

    @Test
    public void aQuickOrderNamesNoTouristAndKeepsTheOtherReceiver() {
        // As 我 > 快速下单 opens the journey list: no tourist.
        OrderDetailActivity order = guideBooks(RouterUtils.buildUrl("select_journey", new Pair<>("guide_no", 2001L),
                new Pair<>("is_create_order", true)), "阿明");
        assertEquals("发给游客", ((TextView) order.findViewById(R.id.journey_state_v)).getText().toString());
        // Under it, the state in words (not the enum's name).
        assertEquals("向导已下单，等待游客付款", ((TextView) order.findViewById(R.id.order_detail_state_tips_tv)).getText().toString().trim());
        // A one-day booking without an end date ends on its day (not 1970年01月01日).
        String day = DateUtils.formatDate(START, DateUtils.CHINESE_DATE_FORMAT.get());
        assertTrue(Screens.texts(order.getWindow().getDecorView()).contains(day + "~" + day));
        assertEquals("阿明", order.order.receiver);
        assertEquals("向导休假", order.order.reason);
    }

    /** The guide picks 东京一日游 from the list, its date, and who receives the tourist (himself for null). */
    private static OrderDetailActivity guideBooks(String url, String receiver) {
        Screens.login("86-13900000001", "123456");
        SelectTripActivity list = Screens.open(SelectTripActivity.class, url);
        ListView journeys = list.findViewById(R.id.list_view);
        Await.until("the journey list", () -> journeys.getAdapter() != null && journeys.getAdapter().getCount() > 1);
        journeys.performItemClick(journeys.getAdapter().getView(1, null, journeys), 1, 0);
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        Await.until("the order form", () -> (next[0] = shadowOf(list).getNextStartedActivityForResult()) != null);
        CreateOrderActivity form = Robolectric.buildActivity(CreateOrderActivity.class, next[0].intent).setup().get();
        assertEquals("东京一日游", ((TextView) form.findViewById(R.id.journey_name_view)).getText().toString());

        // The date comes back from the calendar.
        Screens.click(form.findViewById(R.id.time_choose_layout));
        Intent calendar = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(calendar, Activity.RESULT_OK, new Intent().putExtra("key_start_time", START));
        Screens.click(form.findViewById(R.id.confirm_btn));
        ShadowActivity.IntentForResult reception = shadowOf(form).getNextStartedActivityForResult();
        GuideReceptionActivity receive = Robolectric.buildActivity(GuideReceptionActivity.class, reception.intent).setup().get();
        if (receiver != null) {
            Screens.click(receive.findViewById(R.id.other_reception_layout));
            ((EditText) receive.findViewById(R.id.et_reception_name)).setText(receiver);
            ((EditText) receive.findViewById(R.id.et_other_reception_reason)).setText("向导休假");
        }
        Screens.click(receive.findViewById(R.id.btn_ok));
        shadowOf(form).receiveResult(reception.intent, shadowOf(receive).getResultCode(), shadowOf(receive).getResultIntent());

        // The server made the order; the form opens it and closes.
        Await.until("the order", form::isFinishing);
        OrderDetailActivity order = Screens.started(form, OrderDetailActivity.class);
        TextView state = order.findViewById(R.id.journey_state_v);
        Await.until("the order detail", () -> state.getText().length() > 0);
        return order;
    }
}
