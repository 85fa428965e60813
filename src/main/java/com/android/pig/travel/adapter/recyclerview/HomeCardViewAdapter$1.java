package com.android.pig.travel.adapter.recyclerview;

import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.HomeDestination;
import com.obririx.api.business.protobuf.HomeItemType;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a destination card. It keeps the decoded destination and the position it was
 * bound at.
 */
class HomeCardViewAdapter$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint;
    final  HomeCardViewAdapter adapter;
    final  HomeDestination destination;
    final  int position;

    HomeCardViewAdapter$1(HomeCardViewAdapter this$0, HomeDestination paramHomeDestination, int paramInt)
    {
        this.adapter = this$0;
        this.destination = paramHomeDestination;
        this.position = paramInt;
    }

    @Override
    public void onClick(View view)
    {
        // The join point is built before the try, and the aspect call sits in finally, so the
        // click is reported to the aspect even if navigation throws.
        JoinPoint localJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try
        {
            // Routing order: a non-empty actionUrl first, then the detail screen when hasDetail is
            // true, else a destination URL from name and id. A null hasDetail counts as false.
            if (!TextUtils.isEmpty(this.destination.actionUrl)) {
                RouterUtils.openUrl(this.adapter.context, this.destination.actionUrl, false, 0);
            } else if ((this.destination.hasDetail != null)
                    && (this.destination.hasDetail.booleanValue())) {
                Destination localDestination = new Destination.Builder().id(this.destination.destinationId).nameCn(this.destination.name).build();
                Navigator.openDestinationDetail(BaseActivity.getCurrent(), localDestination);
            } else {
                String str = RouterUtils.buildDestinationUrl(this.destination.name, this.destination.destinationId.longValue());
                RouterUtils.openUrl(this.adapter.context, str, false, 0);
            }
            // Tracking runs only after navigation returns normally.
            AnalyticsTracker.trackHomeAreaItem(this.adapter.context, HomeItemType.ITEM_TYPE_DESTINATION, this.adapter.pageSource, String.valueOf(this.position), this.destination.name);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(localJoinPoint);
        }
    }

    static
    {
        Factory localJoinPointFactory = new Factory("HomeCardViewAdapter.java", HomeCardViewAdapter$1.class);
        onClickJoinPoint = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.adapter.recyclerview.HomeCardViewAdapter$1", "android.view.View", "view", "", "void"), 169);
    }
}
