package com.android.pig.travel.adapter.recyclerview;

import android.view.View;

import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.HomeItemType;
import com.obririx.api.business.protobuf.HomeTopic;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a special topic card. It opens the topic's actionUrl directly, with no
 * fallback route.
 */
class HomeCardViewAdapter$6
        implements View.OnClickListener
{

    HomeCardViewAdapter$6(HomeCardViewAdapter paramHomeCardViewAdapter, HomeTopic paramHomeTopic, int paramInt)
    {
        adapter = paramHomeCardViewAdapter;
        topic = paramHomeTopic;
        position = paramInt;
    }

    @Override
    public void onClick( View paramView )
    {
        JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, paramView);
        try
        {
            RouterUtils.openUrl(adapter.context, topic.actionUrl, false, 0);
            // The label joins name and actionUrl with "-". A null part is written as "null".
            AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_SPECIAL_TOPIC, adapter.pageSource, String.valueOf(position), (new StringBuilder()).append(topic.name).append("-").append(topic.actionUrl).toString());
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
        }
    }

    static
    {
        Factory localJoinPointFactory = new Factory("HomeCardViewAdapter.java", HomeCardViewAdapter$6.class);
        onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$6", "android.view.View", "view", "", "void"), 382);
    }

    final HomeCardViewAdapter adapter;

    final int position;

    final HomeTopic topic;
    private static final JoinPoint.StaticPart onClickJoinPoint;
}
