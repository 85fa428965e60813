/*
 * Connects a CommentManagerActivity to its view pager and tab layout, found in the given root
 * view, and detaches them again on unbind. Both lookups are required, so a layout lacking either
 * id fails at construction.
 */
package com.android.pig.travel.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class CommentManagerActivity_ViewBinding implements Unbinder {
  private CommentManagerActivity target;

  public CommentManagerActivity_ViewBinding(CommentManagerActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.comment_manager_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.comment_manager_tab, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    CommentManagerActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
