package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.Navigator;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectAirportActivity$4 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final SelectAirportActivity activity;

    // Join point metadata for the click-tracking aspect
    static {
        Factory factory = new Factory("SelectAirportActivity.java", SelectAirportActivity$4.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.SelectAirportActivity$4", "android.view.View", "view", "", "void"), 120);
    }

    SelectAirportActivity$4(SelectAirportActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, view);
        // The aspect is notified in finally, so the click is tracked even if opening the city
        // selector throws.
        try {
            Navigator.openCitySelector(this.activity, true);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
        }
    }
}
