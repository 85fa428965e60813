/*
 * Connects PhoneAuthActivity to its layout. The constructor finds each required view in source by
 * id, casts it to the field's type and stores it on the target. For the four clickable views it
 * also attaches a debouncing listener that passes the click to the matching activity method, and
 * it keeps those views in fields so unbind can later remove their listeners. unbind clears every
 * view field on the activity and every listener, and throws if it is called a second time.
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

public class PhoneAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private PhoneAuthActivity target;

  private View viewGetCode;

  private View viewSubmit;

  private View viewSelectCountry;

  private View viewSkip;

  public PhoneAuthActivity_ViewBinding(final PhoneAuthActivity target, View source) {
    this.target = target;

    View view;
    target.areaCode = Utils.findRequiredViewAsType(source, R.id.area_code, "field 'areaCode'", TextView.class);
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone_v, "field 'phoneV'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // One lookup serves both the field and the click handler; the message names both, for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.get_code_btn, "field 'getCodeBtn' and method 'getCode'");
    target.getCodeBtn = Utils.castView(view, R.id.get_code_btn, "field 'getCodeBtn'", Button.class);
    viewGetCode = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before passing one on to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'validPhone'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validPhone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "field 'selectCountry' and method 'toSelectCountry'");
    target.selectCountry = Utils.castView(view, R.id.select_country, "field 'selectCountry'", TextView.class);
    viewSelectCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectCountry(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_auth_skip_btn, "field 'skipView' and method 'skipAuth'");
    target.skipView = Utils.castView(view, R.id.phone_auth_skip_btn, "field 'skipView'", TextView.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skipAuth(v);
      }
    });
    // tipView has no click handler, so it is found with a typed lookup and is not kept for unbind.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.auth_phone_instruction, "field 'tipView'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaCode = null;
    target.phoneV = null;
    target.code = null;
    target.getCodeBtn = null;
    target.submitBtn = null;
    target.selectCountry = null;
    target.skipView = null;
    target.tipView = null;

    // Listeners are removed through the kept views because the target's fields were just set to
    // null.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelectCountry.setOnClickListener(null);
    viewSelectCountry = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
