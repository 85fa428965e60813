/*
 * Shows the registration layout and binds its views; it declares no handlers of its own.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.android.pig.travel.R;

public class PhoneRegistActivity extends BaseActivity {

    @Override protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phone_regist);
        ButterKnife.bind(this);
    }
}
