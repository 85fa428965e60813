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
 * Detail callback for the order paths. It shows the booking dialog when only user_create_order is
 * set, or opens CreateOrderActivity in create-order mode.
 */
final class SelectTripActivity$3 implements JourneyDetailCallback {

    final SelectTripActivity tripActivity;

    final Journey journey;

    SelectTripActivity$3(SelectTripActivity activity, Journey journey1) {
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
        tripActivity.showLoadingDialog();
    }

    @Override
    public final void onJourneyDetailLoaded(JourneyDetail journeydetail) {
        tripActivity.hideLoadingDialog();
        if (!tripActivity.isCreateOrder) {
            // The dialog is reused across taps, so it is reset before the new journey is bound.
            tripActivity.detailDialog.reset();
            tripActivity.detailDialog.bindJourney(journey, journeydetail);
            tripActivity.detailDialog.show();
        } else {

            Activity activity = tripActivity;
            Journey journey1 = journey;
            long l1 = tripActivity.userId;
            Intent intent = new Intent(activity, CreateOrderActivity.class);
            JourneyInfo journeyinfo = new JourneyInfo();
            // The order screen receives this JourneyInfo under "create_order_info". It takes the
            // price items and deposit percent from the detail and the remaining fields from the
            // list entry.
            journeyinfo.open = true;
            journeyinfo.startTime = l1;
            journeyinfo.journeyId = journey1.id;
            journeyinfo.title = journey1.name;
            journeyinfo.endPlace = journey1.address;
            journeyinfo.startPlace = journey1.imgUrl;
            journeyinfo.endTime = journey1.guide.id;

            journeyinfo.rating = journeydetail.depositPercent;
            journeyinfo.priceItems = JourneyHelper.extractPriceItems(journeydetail);
            journeyinfo.days = journey1.type;
            intent.putExtra("create_order_info", journeyinfo);
            // Request code 192 makes a RESULT_OK from the order screen close this list too.
            activity.startActivityForResult(intent, 192);
        }
    }
}
