/*
 * Wires MemberIdAuthActivity's annotated fields and click handlers to views using ButterKnife
 * helpers. The constructor finds each required view by id and throws with the quoted field or
 * method description if a view is missing or has the wrong type. unbind clears the fields and
 * click listeners, and a second call throws.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class MemberIdAuthActivity_ViewBinding implements Unbinder {
  private MemberIdAuthActivity target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View saveBtnView;

  private View selectPicView;

  public MemberIdAuthActivity_ViewBinding(final MemberIdAuthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'submitBtn' and method 'onclickBtn'");
    target.submitBtn = Utils.castView(view, R.id.save_btn, "field 'submitBtn'", Button.class);
    saveBtnView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onclickBtn(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pic, "field 'imageView'", ImageView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tipsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_pic, "method 'selectPic'");
    selectPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.selectPic(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberIdAuthActivity target = this.target;
    // Clearing target first makes any later unbind call fail instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
    target.imageView = null;
    target.tipsView = null;

    // Detaching the listeners drops their references to the activity.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    selectPicView.setOnClickListener(null);
    selectPicView = null;
  }
}
