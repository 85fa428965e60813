package com.android.pig.travel.activity;

import com.android.pig.travel.auth.callback.CreateSchedulingCallback;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateSchedulingResponse;
import com.squareup.wire.Message;

// 首先创建一个新的行程单，然后进入编辑页
final class ScheduleListActivity$4 implements CreateSchedulingCallback {
    final ScheduleListActivity activity;

    ScheduleListActivity$4(ScheduleListActivity scheduleListActivity) {
        this.activity = scheduleListActivity;
    }

    @Override
    public final void onSchedulingCreated(CreateSchedulingResponse createSchedulingResponse) {
        // Removed first, so this callback gets no later create results.
        this.activity.createRequest.removeListener(this);
        this.activity.hideLoadingDialog();
        // The new schedule opens for editing with the template and schedule ids the server
        // returned.
        Navigator.openCreateSchedule(this.activity, createSchedulingResponse.templateId.intValue(), createSchedulingResponse.schedulingId.intValue());
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message message) {
        // The loading dialog shown here is hidden on both success and error.
        this.activity.showLoadingDialogWithText("");
    }

    @Override
    public final void onError(int i, String str) {
        this.activity.createRequest.removeListener(this);
        this.activity.hideLoadingDialog();
        ToastUtils.showAppToast(str);
    }
}
