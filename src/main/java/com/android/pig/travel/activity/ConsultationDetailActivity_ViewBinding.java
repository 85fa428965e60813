/*
 * Fills ConsultationDetailActivity's container field from the root view and clears it on unbind.
 * The lookup is required, so a layout lacking that id fails at construction.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class ConsultationDetailActivity_ViewBinding implements Unbinder {
  private ConsultationDetailActivity target;

  public ConsultationDetailActivity_ViewBinding(ConsultationDetailActivity target, View source) {
    this.target = target;

    target.mConsultationContainer = Utils.findRequiredViewAsType(source, R.id.consultation_detail_container, "field 'mConsultationContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsultationContainer = null;
  }
}
