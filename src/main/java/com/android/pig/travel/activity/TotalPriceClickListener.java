/*
 * Opens a browser page through Navigator.openBrowser when the total-price row is tapped, passing
 * the journey's day count and the activity's totalPrice, both read at click time, so the latest
 * computed total is sent.
 */
package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.StringUtils;

class TotalPriceClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Navigator.openBrowser(activity, String.valueOf(activity.journeyInfo.days), StringUtils.formatFloat(activity.totalPrice));
    }

    final CreateOrderActivity activity;

    TotalPriceClickListener(CreateOrderActivity activity) {
        this.activity = activity;
    }
}
