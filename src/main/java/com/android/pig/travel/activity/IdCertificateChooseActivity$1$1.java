package com.android.pig.travel.activity;

import android.content.DialogInterface;

import com.sensorsdata.analytics.android.runtime.DialogOnClickAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Positive button of the dialog shown when Alipay is missing. It only closes the dialog.
 */
class IdCertificateChooseActivity$1$1 implements DialogInterface.OnClickListener {
    private static final JoinPoint.StaticPart joinPointStaticPart;
    final IdCertificateChooseActivity$1 parent;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("IdCertificateChooseActivity.java", 
                IdCertificateChooseActivity$1$1.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", 
                "com.android.pig.travel.activity.IdCertificateChooseActivity$1$1",
                 "android.content.DialogInterface:int", "dialog:which", "", "void"), 42);
    }

    IdCertificateChooseActivity$1$1(IdCertificateChooseActivity$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, 
                this, dialog, Conversions.intObject(which));
        try {
            dialog.dismiss();
        } finally {
            // Placed in finally so the dialog click analytics hook runs even if dismiss throws.
            DialogOnClickAspectj.aspectOf().onClickAOP(makeJoinPoint);
        }
    }
}
