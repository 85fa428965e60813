/*
 * Confirms the order-taking rule: confirming opens the target in the "value" extra through
 * RouterUtils, saves false under "receive_order_rule" and closes the screen.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;

import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.RouterUtils;

public class ReceiveOrderRuleActivity extends BaseConfirmActivity {

    private String ruleValue;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        ruleValue = getIntent().getStringExtra("value");
        super.initViews(savedInstanceState);
    }

    @Override
    protected final void onConfirm() {
        RouterUtils.open(this, ruleValue, false, 0);
        AppSettingStore.saveBoolean("receive_order_rule", Boolean.valueOf(false));
        finish();
    }
}
