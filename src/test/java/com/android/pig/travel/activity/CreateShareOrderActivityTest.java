package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.request.AcceptShareOrderRequester;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.view.OrderLinkInputView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderShareInfoState;
import com.squareup.wire.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

/** Another user joins a shared order: the form that the shared order's page opens, then the notice it asks to confirm. */
@RunWith(RobolectricTestRunner.class)
public class CreateShareOrderActivityTest {

    @Test
    public void aJoinedSharedOrderIsBookedAndItsPlaceTaken() {
        Order order = ScreenTests.bookTokyoDayTrip();
        share(order.orderNo);
        Screens.login("86-13900000002", "123456");

        OrderShareDetailActivity detail = openShared(order.orderNo);
        Screens.click(detail.findViewById(R.id.btn_subscribe));
        CreateShareOrderActivity form = Screens.started(detail, CreateShareOrderActivity.class);

        // one free place: a second guest is refused
        Screens.tap(form.findViewById(R.id.add_guest));
        assertEquals(form.getString(R.string.toast_more_than_max_number), ShadowToast.getTextOfLatestToast());
        Screens.tap(form.findViewById(R.id.sub_guest));
        assertEquals("1", ((TextView) form.findViewById(R.id.guest_number)).getText().toString());
        // a contact name is needed
        OrderLinkInputView link = form.findViewById(R.id.order_link_inputView);
        link.setName("");
        Screens.tap(form.findViewById(R.id.btn_ok));
        assertEquals(form.getString(R.string.input_name_toast), ShadowToast.getTextOfLatestToast());
        link.setName("曼谷小美");
        link.setPhone("13900000002");
        Screens.tap(form.findViewById(R.id.btn_ok));

        // the notice screen confirms, and the order is booked and opened
        Intent notice = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ShareCarNoticeActivity.class.getName(), notice.getComponent().getClassName());
        shadowOf(form).receiveResult(notice, Activity.RESULT_OK, null);
        Await.until("the booking", form::isFinishing);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(!opened.toUri(0).contains(order.orderNo));

        // the shared order has no place left
        Screens.click(openShared(order.orderNo).findViewById(R.id.btn_subscribe));
        assertEquals("拼单已结束", ShadowToast.getTextOfLatestToast());
    }

    /** The traveller opens the order for one more person, as the order's share screen sends it. */
    private static void share(String orderNo) {
        AtomicBoolean done = new AtomicBoolean();
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess() {
                done.set(true);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        };
        AcceptShareOrderRequester requester = new AcceptShareOrderRequester();
        requester.addListener(callback);
        requester.acceptShareOrder(orderNo, 1, "09:00", "浅草寺雷门", OrderShareInfoState.ORDER_SHARE_ACCEPT);
        Await.until("the share", done::get);
        requester.removeListener(callback);
    }

    /** The shared order's page, as a row of the shared order list opens it through the shareOrder route. */
    private static OrderShareDetailActivity openShared(String orderNo) {
        OrderShareDetailActivity detail = Screens.open(OrderShareDetailActivity.class,
                RouterUtils.buildUrl("shareOrder", new Pair[]{new Pair<>("order_no", orderNo)}));
        Await.until("the shared order", () -> Screens.texts(detail.getWindow().getDecorView()).contains("浅草寺雷门"));
        return detail;
    }
}
