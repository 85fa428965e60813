/*
 * Links ImageViewActivity's viewPager and indicators fields to views inside the given source view,
 * and later releases them. The constructor looks each view up by id and casts it to the field's
 * type; Utils reports an error if a required view is absent. unbind nulls both fields and may be
 * called only once.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;
import com.android.pig.travel.view.TXViewPager;

public class ImageViewActivity_ViewBinding implements Unbinder {
  private ImageViewActivity target;

  public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'viewPager'", TXViewPager.class);
    target.indicators = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'indicators'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.viewPager = null;
    target.indicators = null;
  }
}
