/*
 * Opens the charge-rule page through RouterUtils.openRoute when the channel-fee row of
 * CreateOrderActivity is tapped, using the activity as the routing context.
 */
package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.RouterUtils;

class ChannelFeeClickListener implements View.OnClickListener {
    final CreateOrderActivity activity;

    @Override
    public void onClick(View view) {
        RouterUtils.openRoute(activity, "http://h5.travel.example/chargeRule.html", false, 0);
    }

    ChannelFeeClickListener(CreateOrderActivity activity) {
        this.activity = activity;
    }
}
