/*
 * Runs identity certification for a guide. The entered ID number and name go through
 * GuideCertificationApi, and a non-empty bizNo in the reply is opened as a URI in an external
 * view. When that activity returns, the stored merchantId is used to query the outcome through
 * IdCertifyResultRequester. A positive outcome shows a success toast and finishes with result code
 * 164. All three request objects get their callbacks in initViews and lose them in onDestroy, and
 * every callback shows the loading dialog at request start and hides it on completion or error.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.GuideCertificationCallback;
import com.android.pig.travel.auth.callback.IdCertifyResultCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.request.GuideCertificationApi;
import com.android.pig.travel.request.GuideStatusApi;
import com.android.pig.travel.request.IdCertifyResultRequester;
import com.android.pig.travel.view.TitleEditText;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideCertificationResponse;
import com.obririx.api.business.protobuf.IdCertifyResultResponse;
import com.squareup.wire.Message;

public class ZMCertificationActivity extends ToolbarActivity {
    /**
     * Both inputs are looked up in initViews.
     */
    TitleEditText idCodeInput;
    TitleEditText nameInput;

    GuideCertificationApi guidePresenter = new GuideCertificationApi();
    /**
     * Handles the reply to the certify request by launching the external certification step.
     */
    private GuideCertificationCallback guideCallback = new GuideCertificationCallback() {
        @Override
        public void onSuccess(GuideCertificationResponse response) {
            hideLoadingDialog();
            // With an empty bizNo nothing is launched, so no result query follows.
            if (!TextUtils.isEmpty(response.bizNo)) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(response.bizNo));

                startActivityForResult(i, 1000);
            }

            // Stored after launching, but still before the query, because the activity result only
            // arrives after this callback returns.
            merchantId = response.merchantId;
        }

        @Override
        public void onRequestStart(Cmd returnCode, Message response) {
            showLoadingDialog();
        }

        @Override
        public void onError(int returnCode, String returnMsg) {
            hideLoadingDialog();
            ToastUtils.showAppToast(returnMsg);
        }
    };
    private String merchantId;

    private IdCertifyResultRequester certifyQueryPresenter = new IdCertifyResultRequester();
    private IdCertifyResultCallback certifyResultCallback = new IdCertifyResultCallback() {
        @Override
        public void onIdCertifyResult(IdCertifyResultResponse response) {
            hideLoadingDialog();
            // A null response or a false result shows the failure toast and leaves the screen open
            // for another try.
            if (response != null && response.result) {
                ToastUtils.showAppToast("认证成功");
                // The caller receives result code 164 as the certification-success signal.
                setResult(164);
                finish();
            } else {
                ToastUtils.showAppToast("认证失败");
            }
        }

        @Override
        public void onRequestStart(Cmd returnCode, Message response) {
            showLoadingDialog();
        }

        @Override
        public void onError(int returnCode, String returnMsg) {
            hideLoadingDialog();
            Log.d("ZMCertification", "returnCode=" + returnCode + " returnMsg:" + returnMsg);

            ToastUtils.showAppToast(returnMsg);
        }
    };

    private GuideStatusApi certifyStatusPresenter = new GuideStatusApi();
    /**
     * Success here ends the screen the same way as a positive certify result, with code 164.
     */
    private RequestCallback certifyStatusCallback = new RequestCallback() {
        @Override
        public void onRequestStart(Cmd returnCode, Message response) {
            showLoadingDialog();
        }

        @Override
        public void onError(int returnCode, String returnMsg) {
            hideLoadingDialog();
            ToastUtils.showAppToast(returnMsg);
        }

        @Override
        public void onSuccess() {
            hideLoadingDialog();
            ToastUtils.showAppToast("认证成功");
            setResult(164);
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zm_certification;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Listeners are attached before the button can issue any request.
        this.guidePresenter.addListener(guideCallback);
        this.certifyStatusPresenter.addListener(certifyStatusCallback);
        this.certifyQueryPresenter.addListener(certifyResultCallback);

        idCodeInput = findViewById(R.id.id_code);
        nameInput = findViewById(R.id.name);
        findViewById(R.id.btn_certificate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed. If either is blank, the tap is ignored without
                // feedback.
                String idcode = idCodeInput.getInputText().trim();
                String name = nameInput.getInputText().trim();
                if (TextUtils.isEmpty(idcode) || TextUtils.isEmpty(name)) {
                    return;
                }

                guidePresenter.zmCertify(idcode, name);
            }
        });
    }

    @Override
    protected void onDestroy() {
        this.guidePresenter.removeListener(guideCallback);
        this.certifyStatusPresenter.removeListener(certifyStatusCallback);
        this.certifyQueryPresenter.removeListener(certifyResultCallback);

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The query runs for any result code, including a cancelled one, so the server reports the
        // outcome.
        if (requestCode == 1000) {
            this.certifyQueryPresenter.requestIdCertifyResult(merchantId);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
