/*
 * Links IntroActivity's viewPager and pointsLy fields to views in the given source view, looking
 * each one up by id and casting it to the field's type. Utils reports an error if either view is
 * missing. unbind nulls both fields and throws IllegalStateException if called a second time.
 */
package com.android.pig.travel.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.pointsLy = Utils.findRequiredViewAsType(source, R.id.points, "field 'pointsLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pointsLy = null;
  }
}
