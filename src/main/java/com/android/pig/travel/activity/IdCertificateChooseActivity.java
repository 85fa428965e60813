package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.pig.travel.R;

/**
 * Lets the user choose between ZMCertificationActivity and manual photo upload in IdAuthActivity.
 */
public class IdCertificateChooseActivity extends ToolbarActivity {

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        findViewById(R.id.zm_certificate_item).setOnClickListener(
                new IdCertificateChooseActivity$1(this));
        findViewById(R.id.id_auth_item).setOnClickListener(
                new IdCertificateChooseActivity$2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either child screen reporting 164 closes this one and passes 164 on to this screen's
        // caller.
        if (resultCode == 164) {
            setResult(164);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_id_certificate_choose;
    }
}
