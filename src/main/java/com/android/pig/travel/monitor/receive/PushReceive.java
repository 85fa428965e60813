/*
 * Accepts a broadcast and ignores it, since onReceive has an empty body.
 */
package com.android.pig.travel.monitor.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收广播.
 */
public final class PushReceive extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
	}
}
