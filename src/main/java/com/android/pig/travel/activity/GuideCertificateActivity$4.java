package com.android.pig.travel.activity;

import android.content.Intent;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * Save result handler that hands the saved URL and status text back to the caller.
 */
final class GuideCertificateActivity$4 implements RequestCallback {
    final GuideCertificateActivity activity;
    final String value;
    final String text;

    GuideCertificateActivity$4(GuideCertificateActivity activity, String str, String str2) {
        this.activity = activity;
        this.value = str;
        this.text = str2;
    }

    @Override
    public final void onSuccess() {
        activity.hideLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("value", this.value);
        // Positions are echoed unchanged so the caller can update the matching section and item.
        intent.putExtra("section_position", activity.sectionPosition);
        intent.putExtra("item_position", activity.itemPosition);
        intent.putExtra("text", this.text);
        // -1 equals RESULT_OK.
        activity.setResult(-1, intent);
        activity.finish();
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message message) {
        // Each intermediate message reshows the loading dialog with empty text.
        activity.showLoadingDialogWithText("");
    }

    @Override
    public final void onError(int errorCode, String msg) {
        activity.hideLoadingDialog();
        ToastUtils.showAppToast(msg);
    }
}
