package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.Navigator;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Footer "添加城市" button: opens the city selector.
 */
class ScheduleCityActivity$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final ScheduleCityActivity activity;

    ScheduleCityActivity$2(ScheduleCityActivity scheduleCityActivity) {
        this.activity = scheduleCityActivity;
    }

    @Override
    public void onClick(View view) {
        // The join point is built before the body runs and handed to the analytics aspect in
        // finally, so the click is reported even if opening the selector throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) view);
        try {
            Navigator.openCitySelector(this.activity, false);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    static {
        Factory factory = new Factory("ScheduleCityActivity.java", ScheduleCityActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ScheduleCityActivity$2", "android.view.View", "view", "", "void"), 69);
    }
}
