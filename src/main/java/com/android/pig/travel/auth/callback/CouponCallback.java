/*
 * Callback that receives a List of Coupon messages, adding one method to BaseView.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.Coupon;

import java.util.List;

/**
 * CouponPresenter 的回调.
 */
public interface CouponCallback extends BaseView {
    void onCouponsLoaded(List<Coupon> coupons);
}
