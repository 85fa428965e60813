/*
 * Stand-in for the Ping++ payment screen: it takes no payment and at once answers its caller with
 * Pingpp's answer ("fail", unpaid, unless a test set another).
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", Pingpp.answer);
        data.putExtra("error_msg", "fail".equals(Pingpp.answer) ? "no payment channel here" : "");
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }
}
