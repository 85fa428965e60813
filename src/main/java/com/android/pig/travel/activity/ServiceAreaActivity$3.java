package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.JsonUtils;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ServiceAreaActivity$3 implements View.OnClickListener {

    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("ServiceAreaActivity.java", ServiceAreaActivity$3.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ServiceAreaActivity$3",
                        "android.view.View", "view", "", "void"), 115);
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(ServiceAreaActivity$3.joinPoint, this, this, view);
        try {
            // With nothing selected, the save is skipped without a message, and the finally block
            // still reports the click.
            if (activity.selectedIds.size() == 0) {
                return;
            } else {
                // Ids are sent as a JSON list, the same form initViews parses back, and names are
                // sent as one joined string.
                activity.saveItem(JsonUtils.toJson(activity.selectedIds), CommonUtils.joinStrings(activity.selectedNames));
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }

    final ServiceAreaActivity activity;

    ServiceAreaActivity$3(ServiceAreaActivity serviceAreaActivity) {
        activity = serviceAreaActivity;
    }
}
