package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.R;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Front-side upload button. It marks side 1 as the target and shows the sample dialog with the
 * front-side sample and tips.
 */
class IdAuthActivity$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPointStaticPart;
    final IdAuthActivity owner;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("IdAuthActivity.java", IdAuthActivity$1.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", 
                "com.android.pig.travel.activity.IdAuthActivity$1", "android.view.View", "view", "",
                 "void"), 72);
    }

    IdAuthActivity$1(IdAuthActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, this,
                v);
        try {
            // Must be set before the dialog opens, because onActivityResult later reads
            // currentSide to choose which slot gets the photo.
            this.owner.currentSide = 1;
            this.owner.sampleDialog.setSampleAndTips(R.drawable.img_front_side_sample, R.string
                    .upload_front_side_id_tips);
            this.owner.sampleDialog.show();
        } finally {
            // Placed in finally so the analytics click hook runs even if the body throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
        }
    }
}
