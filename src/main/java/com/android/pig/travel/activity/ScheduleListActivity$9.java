package com.android.pig.travel.activity;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * Callback for a single delete request; it removes itself after success or error.
 */
final class ScheduleListActivity$9 implements RequestCallback {
    final ScheduleListActivity activity;
    final int position;

    ScheduleListActivity$9(ScheduleListActivity scheduleListActivity, int i) {
        this.activity = scheduleListActivity;
        this.position = i;
    }

    @Override
    public final void onSuccess() {
        this.activity.hideLoadingDialog();
        this.activity.deleteRequest.removeListener(this);
        // The row is dropped only once the server confirms. On error the list stays unchanged and
        // the message is shown as a toast.
        this.activity.scheduleAdapter.removeAt(this.position);
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message message) {
        this.activity.showLoadingDialogWithText("");
    }

    @Override
    public final void onError(int i, String str) {
        this.activity.deleteRequest.removeListener(this);
        this.activity.hideLoadingDialog();
        ToastUtils.showAppToast(str);
    }
}
