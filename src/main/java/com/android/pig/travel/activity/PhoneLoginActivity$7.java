package com.android.pig.travel.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.pig.travel.request.LoginApi;
import com.android.pig.travel.util.StringUtils;

class PhoneLoginActivity$7 implements View.OnClickListener {
  @Override public void onClick(View view) {
    String phone = activity.phoneInput.getText().toString();
    String areaCode = activity.areaCodeView.getText().toString();
    String code = activity.codeInput.getText().toString();
    // All three fields must be non-empty, or the click does nothing.
    if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(areaCode) && !TextUtils.isEmpty(code)) {
      // The account is the area code and phone joined by StringUtils.joinWithDash. The code is
      // sent separately.
      LoginApi.getInstance().captchaLogin(StringUtils.joinWithDash(areaCode, phone), code);
    }
  }

PhoneLoginActivity$7(PhoneLoginActivity activity) {
    this.activity = activity;
  }

  final PhoneLoginActivity activity;
}
