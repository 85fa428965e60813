/*
 * Collects a reason for refusing a consultation and sends it to the server. From initViews until
 * onDestroy the screen listens to the shared ConsultPresenter. Send stays disabled while the input
 * is empty. A tap calls refuseConsult with the order number from the intent and the typed text.
 * onRequestStart shows a loading dialog. onConsultRefused closes the screen with RESULT_OK, and
 * onError hides the dialog and shows the server message.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.request.ConsultPresenter;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.ChangeTotalPriceResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * 拒绝预订
 */

public class RefuseConsultationActivity extends ToolbarActivity implements ConsultPresenter.ModifyConsultView {

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_refuse_order;
    }

    @BindView(R.id.refuse_order_input) EditText mContentView;
    @BindView(R.id.refuse_order_send_btn) Button mSendBtn;

    private String refuseOrderNo;
    private String ownId;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.initViews, so mContentView and mSendBtn stay null
        // until this line.
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);
        // The presenter is shared, so this listener must be removed in onDestroy, as it is there.
        ConsultPresenter.getInstance().addListener(this);

        refuseOrderNo = getIntent().getStringExtra("refuse_order_no");
        ownId = getIntent().getStringExtra("refuse_order_own_id");

        // The button stays disabled until the watcher sees text.
        mSendBtn.setEnabled(false);
        mContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty checks only the length, so text made only of spaces still
                // enables Send.
                if (TextUtils.isEmpty(s)) {
                    mSendBtn.setEnabled(false);
                } else {
                    mSendBtn.setEnabled(true);
                }
            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConsultPresenter.getInstance().removeListener(this);
    }

    @OnClick(R.id.refuse_order_send_btn)
    public void send(View v) {
        ConsultPresenter.getInstance().refuseConsult(refuseOrderNo, mContentView.getText().toString());
    }

    /**
     * Left empty: this screen only refuses, so an accepted consultation needs no handling.
     */
    @Override
    public final void onConsultAccepted() {

    }

    @Override
    public final void onConsultRefused() {
        hideLoadingDialog();
        ToastUtils.showToast(this, "您已经拒绝游客预订");

        // RESULT_OK tells the caller that the refusal went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public final void onPriceModified(ChangeTotalPriceResponse response) {

    }

    @Override
    public final void onRequestStart(Cmd cmd, Message msg) {
        // The request has been sent; the dialog stays until onConsultRefused or onError hides it.
        showLoadingDialog();
    }

    @Override
    public final void onError(int code, String message) {
        hideLoadingDialog();
        ToastUtils.showToast(this, message);
    }
}
