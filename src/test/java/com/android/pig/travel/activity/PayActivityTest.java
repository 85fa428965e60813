/*
 * Drives payment through presenters and callbacks rather than through screens. The tourist creates
 * an order, the guide confirms it, and the tourist opens the pay screen through Navigator.openPay.
 * The payment activity's result is handed back to the pay screen, which shows pay_failed. A detail
 * request then shows the order still PAYING. The one-element array fields let the anonymous
 * callbacks keep what the server answered. error is shared by all three callbacks, so a failure at
 * any step ends the next await and fails its assertion.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.ChangeTotalPriceCallback;
import com.android.pig.travel.auth.callback.CreateOrderView;
import com.android.pig.travel.auth.callback.OrderUpdateCallback;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.CreateOrderPresenter;
import com.android.pig.travel.request.LoginApi;
import com.android.pig.travel.request.OrderDetailPresenter;
import com.android.pig.travel.request.OrderOperationPresenter;
import com.android.pig.travel.util.Navigator;
import com.obririx.api.business.protobuf.ChangeTotalPriceResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderState;
import com.pingplusplus.android.PaymentActivity;
import com.squareup.wire.Message;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

/** Paying an order through the payment stand-in answers unpaid: the app says so and the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * Written by the callbacks and read by the await predicates; order is reused for the created
     * order and for the read-back.
     */
    private final Order[] order = new Order[1];
    private final OrderState[] moved = new OrderState[1];
    private final String[] error = new String[1];

    /**
     * Starts the server once for the class, before any login.
     */
    @BeforeClass
    public static void startServer() {
        ApiServer.ensureStarted();
    }

    @Test
    public void paymentAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        // The tourist books the guide's journey, the guide confirms it, and it waits for payment.
        login("86-13800000001");
        CreateOrderPresenter create = new CreateOrderPresenter();
        CreateOrderView created = new CreateOrderView() {
            public void onOrderCreated(Order o) { order[0] = o; }
            public void onRequestStart(Cmd cmd, Message body) { }
            public void onError(int code, String msg) { error[0] = msg; }
        };
        create.addListener(created);
        // Seven days ahead in milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000. The 1000L makes
        // the last product a long.
        long start = System.currentTimeMillis() + 7 * 24 * 3600 * 1000L;
        create.createOrder(3001, 2001, 1, start, "小游", "86-13800000001", start, "", "", "", "", 0);
        // The wait ends on either answer, so a server error fails at the assertion below instead
        // of timing out.
        await(() -> order[0] != null || error[0] != null);
        assertEquals(null, error[0]);
        String orderNo = order[0].orderNo;

        login("86-13900000001");
        ChangeTotalPriceCallback changed = new ChangeTotalPriceCallback() {
            public void onTotalPriceChanged(ChangeTotalPriceResponse response) { }
            public void onOrderStateChanged(String orderId, OrderState state) { moved[0] = state; }
            public void onRequestStart(Cmd cmd, Message body) { }
            public void onError(int code, String msg) { error[0] = msg; }
        };
        // OrderOperationPresenter is a singleton. The listener is removed after the wait so it
        // does not keep receiving later changes.
        OrderOperationPresenter.getInstance().addListener(changed);
        OrderOperationPresenter.getInstance().confirmAndPay(orderNo, "", "");
        await(() -> moved[0] != null || error[0] != null);
        OrderOperationPresenter.getInstance().removeListener(changed);
        assertEquals(null, error[0]);

        // The tourist opens the payment screen as the order screen does and pays.
        login("86-13800000001");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.openPay(from, orderNo, "800.0", "160.0", null);
        // openPay starts the pay screen for a result. That intent is reused to build the real
        // PayActivity.
        Intent payIntent = shadowOf(from).getNextStartedActivityForResult().intent;
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        // Idling lets the pay screen's posted startup work finish before the tap.
        idle();
        pay.findViewById(R.id.submit_btn).performClick();
        ShadowActivity shadowPay = shadowOf(pay);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The assignment inside the predicate keeps the first intent found; short-circuit
        // evaluation stops reading the queue once it is set.
        await(() -> started[0] != null || (started[0] = shadowPay.getNextStartedActivityForResult()) != null);
        assertEquals(PaymentActivity.class.getName(), started[0].intent.getComponent().getClassName());

        // The payment stand-in runs and its answer goes back to the payment screen.
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, started[0].intent).setup().get();
        // Hands the payment activity's result code and intent to the pay screen, as
        // onActivityResult would.
        shadowPay.receiveResult(started[0].intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(pay.getString(R.string.pay_failed), shadowOf(dialog).getMessage().toString());

        // Read back from the server, the order still waits for payment.
        order[0] = null;
        OrderDetailPresenter detail = new OrderDetailPresenter();
        OrderUpdateCallback updated = new OrderUpdateCallback() {
            public void onOrderUpdated(Order o) { order[0] = o; }
            public void onRequestStart(Cmd cmd, Message body) { }
            public void onError(int code, String msg) { error[0] = msg; }
        };
        detail.addListener(updated);
        detail.requestOrderDetail(orderNo);
        await(() -> order[0] != null || error[0] != null);
        assertEquals(null, error[0]);
        assertEquals(OrderState.PAYING, order[0].orderState);
    }

    private void login(String account) throws Exception {
        // Logging out first makes the isLoggedIn wait reflect this account rather than the session
        // already open.
        UserSession.getInstance().logout();
        LoginApi.getInstance().setAccount(account);
        LoginApi.getInstance().setPassword("123456");
        LoginApi.getInstance().login();
        await(() -> UserSession.getInstance().isLoggedIn());
    }

    private static void idle() {
        // Runs every task pending on the main looper, so work posted to the main thread, such as
        // callbacks, can happen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 200 polls 50 ms apart, about 10 seconds, idling the main looper after each sleep.
        // The final assertion turns a timeout into a failure.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.call());
    }
}
