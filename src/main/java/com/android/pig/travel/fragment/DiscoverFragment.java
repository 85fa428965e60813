/*
 * Hosts three page views in a ViewPager that is linked to a TabLayout, with tab titles taken from
 * a string-array resource. Each page view is treated as a BaseRecyclerView. Selecting a page or
 * resuming the fragment calls onResume on the current page, and reselecting the current tab calls
 * its onDestroyView.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ViewPagerAdapter;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.view.BaseRecyclerView;
import com.android.pig.travel.view.ErrorView;
import com.android.pig.travel.view.GuideCircleView;
import com.android.pig.travel.view.LiveVideoListView;
import com.android.pig.travel.view.LoadingView;
import com.android.pig.travel.view.NewJourneyDisplayView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragment {
    ViewPager viewPager;
    List<View> pageViews = new ArrayList<>();
    private TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        setLoadingView((LoadingView) view.findViewById(R.id.loading_view));
        setErrorView((ErrorView) view.findViewById(R.id.error_view));

        viewPager = view.findViewById(R.id.fragment_discover_view_pager);
        tabLayout = view.findViewById(R.id.fragment_discover_tab_layout);

        // Clearing first keeps a recreated view from appending a second set of pages to the list
        // the adapter indexes.
        pageViews.clear();
        pageViews.add(new GuideCircleView(getActivity()));
        pageViews.add(new NewJourneyDisplayView(getActivity()));
        pageViews.add(new LiveVideoListView(getActivity()));

        // Titles pair with pageViews by index, so the array order must match the order in which
        // the pages are added above.
        String[] titles = getResources().getStringArray(R.array.discover_list_tab_title);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pageViews, titles);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The page at the selected position is cast to BaseRecyclerView, so every view added
            // to pageViews must be one, or this throws.
            @Override
            public void onPageSelected(int position) {
                ((BaseRecyclerView) pageViews.get(position)).onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reacts only when the reselected tab is the page already shown. A second tap on
                // the current tab then calls that page's onDestroyView.
                if (tab.getPosition() == viewPager.getCurrentItem()) {
                    ((BaseRecyclerView) pageViews.get(tab.getPosition())).onDestroyView();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    /**
     * viewPager is assigned in onCreateView, which runs before onResume, so the page currently
     * shown is resumed each time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((BaseRecyclerView) pageViews.get(viewPager.getCurrentItem())).onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final boolean isMonitored() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retry(ClearHistoryEvent event) {
    }

}
