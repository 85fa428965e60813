/*
 * Wires SettingActivity's views for ButterKnife: it looks up the version label and the logout
 * button in the inflated layout, and sends logout clicks to loginOut. unbind clears those
 * references and the click listener.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View logoutView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.appVersionView = Utils.findRequiredViewAsType(source, R.id.app_version,
        "field 'appVersionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'loginOut'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    logoutView = view;
    // DebouncingOnClickListener passes only the first of a rapid series of clicks to doClick, so
    // loginOut is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public final void doClick(View clickedView) {
        target.loginOut();
      }
    });
  }

  @Override public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersionView = null;
    target.btnLogout = null;

    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
