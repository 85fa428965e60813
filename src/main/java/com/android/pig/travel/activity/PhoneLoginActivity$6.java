package com.android.pig.travel.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.request.CaptchaPresenter;

class PhoneLoginActivity$6 implements View.OnClickListener {
  @Override public void onClick(View view) {
    String phone = activity.phoneInput.getText().toString();
    String areaCode = activity.areaCodeView.getText().toString();
    // With an empty phone or area code no request is made, and the click does nothing visible.
    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(areaCode)) {
      CaptchaPresenter.getInstance().requestCaptchaFor(areaCode, phone);
    }
  }

PhoneLoginActivity$6(PhoneLoginActivity activity) {
    this.activity = activity;
  }

  final PhoneLoginActivity activity;
}
