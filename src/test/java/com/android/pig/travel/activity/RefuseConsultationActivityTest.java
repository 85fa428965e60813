/*
 * Creates a real consultation through the shared consultation presenter as one user, then switches
 * to another user who refuses it on the refuse screen. The refuse screen is checked to keep its
 * send button disabled until a reason is typed, to finish with RESULT_OK after sending, and the
 * order's detail page must then show the refusal text. consult must run before the second login,
 * since the consultation is created by whoever is logged in when it runs.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.util.Pair;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.request.ConsultPresenter;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.ConsultOrder;
import com.obririx.api.business.protobuf.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RefuseConsultationActivityTest {

    /** The traveller asks guide 2001 about journey 3001 through the app's consultation request. */
    private static Order consult() {
        ScreenTests.login("13800000001");
        // The callback may run after createConsultation returns, so the result is handed back
        // through an AtomicReference that the wait below polls.
        AtomicReference<ConsultOrder> created = new AtomicReference<>();
        ConsultPresenter.ConsultOrderView view = new ConsultPresenter.ConsultOrderView() {
            @Override
            public void onConsultCreated(ConsultOrder order) {
                created.set(order);
            }

            @Override
            public void onRequestStart(com.obririx.api.business.protobuf.Cmd cmd, com.squareup.wire.Message body) {
            }

            @Override
            public void onError(int code, String msg) {
                // A server error becomes an AssertionError, so a failed creation fails the test
                // instead of leaving the wait to spin.
                throw new AssertionError(msg);
            }
        };
        ConsultPresenter.getInstance().addListener(view);
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. The start is 7 days ahead and
        // the end 8 days ahead, so both lie in the future.
        long day = 24L * 3600 * 1000;
        ConsultPresenter.getInstance().createConsultation(2001, 3001, 2, System.currentTimeMillis() + 7 * day,
                "小游", "13800000001", System.currentTimeMillis() + 8 * day, 0, "想问问行程");
        ScreenTests.await(() -> created.get() != null);
        // The presenter is a shared instance, so the listener is removed once the answer is in;
        // left registered, it would get later tests' consultations.
        ConsultPresenter.getInstance().removeListener(view);
        return created.get().order;
    }

    /** The refuse screen as the consultation's refuse button opens it. */
    private static RefuseConsultationActivity openRefuse(Order order) {
        // The order number from the created consultation is the route's key, so the screen works
        // on the order that consult just made.
        return ScreenTests.open(RefuseConsultationActivity.class, RouterUtils.buildUrl("refuse_consultation",
                Pair.create("refuse_order_no", order.orderNo), Pair.create("refuse_order_own_id", "1")));
    }

    @Test
    public void theGuideRefusesAConsultationWithAReason() {
        Order order = consult();
        ScreenTests.login("13900000001");
        RefuseConsultationActivity refuse = openRefuse(order);
        // With an empty reason the send button must start disabled.
        assertFalse(refuse.findViewById(R.id.refuse_order_send_btn).isEnabled());
        ((EditText) refuse.findViewById(R.id.refuse_order_input)).setText("那几天已有安排");
        Screens.click(refuse.findViewById(R.id.refuse_order_send_btn));
        ScreenTests.await(refuse::isFinishing);
        // RESULT_OK tells the opener the refusal went through.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(refuse).getResultCode());

        // A fresh detail screen loads the order from the server, so the refusal text below shows
        // that the server stored it.
        OrderDetailActivity detail = ScreenTests.open(OrderDetailActivity.class,
                RouterUtils.buildUrl("order", Pair.create("order_no", order.orderNo)));
        ScreenTests.await(() -> ScreenTests.shows(detail.getWindow().getDecorView(), "向导已拒绝咨询"));
    }
}
