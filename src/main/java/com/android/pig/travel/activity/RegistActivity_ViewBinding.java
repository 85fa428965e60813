/*
 * Connects RegistActivity's annotated fields and click handlers to the inflated views. The
 * constructor looks up each view by id, casts it, stores it into the activity, and wires the
 * register button and area code label to applyCaptcha and selectCountry. A missing id makes the
 * lookup fail at once instead of leaving a null field. unbind reverses all of this and may run
 * only once.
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

public class RegistActivity_ViewBinding implements Unbinder {
  private RegistActivity target;

  private View viewAreaCode;

  private View viewRegistBtn;

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.phoneV = Utils.findRequiredViewAsType(source, R.id.phone_v, "field 'phoneV'", EditText.class);
    target.passWordV = Utils.findRequiredViewAsType(source, R.id.pass_v, "field 'passWordV'", EditText.class);
    // The register button is both a field and a click target, so it is looked up once, then cast,
    // and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'applyCaptcha'");
    target.registBtn = Utils.castView(view, R.id.regist_btn, "field 'registBtn'", Button.class);
    viewRegistBtn = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a double tap does not call applyCaptcha twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyCaptcha();
      }
    });
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'selectCountry'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCountry(v);
      }
    });
    target.areaName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'areaName'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.tv_protocol,
        "field 'protocolView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneV = null;
    target.passWordV = null;
    target.registBtn = null;
    target.areaCode = null;
    target.areaName = null;
    target.nickName = null;
    target.protocolView = null;

    // Listeners are detached so the views no longer call back into the activity after unbinding.
    viewRegistBtn.setOnClickListener(null);
    viewRegistBtn = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
  }
}
