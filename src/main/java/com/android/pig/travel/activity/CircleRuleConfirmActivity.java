/*
 * Shows the circle rules page with a confirm button. Confirming opens the post-circle screen for
 * the guide_no extra, or 0 if it is absent, stores first_post_circle as false and closes this
 * page.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.Navigator;

public class CircleRuleConfirmActivity extends BrowserActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_rule;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        long guideNo = getIntent().getLongExtra("guide_no", 0L);
        Button confirm = findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Navigator.openPostCircle(CircleRuleConfirmActivity.this, guideNo);
                // The flag is written only on confirm; leaving the page another way keeps its
                // stored value.
                AppSettingStore.saveBoolean("first_post_circle", false);
                finish();
            }
        });
    }
}
