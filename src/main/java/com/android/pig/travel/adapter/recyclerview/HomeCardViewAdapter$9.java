package com.android.pig.travel.adapter.recyclerview;

import android.view.View;

import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.HomeItemType;
import com.obririx.api.business.protobuf.HomeOrderShare;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for an order share card. The url was resolved at bind time as actionUrl, or the
 * "shareOrder" route when that is empty.
 */
class HomeCardViewAdapter$9
        implements View.OnClickListener
{

    HomeCardViewAdapter$9(HomeCardViewAdapter paramHomeCardViewAdapter, String paramString, int paramInt, HomeOrderShare paramHomeOrderShare)
    {
        adapter = paramHomeCardViewAdapter;
        url = paramString;
        position = paramInt;
        share = paramHomeOrderShare;
    }

    @Override
    public void onClick( View paramView )
    {
        JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, paramView);
        try
        {
            RouterUtils.openUrl(adapter.context, url, false, 0);
            // The tracked label is the share's name, not the url that was opened.
            AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_ORDER_SHARE, adapter.pageSource, String.valueOf(position), share.name);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
        }
    }

    static
    {
        Factory localJoinPointFactory = new Factory("HomeCardViewAdapter.java", HomeCardViewAdapter$9.class);
        onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$9", "android.view.View", "view", "", "void"), 517);
    }

    final HomeCardViewAdapter adapter;

    final int position;

    final HomeOrderShare share;

    final String url;
    private static final JoinPoint.StaticPart onClickJoinPoint;
}
