package com.android.pig.travel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class PhoneAuthActivity$5 implements TextWatcher {
  final PhoneAuthActivity activity;

  PhoneAuthActivity$5(PhoneAuthActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // Submit is enabled only while the code field is non-empty. Any edit to the field re-evaluates
    // it.
    this.activity.submitBtn.setEnabled(!TextUtils.isEmpty(this.activity.code.getText().toString()));
  }
}
