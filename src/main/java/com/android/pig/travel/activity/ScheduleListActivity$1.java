package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Submit button: with no schedules it creates one right away. Otherwise it asks whether to create
 * a new one or edit an existing one.
 */
class ScheduleListActivity$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ScheduleListActivity activity;

    ScheduleListActivity$1(ScheduleListActivity scheduleListActivity) {
        this.activity = scheduleListActivity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) view);
        try {
            // Only schedules already loaded into the adapter are counted.
            if (this.activity.scheduleAdapter.getItems().size() == 0) {
                //没有行程单，直接新建
                ScheduleListActivity$4 callback = new ScheduleListActivity$4(this.activity);
                // A new callback is added on each click and removes itself after success or error,
                // so callbacks do not pile up on createRequest.
                this.activity.createCallback = callback;
                this.activity.createRequest.addListener(callback);
                this.activity.createRequest.createScheduling(0);
            } else {
                final ActionSheetDialog dialog = new ActionSheetDialog(this.activity);
                dialog.addButton("新建行程单", 0, new ScheduleListActivity$5(this.activity, dialog));
                dialog.addButton("编辑已有行程单", 0, new ScheduleListActivity$6(this.activity, dialog));
                dialog.show();
            }
        } finally {
            // Reported in finally, so the analytics aspect sees every click.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("ScheduleListActivity.java", ScheduleListActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ScheduleListActivity$1", "android.view.View", "view", "", "void"), 72);
    }
}
