/*
 * Confirmation screen on top of BrowserActivity: it fixes the layout to activity_circle_rule and,
 * after the browser's own initViews, routes btn_confirm clicks to the subclass's onConfirm.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.pig.travel.R;

public abstract class BaseConfirmActivity extends BrowserActivity {
    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ((Button) findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onConfirm();
            }
        });
    }

    protected abstract void onConfirm();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_circle_rule;
    }
}
