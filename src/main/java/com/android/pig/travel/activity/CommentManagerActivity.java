/*
 * Hosts three comment lists (all, not replied, replied) in a tabbed ViewPager. A page's comments
 * load each time it is shown. While the activity is resumed, a listener is registered on the
 * current page only. listeningTab holds the registered page's index, or -1 while paused.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ViewPagerAdapter;
import com.android.pig.travel.view.CommentListView;

import java.util.ArrayList;
import java.util.List;

public class CommentManagerActivity extends ToolbarActivity {

  @BindView(R.id.comment_manager_tab) TabLayout mTabLayout;
  @BindView(R.id.comment_manager_viewpager) ViewPager mViewPager;
  ViewPagerAdapter pagerAdapter = null;
  List<CommentListView> tabViews = null;
  /**
   * -1 means no page is registered, which onPageSelected relies on to skip switching.
   */
  int listeningTab = -1;

  @Override protected void initViews(Bundle state) {
    super.initViews(state);
    ButterKnife.bind(this);

    tabViews = new ArrayList<>();
    tabViews.add(new CommentListView(this, CommentListView.allEmptyState));
    tabViews.add(new CommentListView(this, CommentListView.notReplyEmptyState));
    tabViews.add(new CommentListView(this, CommentListView.replyedEmptyState));
    String[] titles = {"全部评价", "未回复评价", "已回复评价"};
    pagerAdapter = new ViewPagerAdapter(tabViews, titles);
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setupWithViewPager(mViewPager);

    mViewPager.setCurrentItem(0);
    // The change listener is attached after this point, so the first page is loaded here directly.
    tabViews.get(0).loadComments();
    mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Loads on every selection, including a return to a page already seen.
        tabViews.get(position).loadComments();
        // Moves the registration from the old page to the new one, but only while one is
        // registered. While paused nothing moves, and onResume registers whichever page is
        // current.
        if (listeningTab >= 0 && listeningTab != position) {
          tabViews.get(listeningTab).unregisterListener();
          listeningTab = position;
          tabViews.get(position).registerListener();
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_comment_manager;
  }

  @Override protected void onResume() {
    super.onResume();
    listeningTab = mViewPager.getCurrentItem();
    tabViews.get(listeningTab).registerListener();
  }

  @Override protected void onPause() {
    super.onPause();
    tabViews.get(listeningTab).unregisterListener();
    listeningTab = -1;
  }

  @Override protected void onActivityResult(int reqCode, int resCode, Intent data) {
    if (resCode == RESULT_OK) {
      // Code 188 refreshes only the page that is currently shown.
      if (reqCode == 188) {
        tabViews.get(mViewPager.getCurrentItem()).refresh();
      }
    }
    super.onActivityResult(reqCode, resCode, data);
  }
}
