package com.android.pig.travel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete option of the long-press dialog. It removes the row whose position was captured when the
 * dialog opened.
 */
class ScheduleCityActivity$4 implements AdapterView.OnItemClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ScheduleCityActivity activity;
    final int position;

    ScheduleCityActivity$4(ScheduleCityActivity scheduleCityActivity, int i) {
        this.activity = scheduleCityActivity;
        this.position = i;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The dialog's own index i is not used: with a single option, any click means delete.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(j)});
        try {
            // remove(int) removes by index. The whole list is then pushed to the adapter again, so
            // the rows match destinations.
            this.activity.destinations.remove(this.position);
            this.activity.adapter.replaceAll(this.activity.destinations);
        } finally {
            AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("ScheduleCityActivity.java", ScheduleCityActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.android.pig.travel.activity.ScheduleCityActivity$4", "android.widget.AdapterView:android.view.View:int:long", "parent:view:pos:id", "", "void"), 136);
    }
}
