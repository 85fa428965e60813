package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private static OrderDetailActivity openOrder(String orderNo) {
        OrderDetailActivity activity = ScreenTests.open(OrderDetailActivity.class,
                RouterUtils.buildUrl("order", Pair.create("order_no", orderNo)));
        ScreenTests.await(() -> text(activity, R.id.journey_state_v).length() > 0);
        return activity;
    }

    private static String text(OrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theGuideAcceptsTheBookedOrder() {
        Order order = ScreenTests.bookTokyoDayTrip();
        ScreenTests.login("13900000001");
        OrderDetailActivity activity = openOrder(order.orderNo);
        assertEquals("待确认", text(activity, R.id.journey_state_v));
        assertEquals("接受订单", text(activity, R.id.opera_btn_2));

        activity.findViewById(R.id.opera_btn_2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreenTests.await(() -> "待付款".equals(text(activity, R.id.journey_state_v)));
    }

    @Test
    public void theTravellerCanOnlyCancelAnOrderAwaitingTheGuide() {
        Order order = ScreenTests.bookTokyoDayTrip();
        OrderDetailActivity activity = openOrder(order.orderNo);
        assertEquals("取消订单", text(activity, R.id.opera_btn_2));
        assertTrue(activity.findViewById(R.id.opera_btn_1).getVisibility() != View.VISIBLE);
    }
}
