package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderState;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void theTravellerPaysFromTheOrderAndTheUnpaidAnswerIsShown() {
        Order order = ScreenTests.bookTokyoDayTrip();
        ScreenTests.guideChanges(order, OrderState.CONFIRMING, OrderState.PAYING);
        ScreenTests.login("13800000001");
        OrderDetailActivity detail = ScreenTests.open(OrderDetailActivity.class,
                RouterUtils.buildUrl("order", Pair.create("order_no", order.orderNo)));
        ScreenTests.await(() -> ((TextView) detail.findViewById(R.id.opera_btn_2)).getText().toString().startsWith("去支付"));

        detail.findViewById(R.id.opera_btn_2).performClick();
        Intent payIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        ScreenTests.await(() -> ((TextView) pay.findViewById(R.id.total_price_v)).getText().toString().contains("1600"));

        ScreenTests.click(pay.findViewById(R.id.alipay_zone));
        assertTrue(((RadioButton) pay.findViewById(R.id.alipay)).isChecked());
        ScreenTests.click(pay.findViewById(R.id.submit_btn));
        ScreenTests.await(() -> {
            Intent started = shadowOf(pay).peekNextStartedActivityForResult() == null ? null
                    : shadowOf(pay).peekNextStartedActivityForResult().intent;
            return started != null && PaymentActivity.class.getName().equals(started.getComponent().getClassName());
        });
        Intent charge = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertTrue(charge.getStringExtra("charge").contains(order.orderNo));

        Intent answer = new Intent().putExtra("pay_result", "fail").putExtra("error_msg", "").putExtra("extra_msg", "");
        shadowOf(pay).receiveResult(charge, Activity.RESULT_OK, answer);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!pay.isFinishing());
    }
}
