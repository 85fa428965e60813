package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Upload button inside the sample dialog. It closes the dialog and offers taking a photo or
 * choosing one from the album.
 */
class IdAuthActivity$4 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPointStaticPart;
    final IdAuthActivity owner;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("IdAuthActivity.java", IdAuthActivity$4.class);
        joinPointStaticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                "com.android.pig.travel.activity.IdAuthActivity$4",
                 "android.view.View", "view", "", "void"), 96);
    }

    IdAuthActivity$4(IdAuthActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJoinPoint = Factory.makeJP(joinPointStaticPart, this, 
                this, v);
        try {
            // The sample dialog closes before the sheet opens, and both sheet buttons dismiss the
            // sheet themselves.
            this.owner.sampleDialog.dismiss();
            ActionSheetDialog actionSheet = new ActionSheetDialog(this.owner);
            actionSheet.addButtonById(R.string.take_photo, 0, new IdAuthActivity$6
                    (this.owner, actionSheet));
            actionSheet.addButtonById(R.string.choose_from_album, 0, new IdAuthActivity$7
                    (this.owner, actionSheet));
            actionSheet.show();
        } finally {
            // Placed in finally so the analytics click hook runs even if the body throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJoinPoint);
        }
    }
}
