/*
 * Fills a ViewFlipper with one row per user tip, showing the tip's text. A row gets an arrow and a
 * click action only when the tip has an action URL. Tapping such a row opens the URL through
 * RouterUtils and records an analytics event with fixed page and area properties. The constructor
 * is private, so rows are only created by showTips.
 */
package com.android.pig.travel.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.UserTips;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户公告的ViewFlipper视图
 */

public class UserTipsView extends RelativeLayout {

    private TextView noticeView;
    private ImageView arrowView;

    private UserTipsView(Context context) {
        super(context, null);
        // Inflates the tip layout into this view, so the text and arrow views can be found right
        // away.
        inflate(context, R.layout.layout_user_tips, this);
        noticeView = findViewById(R.id.tv_notice);
        arrowView = findViewById(R.id.iv_arrow);
    }

    public static void showTips(ViewFlipper viewFlipper, List<UserTips> tipsList) {
        // Old rows are removed first, so each call replaces the flipper's content.
        viewFlipper.removeAllViews();
        for (final UserTips tips : tipsList) {
            final UserTipsView tipsView = new UserTipsView(viewFlipper.getContext());
            tipsView.noticeView.setText(tips.content);
            // The arrow shows only when tapping the row does something.
            tipsView.arrowView.setVisibility(TextUtils.isEmpty(tips.actionUrl) ? GONE : VISIBLE);
            if (!TextUtils.isEmpty(tips.actionUrl)) {
                tipsView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.openUrl(tipsView.getContext(), tips.actionUrl, false, 0);
                        Context context = tipsView.getContext();
                        Map<String, String> properties = new HashMap<>();
                        properties.put("page_name", "我");
                        properties.put("page_tab1", AnalyticsTracker.currentUserMode());
                        properties.put("area_name", "通告栏");
                        AnalyticsTracker.trackEvent(context, properties);
                    }
                });
            }
            viewFlipper.addView(tipsView);
            // Flipping runs only with two or more tips; a single tip stops it. With an empty list
            // the loop body never runs, so the flipper is left empty and neither call is made.
            if (tipsList.size() > 1) {
                viewFlipper.startFlipping();
            } else {
                viewFlipper.stopFlipping();
            }
        }
    }
}
