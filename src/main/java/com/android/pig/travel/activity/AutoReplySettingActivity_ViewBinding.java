/*
 * Binds AutoReplySettingActivity's view fields from its layout and routes taps on the add button
 * to addReply. The constructor looks up each required view in source and assigns it to the
 * target's field. unbind clears those fields and the click listener, and calling it a second time
 * throws.
 */
package com.android.pig.travel.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;
import com.android.pig.travel.view.ListViewForScrollView;

public class AutoReplySettingActivity_ViewBinding implements Unbinder {
  private AutoReplySettingActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View addButtonView;

  public AutoReplySettingActivity_ViewBinding(final AutoReplySettingActivity target, View source) {
    this.target = target;

    View view;
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.auto_reply_switch, "field 'mSwitchCompat'", SwitchCompat.class);
    target.mAutoReplyList = Utils.findRequiredViewAsType(source, R.id.auto_reply_list, "field 'mAutoReplyList'", ListViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.auto_reply_add, "field 'mAddBtn' and method 'addReply'");
    target.mAddBtn = Utils.castView(view, R.id.auto_reply_add, "field 'mAddBtn'", Button.class);
    addButtonView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a quick double tap calls addReply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addReply(clickedView);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.auto_reply_setting_scrollveiw, "field 'mScrollView'", ScrollView.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.auto_reply_activity_content_container, "field 'mContentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AutoReplySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails the null check above.
    this.target = null;

    target.mSwitchCompat = null;
    target.mAutoReplyList = null;
    target.mAddBtn = null;
    target.mScrollView = null;
    target.mContentContainer = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
