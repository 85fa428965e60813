package com.android.pig.travel.adapter.recyclerview;

import android.view.View;

import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.HomeGuide;
import com.obririx.api.business.protobuf.HomeItemType;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a guide card. The target url was resolved at bind time, so a click only opens
 * it and tracks the guide name.
 */
class HomeCardViewAdapter$2
        implements View.OnClickListener
{

    HomeCardViewAdapter$2(HomeCardViewAdapter paramHomeCardViewAdapter, String paramString, int paramInt, HomeGuide paramHomeGuide)
    {
        adapter = paramHomeCardViewAdapter;
        url = paramString;
        position = paramInt;
        guide = paramHomeGuide;
    }

    @Override
    public void onClick( View paramView )
    {
        JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, paramView);
        try
        {
            // The url is either the guide's actionUrl or the built "guide" route; no further
            // fallback happens here.
            RouterUtils.openUrl(adapter.context, url, false, 0);
            AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_GUIDE, adapter.pageSource, String.valueOf(position), guide.name);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
        }
    }

    static
    {
        Factory localJoinPointFactory = new Factory("HomeCardViewAdapter.java", HomeCardViewAdapter$2.class);
        onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$2", "android.view.View", "v", "", "void"), 233);
    }

    final HomeCardViewAdapter adapter;

    final HomeGuide guide;

    final int position;

    final String url;
    private static final JoinPoint.StaticPart onClickJoinPoint;
}
