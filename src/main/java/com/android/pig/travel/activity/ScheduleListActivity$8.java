package com.android.pig.travel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obririx.api.business.protobuf.Scheduling;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete option of the confirmation dialog. It deletes the captured schedule on the server and,
 * once that succeeds, removes its row.
 */
class ScheduleListActivity$8 implements AdapterView.OnItemClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ScheduleListActivity activity;
    final Scheduling scheduling;
    final int position;

    ScheduleListActivity$8(ScheduleListActivity scheduleListActivity, Scheduling scheduling, int i) {
        this.activity = scheduleListActivity;
        this.scheduling = scheduling;
        this.position = i;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(j)});
        try {
            // The row position goes to the success callback, and the row is removed by that index,
            // not by id.
            ScheduleListActivity$9 callback = new ScheduleListActivity$9(this.activity, this.position);
            this.activity.deleteCallback = callback;
            this.activity.deleteRequest.addListener(callback);
            // The server delete uses the schedulingId. The row index only matters after success.
            this.activity.deleteRequest.deleteScheduling(this.scheduling.schedulingId.intValue());
        } finally {
            // Reported in finally, so the analytics aspect sees every click.
            AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("ScheduleListActivity.java", ScheduleListActivity$8.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.android.pig.travel.activity.ScheduleListActivity$8", "android.widget.AdapterView:android.view.View:int:long", "parent:view:pos:id", "", "void"), 264);
    }
}
