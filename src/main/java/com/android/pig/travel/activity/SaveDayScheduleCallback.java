/*
 * Follows one save request for the day schedule. On start it shows a loading dialog. On error or
 * success it detaches itself from the saver and hides the dialog. Success returns the summary JSON
 * built by the submit listener as the screen's result and finishes the screen, while an error only
 * shows the message as a toast.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

final class SaveDayScheduleCallback implements RequestCallback {
    private final ScheduleDayActivity activity;
    private final String json;

    SaveDayScheduleCallback(ScheduleDayActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onRequestStart(Cmd cmd, Message response) {
        activity.showLoadingDialogWithText("");

    }

    @Override
    public void onError(int code, String message) {
        activity.scheduleSaveRequest.removeListener(this);
        activity.hideLoadingDialog();
        ToastUtils.showAppToast(message);
    }

    @Override
    public void onSuccess() {
        activity.scheduleSaveRequest.removeListener(this);
        activity.hideLoadingDialog();

        Intent intent = new Intent();
        intent.putExtra("value", json);
        // The caller receives the summary under the same "value" key used for the picker extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
