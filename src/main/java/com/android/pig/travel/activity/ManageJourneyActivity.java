/*
 * Sets up a five-page journey management screen: a ViewPager of JourneyManageListView pages with
 * custom OrderListTabView tabs, linked in both directions so that swiping moves the tab strip and
 * tapping a tab moves the pager. Whenever a page becomes selected, that page's view gets onResume,
 * and the first page is resumed explicitly at setup. Each time the activity resumes it requests
 * the user's counts and uses the rejected-journey count to show or hide a red hint on the third
 * tab. An OK result from the journey type screen calls onPause on the visible page's view.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ViewPagerAdapter;
import com.android.pig.travel.request.MyCountsPresenter;
import com.android.pig.travel.auth.callback.MyCountsCallback;
import com.android.pig.travel.view.BaseRecyclerView;
import com.android.pig.travel.view.OrderListTabView;
import com.android.pig.travel.view.custom.JourneyManageListView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.MyCounts;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class ManageJourneyActivity extends ToolbarActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    private MyCountsCallback countsCallback;

    /**
     * Pages in tab order, so one index serves as the ViewPager position, the tab position and the
     * list index used by the page and result handlers.
     */
    List<BaseRecyclerView> journeyViews = new ArrayList<>();

    TabLayout tabLayout;

    ViewPager viewPager;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Request code 224 is what onActivityResult matches, so the visible page only
                // reacts when this launched screen returns RESULT_OK.
                startActivityForResult(new Intent(ManageJourneyActivity.this, JourneyTypeListActivity.class), 224);
            }
        });
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        // The order here must match R.array.journey_manage_list_tab_title, because the adapter
        // pairs views and titles by index. Tab 2, which pairs with the emptyReviewing list, carries the
        // rejected-journey hint.
        journeyViews.add(new JourneyManageListView(this, JourneyManageListView.emptyPublished));
        journeyViews.add(new JourneyManageListView(this, JourneyManageListView.emptyCompleting));
        journeyViews.add(new JourneyManageListView(this, JourneyManageListView.emptyReviewing));
        journeyViews.add(new JourneyManageListView(this, JourneyManageListView.emptyOffline));
        journeyViews.add(new JourneyManageListView(this, JourneyManageListView.emptyAll));

        // The tab count comes from this array's length while the page count comes from
        // journeyViews, so both must stay at the same length for tab positions to map onto
        // existing pages.
        final String[] leaderIdentityTabTitle = getResources().getStringArray(R.array.journey_manage_list_tab_title);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(journeyViews, leaderIdentityTabTitle);
        viewPager.setAdapter(viewPagerAdapter);
        // Added before the TabLayout sync listener below, and both receive every page change.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override public void onPageScrollStateChanged(int arg0) {
            }

            @Override public void onPageSelected(int position) {
                // Uses the pager position directly as the list index, which holds only while page
                // and list order match.
                journeyViews.get(position).onResume();
            }
        });

        for (final String title : leaderIdentityTabTitle) {
            OrderListTabView orderListTabView = new OrderListTabView(ManageJourneyActivity.this, title);
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(orderListTabView);
            tabLayout.addTab(tab);
        }
        // Covers the tab-to-pager direction; the TabLayoutOnPageChangeListener added next covers
        // pager-to-tab.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //为ViewPager设置关联
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Starts on the first page and resumes its view directly, so the first list is ready
        // without any user selection.
        viewPager.setCurrentItem(0);
        journeyViews.get(0).onResume();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_journey_manage;
    }

    @Override protected void onResume() {
        super.onResume();
        //获取用户被拒绝的行程数目
        MyCountsPresenter myCountsPresenter = new MyCountsPresenter();
        myCountsPresenter.addListener(countsCallback = new MyCountsCallback() {
            @Override public void onMyCountsLoaded(MyCounts myCounts) {
                // A missing count is treated as 0, which hides the hint.
                int rejectJourneyCount = myCounts.rejectJourneyCount != null ? myCounts.rejectJourneyCount : 0;
                OrderListTabView journeyTabView = null;
                // Index 2 is the third tab; getTabAt yields null for an index out of range, and
                // the cast relies on the custom view set when the tabs were built.
                TabLayout.Tab tab = tabLayout.getTabAt(2);
                if (tab != null && tab.getCustomView() != null) {
                    journeyTabView = (OrderListTabView) tab.getCustomView();
                }
                if (journeyTabView != null) {
                    if (rejectJourneyCount > 0) {
                        journeyTabView.showRedHint();
                    } else {
                        journeyTabView.hideRedHint();
                    }
                }
            }

            @Override public void onError(int code, String msg) {

            }

            @Override public void onRequestStart(Cmd cmd, Message message) {

            }
        });
        myCountsPresenter.requestMyCounts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving the current list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 221:
                case 224: {
                    // 刷新当前列表
                    int currentIndex = viewPager.getCurrentItem();
                    journeyViews.get(currentIndex).onPause();
                } break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
