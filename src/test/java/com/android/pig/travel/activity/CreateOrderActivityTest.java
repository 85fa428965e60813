package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.RouterUtils;
import com.tencent.imsdk.TIMConversationType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import apiserver.ApiServer;

/** The guide books a journey for a tourist from the chat's 帮TA下单, or as a quick order (我 > 快速下单) for no one yet; the order waits for the tourist. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderActivityTest {
    @BeforeClass
    public static void startServer() {
        ApiServer.ensureStarted();
    }

    @Test
    public void theGuideBooksAJourneyForTheTouristFromTheirChat() {
        Screens.login("86-13900000001", "123456");
        // The guide's chat with tourist 1001, as the conversation list opens it; its menu's 帮TA下单.
        ChatActivity chat = Screens.open(ChatActivity.class, RouterUtils.build("chat_activity", Pair.create("uin", "1001"),
                Pair.create("topic_name", "小游"), Pair.create("conversation_type", TIMConversationType.C2C.ordinal())));
        Screens.tap(chat.findViewById(R.id.tool_bar_right_container));
        Screens.tap(chat.findViewById(R.id.chat_activity_operation_btn_2));
        OrderDetailActivity order = guideBooks(Screens.started(chat, SelectTripActivity.class), null);
        assertTrue(Screens.texts(order.getWindow().getDecorView()).contains("东京一日游"));
    }

    @Test
    public void aQuickOrderNamesNoTouristAndKeepsTheOtherReceiver() {
        Screens.login("86-13900000001", "123456");
        OrderDetailActivity order = guideBooks(ScreenTests.meEntry(R.id.user_fragment_quick_order, SelectTripActivity.class), "阿明");
        assertEquals("发给游客", ((TextView) order.findViewById(R.id.journey_state_v)).getText().toString());
        // Under it, the state in words (not the enum's name).
        assertEquals("向导已下单，等待游客付款", ((TextView) order.findViewById(R.id.order_detail_state_tips_tv)).getText().toString().trim());
        assertEquals("阿明", order.order.receiver);
        assertEquals("向导休假", order.order.reason);
    }

    /**
     * The guide picks 东京一日游 from the list, its date in the calendar, and who receives the tourist
     * (himself for null); the order shows the date (a one-day booking ends on its day).
     */
    private static OrderDetailActivity guideBooks(SelectTripActivity list, String receiver) {
        ListView journeys = list.findViewById(R.id.list_view);
        Await.until("the journey list", () -> journeys.getAdapter() != null && journeys.getAdapter().getCount() > 1);
        journeys.performItemClick(journeys.getAdapter().getView(1, null, journeys), 1, 0);
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // (the list's own start, queued apart with its request code, is read past)
        Await.until("the order form", () -> (next[0] = shadowOf(list).getNextStartedActivityForResult()) != null
                && next[0].intent.getComponent().getClassName().equals(CreateOrderActivity.class.getName()));
        CreateOrderActivity form = Robolectric.buildActivity(CreateOrderActivity.class, next[0].intent).setup().get();
        assertEquals("东京一日游", ((TextView) form.findViewById(R.id.journey_name_view)).getText().toString());

        String day = DateUtils.formatDate(PickerScreensTest.chooseDate(form, form.findViewById(R.id.time_choose_layout)),
                DateUtils.CHINESE_DATE_FORMAT.get());
        assertEquals(day, ((TextView) form.findViewById(R.id.go_time)).getText().toString());
        Screens.tap(form.findViewById(R.id.add_guest_iv));
        assertEquals("2", ((TextView) form.findViewById(R.id.guest_number)).getText().toString());
        Screens.tap(form.findViewById(R.id.confirm_btn));
        ShadowActivity.IntentForResult reception = shadowOf(form).getNextStartedActivityForResult();
        GuideReceptionActivity receive = Robolectric.buildActivity(GuideReceptionActivity.class, reception.intent).setup().get();
        if (receiver != null) {
            Screens.tap(receive.findViewById(R.id.other_reception_layout));
            ((EditText) receive.findViewById(R.id.et_reception_name)).setText(receiver);
            ((EditText) receive.findViewById(R.id.et_other_reception_reason)).setText("向导休假");
        }
        Screens.tap(receive.findViewById(R.id.btn_ok));
        shadowOf(form).receiveResult(reception.intent, shadowOf(receive).getResultCode(), shadowOf(receive).getResultIntent());

        // The server made the order; the form opens it and closes.
        Await.until("the order", form::isFinishing);
        OrderDetailActivity order = Screens.started(form, OrderDetailActivity.class);
        TextView state = order.findViewById(R.id.journey_state_v);
        Await.until("the order detail", () -> state.getText().length() > 0);
        assertTrue(Screens.texts(order.getWindow().getDecorView()).contains(day + "~" + day));
        return order;
    }
}
