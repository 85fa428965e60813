package com.android.pig.travel.adapter.recyclerview;

import android.util.Pair;
import android.view.View;

import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.HomeItemType;
import com.obririx.api.business.protobuf.HomeJourney;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the journey card body. It always opens the "journey" route built from
 * journeyId and ignores any actionUrl.
 */
class HomeCardViewAdapter$5
        implements View.OnClickListener
{

    HomeCardViewAdapter$5(HomeCardViewAdapter paramHomeCardViewAdapter, HomeJourney paramHomeJourney, int paramInt)
    {
        adapter = paramHomeCardViewAdapter;
        journey = paramHomeJourney;
        position = paramInt;
    }

    @Override
    public void onClick( View paramView )
    {
        JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, paramView);
        try
        {
            String url = RouterUtils.buildRouteUrl("journey", new Pair[]{new Pair("journey_no", journey.journeyId)});
            RouterUtils.openLink(adapter.context, url);
            // This is recorded as a sub-item click. The last two arguments both carry journeyId.
            AnalyticsTracker.trackHomeAreaSubItem(adapter.context, HomeItemType.ITEM_TYPE_JOURNEY, adapter.pageSource, String.valueOf(position), String.valueOf(journey.journeyId), String.valueOf(journey.journeyId));
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
        }
    }

    static
    {
        Factory localJoinPointFactory = new Factory("HomeCardViewAdapter.java", HomeCardViewAdapter$5.class);
        onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$5", "android.view.View", "view", "", "void"), 355);
    }

    final HomeCardViewAdapter adapter;

    final HomeJourney journey;

    final int position;
    private static final JoinPoint.StaticPart onClickJoinPoint;
}
