/*
 * Shows orders in four ViewPager pages, one OrderListView per order state, with a TabLayout of
 * custom tab views kept in step with the pager in both directions. onCreate builds the pages and
 * subscribes to ConfirmingOrderCountMonitor. onCreateView then inflates the layout through the
 * static inflateTabView, which fills this fragment's fields, so onCreate must run first. A toolbar
 * button opens a sort popup whose choice applies to the visible page. onResume shows a
 * login-required page when logged out; otherwise it refreshes the second tab's red badge, which
 * the count listener also updates.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ViewPagerAdapter;
import com.android.pig.travel.manager.ConfirmingOrderCountMonitor;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.module.NamedCount;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.JourneyHelper;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.TravelSettings;
import com.android.pig.travel.view.NormalErrorPage;
import com.android.pig.travel.view.OrderListTabView;
import com.android.pig.travel.view.OrderListView;
import com.android.pig.travel.view.RightMenuPopup;
import com.android.pig.travel.view.ToolbarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderListFragment extends BaseFragment {

    private TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Filled in onCreate in tab order. Each index matches both the ViewPager position and the
     * TabLayout tab position, which the sort handler, the page listener and updateTabBadge rely
     * on.
     */
    List<OrderListView> tabViews = null;
    RightMenuPopup sortPopupWindow;
    List<NamedCount> sortItems;
    /**
     * Shared monitor instance. orderListListener is added to it in onCreate and removed in
     * onDestroy.
     */
    private ConfirmingOrderCountMonitor orderListManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflateTabView(this, inflater, container);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabViews = new ArrayList<OrderListView>();
        // context comes from BaseFragment. The pages are created here, before any view exists, so
        // inflateTabView can hand them straight to the pager adapter.
        tabViews.add(new OrderListView(context, OrderListView.undepartureState));
        tabViews.add(new OrderListView(context, OrderListView.followedState));
        tabViews.add(new OrderListView(context, OrderListView.travelingState));
        tabViews.add(new OrderListView(context, OrderListView.finalState));

        orderListManager = ConfirmingOrderCountMonitor.getInstance();
        orderListManager.addObserver(orderListListener);

    }

    /**
     * Static, so it reaches the fragment only through the parameter. It writes sortItems,
     * sortPopupWindow, tabLayout and viewPager onto the fragment and reads tabViews, so onCreate
     * must have run before it.
     */
    static final View inflateTabView(final OrderListFragment fragment, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);

        fragment.sortItems = TravelSettings.getOrderSortTypes();
        fragment.sortPopupWindow = JourneyHelper.createPopupMenu(fragment.getActivity(), fragment.sortItems,  new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                fragment.sortPopupWindow.dismiss();
                // Applies the chosen sort only to the page currently shown. For example, picking
                // the second entry while on page 2 calls
                // tabViews.get(2).setOrderState(sortItems.get(1).count).
                fragment.tabViews.get(fragment.viewPager.getCurrentItem()).setOrderState(fragment.sortItems.get(position).count);
            }
        });

        ToolbarView toolbarView = view.findViewById(R.id.tool_bar);
        toolbarView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The popup is anchored under the toolbar's right button and shifted up by 1 dp.
                fragment.sortPopupWindow.showAsDropDown(v, 0, -ScreenUtils.dp2px(1));
                AnalyticsTracker.trackEvent(fragment.getActivity(), new HashMap<String, String>(){{
                    put("page_name", "订单");
                    put("area_name", "排序");

                }});
            }
        });

        fragment.setErrorView((NormalErrorPage) view.findViewById(R.id.error_view));

        fragment.tabLayout = view.findViewById(R.id.order_tab_layout);
        fragment.viewPager = view.findViewById(R.id.page_view);

        String[] tabTitles = fragment.getResources().getStringArray(R.array.order_list_tab_title);
        ViewPagerAdapter pageAdapter = new ViewPagerAdapter(fragment.tabViews, tabTitles);
        fragment.viewPager.setAdapter(pageAdapter);
        fragment.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // A page loads its orders when it is selected, and only while the user is logged
                // in. The tab change is tracked in either case.
                if (UserSession.getInstance().isLoggedIn()) {
                    fragment.tabViews.get(position).loadData();
                }
                AnalyticsTracker.trackOrderListTab(fragment.getActivity(), position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        for (String title : tabTitles) {
            OrderListTabView tabView = new OrderListTabView(fragment.getActivity(), title);
            fragment.tabLayout.addTab(fragment.tabLayout.newTab().setCustomView(tabView));
        }

        // Tapping a tab moves the pager. The TabLayoutOnPageChangeListener added below moves the
        // tab indicator when the pager is swiped, which keeps both in step.
        fragment.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragment.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        fragment.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(fragment.tabLayout));

        // ViewPager fires onPageSelected only when the item changes, and a fresh pager is already
        // at 0. So the first page is loaded and tracked explicitly here.
        fragment.viewPager.setCurrentItem(0);
        // trigger first tab
        fragment.tabViews.get(0).loadData();
        AnalyticsTracker.trackOrderListTab(fragment.getActivity(), 0);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so a login or logout made elsewhere shows up when the user
        // returns to this fragment.
        if (!UserSession.getInstance().isLoggedIn()) {
            showErrorPage(EmptyState.placeLoginRequired);
        } else {
            hideError();
            int pendingCount = ConfirmingOrderCountMonitor.getInstance().getCount();
            updateTabBadge(pendingCount);
        }
    }

    @Override
    public void onDestroy() {
       super.onDestroy();

        orderListManager.removeObserver(orderListListener);

    }

    /**
     * Created along with the fragment, so it exists before onCreate registers it. Each count
     * change from the monitor updates the badge.
     */
    private ConfirmingOrderCountMonitor.CountListener orderListListener = new ConfirmingOrderCountMonitor.CountListener() {
        @Override
        public void onCountChanged(final int count) {
            updateTabBadge(count);
        }
    };

    /**
     * Only the tab at position 1 carries the badge. A count above 0 shows its red hint, while 0 or
     * a negative count hides it. Nothing happens if that tab or its custom view is missing.
     */
    private void updateTabBadge(int count) {
        OrderListTabView tabView = null;

        TabLayout.Tab tab = tabLayout.getTabAt(1);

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
