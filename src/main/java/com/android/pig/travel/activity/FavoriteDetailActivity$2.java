package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.tencent.imsdk.TIMElemType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Action sheet handler that forwards the favorite's text to a conversation the user picks.
 */
class FavoriteDetailActivity$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final FavoriteDetailActivity detailActivity;
    final ActionSheetDialog dialog;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("FavoriteDetailActivity.java", FavoriteDetailActivity$2.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.FavoriteDetailActivity$2", "android.view.View", "view", "", "void"), 103);
    }

    FavoriteDetailActivity$2(FavoriteDetailActivity detailActivity, ActionSheetDialog dialog) {
        this.detailActivity = detailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(FavoriteDetailActivity$2.joinPoint, this, this, view);
        try {
            // The sheet is dismissed before navigating so it does not stay over the activity.
            dialog.dismiss();
            // Needs favoriteText to be non-null, which holds only for a decoded text favorite. The
            // content is passed twice, with the text element ordinal as the type.
            Navigator.openSelectConversation(detailActivity, detailActivity.favoriteText.content,
                    TIMElemType.Text.ordinal(),
                    detailActivity.favoriteText.content);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
