package com.android.pig.travel.adapter.recyclerview;

import android.view.View;

import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.HomeChannel;
import com.obririx.api.business.protobuf.HomeItemType;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a channel card. It opens the channel's actionUrl directly, with no fallback
 * route.
 */
class HomeCardViewAdapter$8
        implements View.OnClickListener
{

    HomeCardViewAdapter$8(HomeCardViewAdapter paramHomeCardViewAdapter, HomeChannel paramHomeChannel, int paramInt)
    {
        adapter = paramHomeCardViewAdapter;
        channel = paramHomeChannel;
        position = paramInt;
    }

    @Override
    public void onClick( View paramView )
    {
        JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, paramView);
        try
        {
            RouterUtils.openUrl(adapter.context, channel.actionUrl, false, 0);
            // The tracked label is the actionUrl, even though the channel has a name shown on the
            // card.
            AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_CHANNEL, adapter.pageSource, String.valueOf(position), channel.actionUrl);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
        }
    }

    static
    {
        Factory localJoinPointFactory = new Factory("HomeCardViewAdapter.java", HomeCardViewAdapter$8.class);
        onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$8", "android.view.View", "view", "", "void"), 450);
    }

    final HomeCardViewAdapter adapter;

    final HomeChannel channel;

    final int position;
    private static final JoinPoint.StaticPart onClickJoinPoint;
}
