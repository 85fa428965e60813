/*
 * Edits one order's itinerary text and saves it through the shared ItineraryModifyPresenter, whose
 * callbacks come back to this activity. EditForResultActivity supplies the editing screen and
 * calls onSave. The toolbar title decides whether the text is sent as the schedule or as a titled
 * note. A completed request closes the screen with RESULT_OK.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.pig.travel.R;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.ItineraryModifyPresenter;
import com.android.pig.travel.auth.callback.RefreshCallback;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.JourneyExtraInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class ModifyItineraryActivity extends EditForResultActivity implements RefreshCallback {
    private String orderNo;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        orderNo = getIntent().getStringExtra("order_no");
    }

    @Override
    public BaseHandler createPresenter() {
        return ItineraryModifyPresenter.getInstance();
    }

    @Override
    public BaseView createCallback() {
        return this;
    }

    @Override
    public void onSave() {
        // The title doubles as the mode. The manage-trip title sends the raw text as the schedule;
        // any other title sends a single note under that title.
        if (getToolbarTitle().equals(getString(R.string.trip_extra_info_manage_trip))) {
            ItineraryModifyPresenter.getInstance().modifySchedule(orderNo, getInputText());
        } else {
            JourneyExtraInfo.Builder extraInfo = new JourneyExtraInfo.Builder();
            extraInfo.title(getToolbarTitle());

            List<String> contents = new ArrayList<>();
            // Multi-line input becomes one content entry per line, e.g. "a\nb" gives ["a", "b"].
            // Empty input yields null, so the else branch sends a one-element list holding the
            // input as it is.
            List<String> result = splitLines(getInputText());
            if (result != null) {
                extraInfo.contents(result);
            } else {
                contents.add(getInputText());
                extraInfo.contents(contents);
            }

            List<JourneyExtraInfo> extraInfoList = new ArrayList<>();
            extraInfoList.add(extraInfo.build());
            ItineraryModifyPresenter.getInstance().modifyNotes(orderNo, extraInfoList);
        }
    }

    @Override
    public void onRequestStart(Cmd cmd, Message data) {
        showLoadingDialog();
    }

    @Override
    public void onError(int code, String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void onRefreshed() {
        hideLoadingDialog();
        ToastUtils.showToast(this, getString(R.string.modify_success_toast));
        // No data is attached; the caller only learns that the save went through.
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(0, R.anim.activity_out);
    }

    /**
     * Splits the content into its lines; returns null for empty content.
     */
    private static List<String> splitLines(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        List<String> strings = new ArrayList<>();
        // split drops trailing empty strings, so "a\n\n" gives ["a"], while "a\n\nb" keeps the
        // blank middle line as "".
        String[] lines = content.split("\n");
        for (String line : lines) {
            strings.add(line);
        }
        return strings;
    }
}
