package com.android.pig.travel.adapter.recyclerview;

import android.view.View;

import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.HomeItemType;
import com.obririx.api.business.protobuf.HomeJournal;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a journal card. It opens the journal's actionUrl directly, with no fallback
 * route when that URL is empty.
 */
class HomeCardViewAdapter$3
        implements View.OnClickListener
{

    HomeCardViewAdapter$3(HomeCardViewAdapter paramHomeCardViewAdapter, HomeJournal paramHomeJournal, int paramInt)
    {
        adapter = paramHomeCardViewAdapter;
        journal = paramHomeJournal;
        position = paramInt;
    }

    @Override
    public void onClick( View paramView )
    {
        JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, paramView);
        try
        {
            RouterUtils.openUrl(adapter.context, journal.actionUrl, false, 0);
            // The label joins name and actionUrl with "-". A null part is written as "null", so
            // "Trip" with no URL gives "Trip-null".
            AnalyticsTracker.trackHomeAreaItem(adapter.context, HomeItemType.ITEM_TYPE_JOURNAL, adapter.pageSource, String.valueOf(position), (new StringBuilder()).append(journal.name).append("-").append(journal.actionUrl).toString());
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
        }
    }

    static
    {
        Factory localJoinPointFactory = new Factory("HomeCardViewAdapter.java", HomeCardViewAdapter$3.class);
        onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$3", "android.view.View", "view", "", "void"), 267);
    }

    final HomeCardViewAdapter adapter;

    final HomeJournal journal;

    final int position;
    private static final JoinPoint.StaticPart onClickJoinPoint;
}
