package com.android.pig.travel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

final class PhoneAuthActivity$4 implements TextWatcher {
  final PhoneAuthActivity activity;

  PhoneAuthActivity$4(PhoneAuthActivity activity) {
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
    Button getCodeBtn = this.activity.getCodeBtn;
    String text = editable.toString();
    // Enables get-code only when the number is longer than 4 characters and no code is pending.
    // "12345" qualifies; "1234" does not.
    boolean longEnough = (TextUtils.isEmpty(text) || text.length() <= 4) ? false : true;
    getCodeBtn.setEnabled(longEnough && !this.activity.codeSent);
  }
}
