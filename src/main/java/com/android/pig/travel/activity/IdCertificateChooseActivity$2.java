package com.android.pig.travel.activity;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens manual ID photo upload. IdAuthActivity's result 164 comes back to the parent's
 * onActivityResult.
 */
class IdCertificateChooseActivity$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPointStaticPart;
    final IdCertificateChooseActivity owner;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("IdCertificateChooseActivity.java",
                IdCertificateChooseActivity$2.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", 
                "com.android.pig.travel.activity.IdCertificateChooseActivity$2",
                 "android.view.View", "view", "", "void"), 53);
    }

    IdCertificateChooseActivity$2(IdCertificateChooseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, 
                this, v);
        try {
            // Uses the same request code 237 as the Alipay path, since the parent looks only at
            // the result code.
            this.owner.startActivityForResult(new Intent(this.owner, IdAuthActivity.class), 237);
        } finally {
            // Placed in finally so the analytics click hook runs even if starting the activity
            // throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
        }
    }
}
