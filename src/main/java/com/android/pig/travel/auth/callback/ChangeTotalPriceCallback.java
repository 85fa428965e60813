/*
 * Extends BaseView with two hooks: one receives a ChangeTotalPriceResponse, and the other an order
 * id paired with its OrderState.
 */
package com.android.pig.travel.auth.callback;

import com.android.pig.travel.callback.BaseView;
import com.obririx.api.business.protobuf.ChangeTotalPriceResponse;
import com.obririx.api.business.protobuf.OrderState;

public interface ChangeTotalPriceCallback extends BaseView {
    void onTotalPriceChanged(ChangeTotalPriceResponse response);
    void onOrderStateChanged(String orderId, OrderState orderState);
}
