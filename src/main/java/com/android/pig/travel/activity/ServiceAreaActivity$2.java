package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.Navigator;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ServiceAreaActivity$2 implements View.OnClickListener {

    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("ServiceAreaActivity.java", ServiceAreaActivity$2.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ServiceAreaActivity$2",
                        "android.view.View", "view", "", "void"), 94);
    }


    @Override
    public void onClick(final View view) {
        // The join point is built before the body and reported in finally. The click-analytics
        // aspect therefore sees every click, even if opening the selector throws.
        final JoinPoint joinPoint = Factory.makeJP(ServiceAreaActivity$2.joinPoint, this, this, view);
        try {
            // Opens the city selector from the footer add button.
            Navigator.openCitySelector(activity, true);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    final ServiceAreaActivity activity;

    ServiceAreaActivity$2(ServiceAreaActivity serviceAreaActivity) {
        activity = serviceAreaActivity;
    }
}
