/*
 * Stacks the home banner carousel above the journey-category view vertically, both created in the
 * constructor. setData sends home items to the banner, which rebuilds its pages, and journey types
 * to the category view.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.android.pig.travel.adapter.recyclerview.HomeCategoryView;
import com.obririx.api.business.protobuf.HomeItem;
import com.obririx.api.business.protobuf.HomeJourneyType;

import java.util.List;

public class HomeHeaderView extends LinearLayout {

    private HomeBannerHeaderView bannerHeader;
    private HomeCategoryView categoryView;

    public HomeHeaderView(Context context) {
        super(context, null, 0);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bannerHeader = new HomeBannerHeaderView(context);
        categoryView = new HomeCategoryView(context);

        addView(bannerHeader);
        addView(categoryView);
    }

    public final void setData(List<HomeItem> homeItems, List<HomeJourneyType> journeyTypeList) {
        bannerHeader.setItems(homeItems);
        categoryView.setJourneyTypes(journeyTypeList);
    }

}
