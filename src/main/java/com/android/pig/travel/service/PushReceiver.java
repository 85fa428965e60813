/*
 * Receives broadcasts, initializes logging for each one and returns early when the intent carries
 * no action.
 */
package com.android.pig.travel.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.pig.travel.util.LogUtil;

public class PushReceiver extends BroadcastReceiver {
    public PushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.init();
        if(action == null) return;

        intent.getExtras();
    }
}
