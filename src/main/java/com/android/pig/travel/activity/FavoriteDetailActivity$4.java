package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Action sheet handler that asks the server to cancel the favorite.
 */
class FavoriteDetailActivity$4 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final FavoriteDetailActivity detailActivity;
    final ActionSheetDialog dialog;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("FavoriteDetailActivity.java", FavoriteDetailActivity$4.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.FavoriteDetailActivity$4", "android.view.View", "view", "", "void"), 120);
    }

    FavoriteDetailActivity$4(FavoriteDetailActivity detailActivity, ActionSheetDialog dialog) {
        this.detailActivity = detailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(FavoriteDetailActivity$4.joinPoint, this, this, view);
        try {
            this.dialog.dismiss();
            // The callback is registered before the request is sent, so an immediate reply still
            // reaches it. It captures the list position at click time.
            detailActivity.favoriteManager.addListener(detailActivity.cancelCallback = new FavoriteDetailActivity$5(this.detailActivity, this.detailActivity.position));
            detailActivity.favoriteManager.cancelFavorite(detailActivity.favorite.id.longValue());
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
