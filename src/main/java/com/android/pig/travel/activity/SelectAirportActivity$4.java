package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.Navigator;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.a.a.a_2;
import org.a.b.b.b_2;

class SelectAirportActivity$4 implements View.OnClickListener {
    private static final a_2.a_3 onClickStaticPart;
    final SelectAirportActivity activity;

    // Join point metadata for the click-tracking aspect
    static {
        b_2 factory = new b_2("SelectAirportActivity.java", SelectAirportActivity$4.class);
        onClickStaticPart = factory.a("method-execution", factory.a("1", "onClick", "com.android.pig.travel.activity.SelectAirportActivity$4", "android.view.View", "view", "", "void"), 120);
    }

    SelectAirportActivity$4(SelectAirportActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        a_2 jp = b_2.a(onClickStaticPart, this, this, view);
        // The aspect is notified in finally, so the click is tracked even if opening the city
        // selector throws.
        try {
            Navigator.openCitySelector(this.activity, true);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
        }
    }
}
