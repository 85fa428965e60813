/*
 * Requests charge information for an order from one lazily created shared instance and passes the
 * response to listeners. getChargeInfo turns its variable coupon arguments into a list before
 * sending, and onResponse forwards any non-null response as a GetChargeResponse.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.auth.callback.ChargeCallback;
import com.obririx.api.business.protobuf.ChargeType;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CouponRequest;
import com.obririx.api.business.protobuf.GetChargeRequest;
import com.obririx.api.business.protobuf.GetChargeResponse;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class ChargeInfoRequester extends BaseHandler<ChargeCallback> {

    private static volatile ChargeInfoRequester instance;

    private static Object lock = new Object();

    private ChargeInfoRequester() {
    }

    public static ChargeInfoRequester getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ChargeInfoRequester();
                }
            }
        }
        return instance;
    }

    public final void getChargeInfo(String orderNo, ChargeType chargeType,
            CouponRequest... couponRequest) {
        // The loop stops once i passes 0, so only the first coupon is kept, and only when
        // non-null; e.g. (a, b) gives [a], while (null, b) or no coupons give an empty list.
        List<CouponRequest> couponRequestArrayList = new ArrayList<>();
        for (int i = 0; i < couponRequest.length && i <= 0; i++) {
            if (couponRequest[i] != null) {
                couponRequestArrayList.add(couponRequest[i]);
            }
        }
        GetChargeRequest req =
                new GetChargeRequest(orderNo, chargeType, couponRequestArrayList);
        send(Cmd.GetChargeInfo, req);
    }

    @Override public final void onResponse(int cmd, Message request, final Message response) {
        if (response != null) {
            notifyListeners(new WeakCallbackList.CallbackAction() {
                @Override public void invoke(Object listener) {
                    ((ChargeCallback) listener).onChargeLoaded((GetChargeResponse) response);
                }
            });
        }
    }
}
