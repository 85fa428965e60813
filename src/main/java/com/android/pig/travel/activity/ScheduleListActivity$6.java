package com.android.pig.travel.activity;

import android.content.Intent;
import android.view.View;

import com.android.pig.travel.module.SchedulingList;
import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * "编辑已有行程单" option: closes the sheet and passes the loaded schedules to the chooser screen.
 */
class ScheduleListActivity$6 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ScheduleListActivity activity;
    final ActionSheetDialog dialog;

    ScheduleListActivity$6(ScheduleListActivity scheduleListActivity, ActionSheetDialog actionSheetDialog) {
        this.activity = scheduleListActivity;
        this.dialog = actionSheetDialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) view);
        try {
            this.dialog.dismiss();
            ScheduleListActivity scheduleListActivity = this.activity;
            List items = this.activity.scheduleAdapter.getItems();
            Intent intent = new Intent(scheduleListActivity, ScheduleChooseActivity.class);
            // Only the schedules already in the adapter are offered. Pages not yet loaded are not
            // included.
            intent.putExtra("value", new SchedulingList(items));
            // Request code 240 must match the check in ScheduleListActivity.onActivityResult,
            // which opens the chosen schedule for editing.
            scheduleListActivity.startActivityForResult(intent, 240);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("ScheduleListActivity.java", ScheduleListActivity$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ScheduleListActivity$6", "android.view.View", "view", "", "void"), 204);
    }
}
