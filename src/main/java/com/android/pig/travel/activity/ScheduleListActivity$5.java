package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * "新建行程单" option: closes the sheet, then creates a schedule the same way as the empty-list path.
 */
class ScheduleListActivity$5 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ActionSheetDialog dialog;
    final ScheduleListActivity activity;

    ScheduleListActivity$5(ScheduleListActivity scheduleListActivity, ActionSheetDialog actionSheetDialog) {
        this.activity = scheduleListActivity;
        this.dialog = actionSheetDialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) view);
        try {
            this.dialog.dismiss();
            // A fresh callback is added on each click. It removes itself after success or error,
            // so callbacks do not pile up on createRequest.
            ScheduleListActivity$4 callback = new ScheduleListActivity$4(this.activity);
            this.activity.createCallback = callback;
            this.activity.createRequest.addListener(callback);
            this.activity.createRequest.createScheduling(0);
        } finally {
            // Reported in finally, so the analytics aspect sees every click.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("ScheduleListActivity.java", ScheduleListActivity$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ScheduleListActivity$5", "android.view.View", "view", "", "void"), 196);
    }
}
