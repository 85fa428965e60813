package com.android.pig.travel.activity;

import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Upload button handler on the image view; it opens the photo source choice from the base
 * activity.
 */
class GuideCertificateActivity$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final GuideCertificateActivity activity;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("GuideCertificateActivity.java", GuideCertificateActivity$1.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.GuideCertificateActivity$1", "android.view.View", "view", "", "void"), 88);
    }

    GuideCertificateActivity$1(GuideCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The finally block reports the click to the analytics aspect whether or not the choice
        // opens.
        JoinPoint joinPoint = Factory.makeJP(GuideCertificateActivity$1.joinPoint, this, this, view);
        try {
            activity.showPhotoDialog();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
