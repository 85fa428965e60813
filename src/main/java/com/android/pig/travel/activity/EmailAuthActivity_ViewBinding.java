/*
 * Binds EmailAuthActivity's edit field and save button from the source view and routes save-button
 * clicks to emailAuth through a debouncing listener. unbind nulls both fields and removes the
 * click listener, and it throws IllegalStateException if called a second time.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class EmailAuthActivity_ViewBinding implements Unbinder {
  private EmailAuthActivity target;

  private View saveBtnView;

  public EmailAuthActivity_ViewBinding(final EmailAuthActivity target, View source) {
    this.target = target;

    View view;
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'emailAuth'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    // Kept separately so unbind can still detach the click listener after it has nulled the
    // target's button field.
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.emailAuth(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EmailAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editArea = null;
    target.saveBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
