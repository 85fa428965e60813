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
 * Click handler for the avatar on a journey card. It always opens the "guide" route built from
 * guideId and ignores any actionUrl.
 */
class HomeCardViewAdapter$4
        implements View.OnClickListener
{

    HomeCardViewAdapter$4(HomeCardViewAdapter paramHomeCardViewAdapter, HomeJourney paramHomeJourney, int paramInt)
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
            String url = RouterUtils.buildRouteUrl("guide", new Pair[]{new Pair("guide_no", journey.guideId)});
            RouterUtils.openLink(adapter.context, url);
            // This is recorded as a sub-item click, with the journey id and the guide id as the
            // last two values.
            AnalyticsTracker.trackHomeAreaSubItem(adapter.context, HomeItemType.ITEM_TYPE_JOURNEY, adapter.pageSource, String.valueOf(position), String.valueOf(journey.journeyId), String.valueOf(journey.guideId));
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
        }
    }

    static
    {
        Factory localJoinPointFactory = new Factory("HomeCardViewAdapter.java", HomeCardViewAdapter$4.class);
        onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$4", "android.view.View", "v", "", "void"), 347);
    }

    final HomeCardViewAdapter adapter;

    final HomeJourney journey;

    final int position;
    private static final JoinPoint.StaticPart onClickJoinPoint;
}
