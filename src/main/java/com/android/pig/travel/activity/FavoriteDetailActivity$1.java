package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Left toolbar button handler that builds the action sheet with send, edit and delete choices.
 */
class FavoriteDetailActivity$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final FavoriteDetailActivity detailActivity;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("FavoriteDetailActivity.java", FavoriteDetailActivity$1.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.FavoriteDetailActivity$1", "android.view.View", "view", "", "void"), 78);
    }

    FavoriteDetailActivity$1(FavoriteDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onClick(View v) {
        // The join point is built before the work so the finally block reports the click to the
        // analytics aspect even if building the dialog throws.
        JoinPoint joinPoint = Factory.makeJP(FavoriteDetailActivity$1.joinPoint, this, this, v);
        try {
            ActionSheetDialog dialog = new ActionSheetDialog(detailActivity);
            dialog.addButtonById(R.string.send_to_chat, 0, new FavoriteDetailActivity$2(detailActivity, dialog));
            dialog.addButtonById(R.string.edit_content, 0, new FavoriteDetailActivity$3(detailActivity, dialog));
            // Delete is added with 2 as the second argument, while send and edit use 0.
            dialog.addButtonById(R.string.delete, 2, new FavoriteDetailActivity$4(detailActivity, dialog));
            dialog.show();
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
