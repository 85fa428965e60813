/*
 * Edits an order's remark and saves it through the shared OrderRemarkPresenter, which reports back
 * to this activity. A successful save hands the entered text back to the caller with RESULT_OK and
 * closes the screen with an exit animation.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.pig.travel.R;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.OrderRemarkPresenter;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

public class ModifyRemarkActivity extends EditForResultActivity implements RequestCallback {
    private String orderNo;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        orderNo = getIntent().getStringExtra("order_no");
    }

    @Override
    public BaseHandler createPresenter() {
        return OrderRemarkPresenter.getInstance();
    }

    @Override
    public BaseView createCallback() {
        return this;
    }

    @Override
    public void onSave() {
        OrderRemarkPresenter.getInstance().modifyRemark(orderNo, getInputText());
    }

    @Override
    public void onRequestStart(Cmd cmd, Message data) {
        // Hidden again by onSuccess or onError.
        showLoadingDialog();
    }

    @Override
    public void onError(int code, String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onSuccess() {
        hideLoadingDialog();
        ToastUtils.showToast(this, getString(R.string.modify_success_toast));

        Intent data = new Intent();
        // The text is read from the field when the reply arrives, under the "request_back_result"
        // key the caller reads.
        data.putExtra("request_back_result", getInputText());
        setResult(Activity.RESULT_OK, data);

        finish();
        overridePendingTransition(0, R.anim.activity_out);
    }

}
