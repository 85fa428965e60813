/*
 * Loads the coupon list through one shared instance. loadCoupons sends a query, and onResponse
 * hands the coupons field of the reply to each CouponCallback that notifyListeners invokes.
 */
package com.android.pig.travel.request;

import com.android.pig.travel.auth.callback.CouponCallback;
import com.android.pig.travel.callback.WeakCallbackList;
import com.android.pig.travel.net.BaseHandler;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CouponListResponse;
import com.obririx.api.business.protobuf.CouponQueryRequest;
import com.squareup.wire.Message;

/**
 * 优惠券列表
 */
public final class CouponPresenter extends BaseHandler<CouponCallback> {
    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile CouponPresenter instance;
    private static Object lock = new Object();

    private CouponPresenter() {

    }

    /**
     * This is double-checked locking on lock. The inner check stops a second instance from being
     * created when two threads pass the outer check together.
     */
    public static CouponPresenter getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CouponPresenter();
                }
            }
        }
        return instance;
    }


    public final void loadCoupons() {
        // The query always carries true as its only argument.
        send(Cmd.GetCouponList, new CouponQueryRequest(true));
    }
    @Override
    public final void onResponse(int cmd, Message request, final Message response) {
        Cmd command = getCmd(cmd);
        if (command.equals(Cmd.GetCouponList)) {
            // A reply of another type, or null, is dropped without notifying any listener.
            if (response instanceof CouponListResponse) {
                notifyListeners(new WeakCallbackList.CallbackAction<CouponCallback>() {
                    @Override
                    public void invoke(CouponCallback o) {
                        o.onCouponsLoaded(((CouponListResponse) response).coupons);
                    }
                });
            }

        }
    }
}
