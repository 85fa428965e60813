package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ViewPagerAdapter;
import com.android.pig.travel.module.NamedCount;
import com.android.pig.travel.request.MyCountsPresenter;
import com.android.pig.travel.auth.callback.MyCountsCallback;
import com.android.pig.travel.util.JourneyHelper;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.TravelSettings;
import com.android.pig.travel.view.OrderListTabView;
import com.android.pig.travel.view.OrderListView;
import com.android.pig.travel.view.RightMenuPopup;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.MyCounts;
import com.obririx.api.business.protobuf.OrderCount;
import com.obririx.api.business.protobuf.OrderStateRequestType;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list screen with four tabs. Each page is an OrderListView, and the tab strip and pager are
 * kept in step in both directions.
 */
public class OrderListActivity extends ToolbarActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    Object countsCallback;

    @BindView(R.id.page_view)
    ViewPager viewPager;

    @BindView(R.id.order_tab_layout)
    TabLayout tabLayout;

    ViewPagerAdapter pagerAdapter = null;

    List<OrderListView> listViews = null;

    MyCountsPresenter presenter = new MyCountsPresenter();

    private RightMenuPopup menuPopup;
    private List<NamedCount> namedCounts;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);
        // The order of these views must match tabTitles below and the tab indices 1–3 used in
        // onResume. Index 0 is the all-orders list.
        listViews = new ArrayList<>();
        listViews.add(new OrderListView(context,OrderListView.allState));
        listViews.add(new OrderListView(context,OrderListView.notFinishedState));
        listViews.add(new OrderListView(context,OrderListView.notCommentState));
        listViews.add(new OrderListView(context,OrderListView.finishedState));
        String[] tabTitles = new String[] {
                getString(R.string.order_tab_index_normal_all),
                getString(R.string.order_tab_index_normal_processing),
                getString(R.string.order_tab_index_to_be_comment),
                getString(R.string.order_tab_index_complete) };
        for (String title : tabTitles) {
            OrderListTabView tabView = new OrderListTabView(this, title);
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        }

        // Comes from the "default_order_tab" extra, or 0 if absent. It must be 0..3, or
        // listViews.get throws.
        int defaultTab = getIntentIntOr("default_order_tab", 0);
        pagerAdapter = new ViewPagerAdapter(listViews, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(defaultTab);
        // The page-change listener is added after this, so the initial page is loaded here by
        // hand.
        listViews.get(defaultTab).loadData();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every selection reloads that page, including pages loaded before.
                listViews.get(position).loadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab to pager. The listener on the next block's pager does pager to tab.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        namedCounts = TravelSettings.getOrderSortTypes();
        menuPopup = JourneyHelper.createPopupMenu(this, namedCounts, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuPopup.dismiss();
                // The chosen sort type's count is applied only to the page currently shown.
                listViews.get(viewPager.getCurrentItem()).setOrderState(namedCounts.get(position).count);
            }
        });

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the menu 1dp higher so it overlaps the anchor's bottom edge.
                menuPopup.showAsDropDown(v, 0, -ScreenUtils.dpToPx(1.0F));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new callback is registered on every resume. It removes itself on both success and
        // error, so listeners do not pile up on the presenter.
        MyCountsCallback callback = new MyCountsCallback() {
            @Override
            public void onMyCountsLoaded(MyCounts counts) {
                presenter.removeListener(this);
                if (counts != null) {
                    // Tab 0 (all) never gets a hint. Order state types other than these three are
                    // ignored.
                    for (OrderCount oc : counts.orderCount) {
                        // A missing count reads as 0, which hides the hint.
                        int count = Wire.get(oc.orderCount, 0);
                        if (oc.orderStateRequestType == OrderStateRequestType.NOT_FINISHED) {
                            updateTabCount(count, 1);
                        } else if (oc.orderStateRequestType == OrderStateRequestType.NOT_COMMENT) {
                            updateTabCount(count, 2);
                        } else if (oc.orderStateRequestType == OrderStateRequestType.FINISHED) {
                            updateTabCount(count, 3);
                        }
                    }
                }
            }

            @Override
            public void onRequestStart(Cmd cmd, Message msg) {

            }

            @Override
            public void onError(int errCode, String msg) {
                presenter.removeListener(this);
            }
        };
        countsCallback = callback;
        presenter.addListener(callback);
        presenter.requestMyCounts();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 154 trigger a reload, and only of the visible page.
        if (requestCode == 154) {
            listViews.get(viewPager.getCurrentItem()).loadData();
        }
    }

    /**
     * Shows the red hint when count > 0, otherwise hides it. Does nothing if the tab or its custom
     * view is missing.
     */
    private void updateTabCount(int count, int tabIndex) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabIndex);
        OrderListTabView tabView = null;
        if (tab != null && tab.getCustomView() != null) {
            tabView = (OrderListTabView) tab.getCustomView();
        }
        if (tabView != null) {
            if (count > 0) {
                tabView.showRedHint();
            } else {
                tabView.hideRedHint();
            }
        }
    }
}
