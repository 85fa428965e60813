/*
 * Receives route info for one gap between places. It shows a loading dialog while the request
 * runs, and on either outcome hides it and detaches from the traffic requester. On success the row
 * at the stored position is replaced by a traffic row holding the result, and the whole list is
 * redrawn. On error only the message is shown.
 */
package com.android.pig.travel.activity;

import com.android.pig.travel.adapter.recyclerview.ScheduleAdapter;
import com.android.pig.travel.auth.callback.TrafficInfoCallback;
import com.android.pig.travel.module.TrafficItem;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.TrafficInfo;
import com.squareup.wire.Message;

final class TrafficInfoRequestCallback implements TrafficInfoCallback {
    private final ScheduleDayActivity activity;
    private final int position;

    TrafficInfoRequestCallback(ScheduleDayActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onRequestStart(Cmd cmd, Message response) {
        activity.showLoadingDialogWithText("");
    }

    @Override
    public void onError(int code, String message) {
        activity.hideLoadingDialog();
        activity.trafficInfoRequest.removeListener(this);
        ToastUtils.showAppToast(message);
    }

    @Override
    public void onTrafficInfoLoaded(TrafficInfo data) {
        activity.hideLoadingDialog();
        activity.trafficInfoRequest.removeListener(this);

        ScheduleAdapter adapter = activity.scheduleAdapter;
        // Replacing in place keeps the list length and every other position unchanged.
        adapter.getItems().set(position, new TrafficItem(data));
        adapter.notifyDataSetChanged();
    }
}
