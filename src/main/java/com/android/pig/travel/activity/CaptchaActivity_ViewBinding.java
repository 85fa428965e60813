/*
 * Binds CaptchaActivity's phone tip, captcha input and confirm button from a root view, and routes
 * debounced confirm clicks to submit; unbind clears all of them.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class CaptchaActivity_ViewBinding implements Unbinder {
  private CaptchaActivity target;

  /**
   * Kept apart from target.confirmBtn so that unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View confirmBtnView;

  public CaptchaActivity_ViewBinding(final CaptchaActivity target, View source) {
    this.target = target;

    View view;
    target.tipPhone = Utils.findRequiredViewAsType(source, R.id.tip_phone, "field 'tipPhone'", TextView.class);
    target.chptchaInput = Utils.findRequiredViewAsType(source, R.id.chptcha_input, "field 'chptchaInput'", EditText.class);
    // One lookup serves both the field and the click handler; the description string only appears
    // in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'submit'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CaptchaActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipPhone = null;
    target.chptchaInput = null;
    target.confirmBtn = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
