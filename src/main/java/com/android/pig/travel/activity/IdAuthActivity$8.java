package com.android.pig.travel.activity;

import com.android.pig.travel.request.IdVerificationRequester;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * Receives the result of the ID verification request and detaches itself from the requester on
 * both success and failure.
 */
final class IdAuthActivity$8 implements RequestCallback {
    final IdAuthActivity activity;
    final IdVerificationRequester requester;

    IdAuthActivity$8(IdAuthActivity activity, IdVerificationRequester requester) {
        this.activity = activity;
        this.requester = requester;
    }

    @Override
    public final void onSuccess() {
        this.requester.removeListener(this);
        this.activity.hideLoadingDialog();
        // IdCertificateChooseActivity checks for result 164 and then finishes too.
        this.activity.setResult(164);
        ToastUtils.showAppToast("身份认证信息提交成功");
        this.activity.setLeftVisible(true);
        this.activity.finish();
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message message) {
    }

    @Override
    public final void onError(int i, String str) {
        this.requester.removeListener(this);
        this.activity.hideLoadingDialog();
        // Shows the server message followed by the error code.
        ToastUtils.showToast(this.activity.context, str + "错误码：" + i);
        this.activity.setLeftVisible(true);
    }
}
