/*
 * A payment confirmation dialog built on BaseCenterDialog, with cancel and confirm TextViews bound
 * through ButterKnife.
 */
package com.android.pig.travel.view.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.android.pig.travel.R;

/**
 * 支付确认
 */

public final class PayDialog extends BaseCenterDialog {
    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    protected PayDialog() {
        super(null);
    }
}
