package com.android.pig.travel.adapter.recyclerview;

import android.view.View;

import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.HomeItemType;
import com.obririx.api.business.protobuf.HomeOperation;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for an operation card. It is attached only when the card shows an image, not a
 * video.
 */
class HomeCardViewAdapter$7
        implements View.OnClickListener
{

    HomeCardViewAdapter$7(HomeCardViewAdapter paramHomeCardViewAdapter, HomeOperation paramHomeOperation, int paramInt)
    {
        adapter = paramHomeCardViewAdapter;
        operation = paramHomeOperation;
        position = paramInt;
    }

    @Override
    public void onClick( View paramView )
    {
        JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, paramView);
        try
        {
            RouterUtils.openUrl(adapter.context, operation.actionUrl, false, 0);
            // The tracked label is the actionUrl itself, not a name.
            AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_OPERATION, adapter.pageSource, String.valueOf(position), operation.actionUrl);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
        }
    }

    static
    {
        Factory localJoinPointFactory = new Factory("HomeCardViewAdapter.java", HomeCardViewAdapter$7.class);
        onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$7", "android.view.View", "view", "", "void"), 418);
    }

    final HomeCardViewAdapter adapter;

    final HomeOperation operation;

    final int position;
    private static final JoinPoint.StaticPart onClickJoinPoint;
}
