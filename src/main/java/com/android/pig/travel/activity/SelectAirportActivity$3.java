package com.android.pig.travel.activity;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectAirportActivity$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final SelectAirportActivity activity;

    // Join point metadata for the click-tracking aspect
    static {
        Factory factory = new Factory("SelectAirportActivity.java", SelectAirportActivity$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.SelectAirportActivity$3", "android.view.View", "view", "", "void"), 114);
    }

    SelectAirportActivity$3(SelectAirportActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
        // The aspect is notified in finally, so the click is tracked even if starting the activity
        // fails.
        try {
            // cityId stays 0 until a city has been chosen.
            long cityId = this.activity.cityId;
            Intent intent = new Intent(this.activity, AddAirportActivity.class);
            intent.putExtra("value", cityId);
            // 236 routes the result to the branch in onActivityResult that finishes with the new
            // airport.
            this.activity.startActivityForResult(intent, 236);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
        }
    }
}
