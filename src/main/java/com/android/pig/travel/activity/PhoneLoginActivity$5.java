package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.RouterUtils;

class PhoneLoginActivity$5 implements View.OnClickListener {
  final PhoneLoginActivity activity;
  @Override public void onClick(View view) {
    // Request code 166 is matched in PhoneLoginActivity.onActivityResult.
    RouterUtils.openUrl(activity.context, RouterUtils.buildUrl("inner://", "select_country", null), true, 166);
  }

PhoneLoginActivity$5(PhoneLoginActivity activity) {
    this.activity = activity;
  }
}
