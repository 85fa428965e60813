/*
 * Stand-in for the Ping++ payment SDK, which can't be had here: no payment is made. createPayment
 * opens PaymentActivity, which answers the caller's onActivityResult as the SDK does, with the
 * result "fail" (unpaid). Only a test's own call to answerForTest may set another answer.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;

    static String answer = "fail";

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("charge", charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    /** For tests only: the result that the next payments answer ("success", "fail", "cancel", "invalid"). */
    public static void answerForTest(String result) {
        answer = result;
    }
}
