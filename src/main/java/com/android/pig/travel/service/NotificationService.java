/*
 * IntentService worker: each incoming intent is handled off the main thread, and its address is
 * handed to the router with the service as context.
 */
package com.android.pig.travel.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.android.pig.travel.util.RouterUtils;

/**
 * 点击通知后启动: 打开通知带的跳转地址("key_forward_url").
 */
public class NotificationService extends IntentService {

    public NotificationService() {
        super("NotificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, a missing extra or an empty one does nothing; the router adds NEW_TASK
        // because a service is not an activity.
        String url = intent == null ? null : intent.getStringExtra("key_forward_url");
        if (!TextUtils.isEmpty(url)) {
            RouterUtils.openUrl(this, url);
        }
    }
}
