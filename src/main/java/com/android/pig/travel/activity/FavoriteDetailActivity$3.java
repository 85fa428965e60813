package com.android.pig.travel.activity;

import android.util.Pair;
import android.view.View;

import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.view.ActionSheetDialog;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Action sheet handler that opens the edit screen for the favorite's content.
 */
class FavoriteDetailActivity$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final FavoriteDetailActivity detailActivity;
    final ActionSheetDialog dialog;

    static {
        Factory joinPointFactory;
        joinPointFactory = new Factory("FavoriteDetailActivity.java", FavoriteDetailActivity$3.class);
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.FavoriteDetailActivity$3", "android.view.View", "view", "", "void"), 112);
    }

    FavoriteDetailActivity$3(FavoriteDetailActivity detailActivity, ActionSheetDialog dialog) {
        this.detailActivity = detailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(FavoriteDetailActivity$3.joinPoint, this, this, view);
        try {
            dialog.dismiss();
            // The router URL carries the favorite id and the current content as key/value pairs
            // for the edit screen.
            String url = RouterUtils.buildRouterUrl("edit_favorite",
                    new Pair[]{new Pair("favorite_id", detailActivity.favorite.id.longValue()),
                    new Pair("favorite_content", detailActivity.favoriteText.content)});
            // Request code 201 must match the check in onActivityResult, which reads the returned
            // "favorite_content".
            RouterUtils.openForResult(detailActivity,
                    url,
                    true, 201);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
        }
    }
}
