package com.android.pig.travel.activity;

import android.content.Intent;
import android.view.View;

import com.android.pig.travel.module.DestinationListExtra;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ScheduleCityActivity$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ScheduleCityActivity activity;

    ScheduleCityActivity$3(ScheduleCityActivity scheduleCityActivity) {
        this.activity = scheduleCityActivity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) view);
        try {
            // With no cities the button does nothing: no result is set and the screen stays open.
            if (this.activity.destinations.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("value", new DestinationListExtra(this.activity.destinations));
                // -1 is RESULT_OK. The list goes back under "value", the same key this screen
                // reads its input from.
                this.activity.setResult(-1, intent);
                this.activity.finish();
            }
        } finally {
            // Reported in finally, so the analytics aspect sees every click.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("ScheduleCityActivity.java", ScheduleCityActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ScheduleCityActivity$3", "android.view.View", "view", "", "void"), 78);
    }
}
