package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.pig.travel.module.JourneyInfo;
import com.android.pig.travel.auth.callback.JourneyDetailCallback;
import com.android.pig.travel.util.JourneyHelper;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.squareup.wire.Message;

/**
 * Detail callback for the plain path. It opens CreateConsultationActivity with the journey packed
 * into a JourneyInfo.
 */
final class SelectTripActivity$2 implements JourneyDetailCallback {

    final SelectTripActivity tripActivity;

    final Journey journey;

    SelectTripActivity$2(SelectTripActivity activity, Journey journey1) {
        super();
        tripActivity = activity;
        journey = journey1;
    }

    @Override
    public final void onError(int i, String s) {
        tripActivity.hideLoadingDialog();
        ToastUtils.showToast(tripActivity, s);
    }

    @Override
    public final void onRequestStart(Cmd cmd1, Message message) {
        // The loading dialog is shown when the detail request succeeds and is hidden when the
        // detail is delivered or the request fails.
        tripActivity.showLoadingDialog();
    }

    @Override
    public final void onJourneyDetailLoaded(JourneyDetail journeydetail) {
        tripActivity.hideLoadingDialog();

        Activity activity = tripActivity;
        Journey journey1 = journey;
        Intent intent = new Intent(activity, CreateConsultationActivity.class);
        JourneyInfo journeyinfo = new JourneyInfo();
        journeyinfo.journeyId = journey1.id;
        journeyinfo.title = journey1.name;
        journeyinfo.endPlace = journeydetail.address;
        journeyinfo.startPlace = journey1.imgUrl;
        journeyinfo.description = journey1.typeName;
        journeyinfo.endTime = journeydetail.guide.id;
        journeyinfo.creatorName = journeydetail.guide.avatar;
        journeyinfo.avatarUrl = journeydetail.guide.name;
        journeyinfo.rating = journeydetail.depositPercent;
        journeyinfo.priceItems = JourneyHelper.extractPriceItems(journeydetail);
        intent.putExtra("create_order_info", journeyinfo);
        // Started with request code 192, so onActivityResult closes this list on RESULT_OK.
        activity.startActivityForResult(intent, 192);
    }
}
